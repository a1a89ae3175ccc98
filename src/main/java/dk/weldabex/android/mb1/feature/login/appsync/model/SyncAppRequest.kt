/*
 * Holds the app and device details sent in a sync request; @Keep keeps the fields from being
 * renamed.
 */
package dk.weldabex.android.mb1.feature.login.appsync.model

import androidx.annotation.Keep
import belnora.StringLookup

/**
 * Sync request model
 */
@Keep
data class SyncAppRequest(
        val appType: String,
        val appVersion: String,
        val deviceType: String,
        val locale: String,
        val osVersion: String,
        val appSwitchPath: String,
        val appSyncVersion: String
) {
    /**
     * Fills appSwitchPath and appSyncVersion with fixed lookup strings for callers that pass only
     * five values.
     */
    constructor(appType: String, appVersion: String, deviceType: String, locale: String, osVersion: String) :
            this(appType, appVersion, deviceType, locale, osVersion, StringLookup.a(21649), StringLookup.a(21650))
}
