package dk.weldabex.android.mb1.feature.card.provisioning.model.exception

/**
 * Both message and cause are optional, so it can be thrown bare or wrap a lower-level failure.
 */
class PushProvisioningException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    // The form the Java callers use: bit 1 of the mask leaves the cause out.
    constructor(message: String?, cause: Throwable?, mask: Int, marker: Any?) : this(message, if (mask and 2 != 0) null else cause)
}
