/*
 * Pairs each of the two consent actions with the string carried in `value`.
 */
package dk.weldabex.android.mb1.feature.subscriptions.model

enum class CytezoConsentType(val value: String) {
    WITHDRAW_CONSENT("withdrawConsent"),
    GIVE_CONSENT("giveConsent")
}
