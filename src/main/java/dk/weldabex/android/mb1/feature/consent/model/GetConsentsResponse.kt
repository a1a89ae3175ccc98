/*
 * Serializable wrapper around a nullable, replaceable list of consents.
 */
package dk.weldabex.android.mb1.feature.consent.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GetConsentsResponse(var consentsArray: List<Consent>? = null) : Serializable
