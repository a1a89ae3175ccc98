package dk.weldabex.android.mb1.feature.payment.common.model

import androidx.annotation.Keep

/**
 * Data object containing the address and name of the debtor (Sender).
 *
 * @property fullName Name of the sender.
 * @property postalContactPoint Contains the address lines of the sender.
 */
@Keep
data class Sender(
    val fullName: String? = null,
    val postalContactPoint: PostalContactPoint? = null
)
