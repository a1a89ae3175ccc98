package dk.weldabex.android.mb1.framework.network.exception

/**
 * Exception signalling that the mobile code is blocked.
 */
class BlockedMobileCodeException(message: String) : MobileBankServiceException(message)
