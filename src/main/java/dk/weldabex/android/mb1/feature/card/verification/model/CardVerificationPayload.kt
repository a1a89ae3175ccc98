/*
 * Converts a Visa or Mastercard verification payload into one shared shape. Each secondary
 * constructor maps that network's fields onto tokenRef and phoneproduct, and takes tokenParam from
 * the string table using a fixed id per network.
 */
package dk.weldabex.android.mb1.feature.card.verification.model

import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class CardVerificationPayload(
    val tokenRef: String,
    val tokenParam: String,
    val phoneproduct: String,
    val panExpiry: String? = null,
    val panSuffix: String? = null,
) {
    /**
     * For Visa, phoneproduct joins the device ID and wallet account ID with no separator, so "d1"
     * and "w9" give "d1w9". Expiry and suffix stay null.
     */
    constructor(visaPayload: CardVerificationPayloadVISA) : this(
        tokenRef = visaPayload.tokenReferenceID,
        tokenParam = StringLookup.decode(26081),
        phoneproduct = "${visaPayload.deviceID}${visaPayload.walletAccountID}",
    )

    /**
     * Only this path fills panExpiry and panSuffix.
     */
    constructor(mastercardPayload: CardVerificationPayloadMastercard) : this(
        tokenRef = mastercardPayload.tokenUniqueReference,
        tokenParam = StringLookup.decode(26079),
        phoneproduct = mastercardPayload.paymentAppInstanceId,
        panExpiry = mastercardPayload.accountExpiry,
        panSuffix = mastercardPayload.accountPanSuffix,
    )
}
