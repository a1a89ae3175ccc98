package dk.weldabex.android.mb1.feature.payment.common.model

import androidx.annotation.Keep

/**
 * Data object containing the address lines, see [Sender].
 *
 * @property addressLine Address lines.
 */
@Keep
data class PostalContactPoint(
    val addressLine: Array<String>?
) {

    /**
     * Array equality is by reference in the generated equals, so only the hash uses contents.
     */
    override fun hashCode(): Int {
        return addressLine?.contentHashCode() ?: 0
    }
}
