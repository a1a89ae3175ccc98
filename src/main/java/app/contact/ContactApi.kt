/*
 * Declares the Retrofit endpoint that fetches contact info as one RxJava emission.
 */
package app.contact

import dk.weldabex.android.mb1.feature.contact.model.ContactInfo
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface ContactApi {

    @GET("/mobilbank/kontakt")
    fun fetchContactInfo(): Single<ContactInfo>
}
