/*
 * Retrofit interface for a single GET of contact details, whose parsed response is emitted once as
 * a Single.
 */
package contact.api

import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single
import dk.weldabex.android.mb1.feature.settings.model.ContactInfoResponse

interface ContactApi {
    @GET("/online-banking/bff-customer/v1/contact-details")
    fun fetchContactDetails(): Single<ContactInfoResponse>
}
