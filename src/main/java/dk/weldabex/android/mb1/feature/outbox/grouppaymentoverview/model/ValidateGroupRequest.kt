/*
 * Holds the parameters of a group validation request as a Serializable value; every field except
 * appUrl and appSwitchUrl has a default, and version defaults to a StringLookup string.
 */
package dk.weldabex.android.mb1.feature.outbox.grouppaymentoverview.model

import androidx.annotation.Keep
import java.io.Serializable
import belnora.StringLookup

@Keep
data class ValidateGroupRequest(
    val groupId: Collection<String>? = null,
    val accountId: String? = null,
    val customerId: String? = null,
    val statusNumber: Int? = null,
    val updateWrongDates: Boolean = false,
    val version: String = StringLookup.resolveString(10813),
    val appUrl: String,
    val appSwitchUrl: String
) : Serializable {
}
