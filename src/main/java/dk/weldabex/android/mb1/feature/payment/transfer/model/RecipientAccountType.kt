/*
 * Lists three recipient account kinds, with no fields or behavior.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

enum class RecipientAccountType {
    OWN_ACCOUNT,
    SAVED_RECIPIENT,
    EXTERNAL_ACCOUNT,
}
