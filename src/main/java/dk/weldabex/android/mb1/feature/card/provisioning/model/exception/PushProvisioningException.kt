package dk.weldabex.android.mb1.feature.card.provisioning.model.exception

/**
 * Both message and cause are optional, so it can be thrown bare or wrap a lower-level failure.
 */
class PushProvisioningException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
