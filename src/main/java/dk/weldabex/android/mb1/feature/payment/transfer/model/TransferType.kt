package dk.weldabex.android.mb1.feature.payment.transfer.model

/**
 * Code is the value sent for the transfer type.
 */
enum class TransferType(val code: String) {
    /**
     * Standard transfer
     */
    STANDARD(""),

    /**
     * Instant payment transfer
     */
    INSTANT_PAYMENT("DK2")
}
