package dk.weldabex.android.mb1.feature.banksownpage.model

import androidx.annotation.Keep

/**
 * Asks the bank to revoke one session token handed out for its own web pages.
 */
@Keep
data class RevokeSessionTokenRequest(
    val token: String,
)
