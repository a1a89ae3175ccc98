package dk.weldabex.android.mb1.feature.banksownpage.model

import androidx.annotation.Keep

/**
 * The session token the bank hands out for one of its own pages.
 */
@Keep
data class SalesforceSessionToken(
    val token: String,
)
