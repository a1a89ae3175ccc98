/*
 * Pairs each presenter validation failure with a string resource for its message and, for most
 * entries, a second resource for accessible text. The presenter pushes one of these inside an
 * ErrorState.
 */
package dk.weldabex.android.mb1.feature.payment.qualalin.ui

import androidx.annotation.StringRes
import app.res.StringIds

/**
 * The field-targeted StringRes annotation marks the backing fields as well as the constructor
 * parameters.
 */
enum class ValidationError(
    @StringRes @field:StringRes val errorText: Int,
    @StringRes @field:StringRes val errorAccessibleText: Int?
) {
    /**
     * The first two entries and EMPTY_TEXT_OWN_ACCOUNT have null accessible text.
     */
    EMPTY_AMOUNT(StringIds.errorEmptyAmount, null),
    EMPTY_FROM_ACCOUNT(StringIds.errorEmptyFromAccount, null),
    EMPTY_CODE_LINE_PAYMENT_ID(StringIds.errorEmptyPaymentId, StringIds.errorEmptyPaymentIdAccessible),
    /**
     * Shared by both the creditor-number and creditor-account checks in
     * QualaLinPresenter.validate.
     */
    EMPTY_CODE_LINE_CREDITOR_NUMBER(StringIds.errorEmptyCreditorNumber, StringIds.errorEmptyCreditorNumberAccessible),
    EMPTY_TEXT_OWN_ACCOUNT(StringIds.errorEmptyTextOwnAccount, null),
    EMPTY_PAYMENT_NOTIFICATION(StringIds.errorEmptyPaymentNotification, StringIds.errorEmptyPaymentNotificationAccessible),
    /**
     * Raised when QualaLinFormatter.split throws ArrayIndexOutOfBoundsException on the
     * notification text, not from a direct length check.
     */
    PAYMENT_NOTIFICATION_TOO_LONG(StringIds.errorPaymentNotificationTooLong, StringIds.errorPaymentNotificationTooLongAccessible),
    /**
     * The last three entries are raised only for urgent slips.
     */
    EMPTY_PAYMENT_SERVICE_PBS_NO(StringIds.errorEmptyPbsNo, StringIds.errorEmptyPbsNoAccessible),
    EMPTY_PAYMENT_SERVICE_DEBTOR_GROUP_NO(StringIds.errorEmptyDebtorGroupNo, StringIds.errorEmptyDebtorGroupNoAccessible),
    EMPTY_PAYMENT_SERVICE_CUSTOMER_NO(StringIds.errorEmptyCustomerNo, StringIds.errorEmptyCustomerNoAccessible)
}
