/*
 * Enumerates three warning types: two alert levels and USER_EVENT.
 */
package dk.weldabex.android.mb1.feature.landingpage.model

enum class WarningType {
    ALERT_HARD,
    ALERT_SOFT,
    USER_EVENT
}
