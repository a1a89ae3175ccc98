/*
 * Names each reason the transfer form can fail validation, from empty fields to cross-field checks
 * on accounts and schedule dates.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui

internal enum class ValidationError {
    EMPTY_AMOUNT,
    EMPTY_FROM_ACCOUNT,
    EMPTY_RECIPIENT_ACCOUNT,
    /**
     * This one and END_DATE_BEFORE_FIRST compare two filled fields rather than flag an empty one.
     */
    SAME_ACCOUNT,
    EMPTY_OWN_TEXT,
    EMPTY_RECIPIENT_TEXT,
    EMPTY_FREQUENCY,
    EMPTY_DURATION,
    END_DATE_BEFORE_FIRST,
    EMPTY_FIRST_PAYMENT_DATE,
    EMPTY_RECIPIENT_NAME,
    EMPTY_SENDER_NAME,
    EMPTY_SENDER_CITY
}
