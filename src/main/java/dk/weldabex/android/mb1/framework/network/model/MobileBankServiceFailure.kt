package dk.weldabex.android.mb1.framework.network.model

import androidx.annotation.Keep

/**
 * The body of a service call the bank rejected (HTTP 400): the action says what kind of failure it
 * is (see ServiceExceptionMapper.toServiceException), the message is the text for the user.
 */
@Keep
data class MobileBankServiceFailure(
    val action: String?,
    val message: String?,
)
