package dk.weldabex.android.mb1.framework.network.exception

/**
 * Exception signalling an invalid SCA.
 */
class InvalidSCAException(message: String) : MobileBankServiceException(message)
