package dk.weldabex.android.mb1.feature.outbox.common.model

import androidx.annotation.Keep
import belnora.StringLookup
import java.io.Serializable
import java.util.ArrayList

/**
 * Serialising this object also serialises every PaymentKey in paymentsList. groupId defaults to a
 * looked-up string when none is given.
 */
@Keep
data class DeletePaymentsRequest(
        val groupId: String = StringLookup.lookup(24973),
        var paymentsList: ArrayList<PaymentKey> = ArrayList(),
        var appUrl :String,
        var appSwitchUrl :String
) : Serializable {
    /** The payments are added to the list afterwards; the signing texts under the names the details screen gives them. */
    constructor(groupId: String, description: String, deepLink: String) : this(groupId, ArrayList(), description, deepLink)
}
