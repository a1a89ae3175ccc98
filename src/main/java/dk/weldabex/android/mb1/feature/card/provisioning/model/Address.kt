/*
 * Holds a recipient's postal address and phone; @Keep keeps shrinking from renaming its fields.
 */
package dk.weldabex.android.mb1.feature.card.provisioning.model

import androidx.annotation.Keep

@Keep
data class Address(
    val line1: String,
    val line2: String,
    val country: String,
    val city: String,
    val name: String,
    val phone: String,
    val postalCode: String
) {

}
