/*
 * Pairs each external-account validation error with a visible error string and an optional
 * accessibility string; NEW_RECIPIENT has none.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui.recipient.externalaccount

import app.res.StringIds

internal enum class ValidationError(
    val errorText: Int,
    val errorAccessibleText: Int?
) {
    REG_NO(StringIds.regNoError, StringIds.regNoErrorAccessible),
    ACC_NO(StringIds.accNoError, StringIds.accNoErrorAccessible),
    NEW_RECIPIENT(StringIds.newRecipientError, null)
}
