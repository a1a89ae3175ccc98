package form;

import app.payment.transfer.AccountItem;
import app.payment.transfer.FeeDetail;
import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount;
import dk.weldabex.android.mb1.feature.payment.transfer.model.StandingOrderFrequency;
import dk.weldabex.android.mb1.feature.payment.transfer.model.TransferStandingOrderDuration;

import java.math.BigDecimal;

/**
 * The filled-in transfer form as the transfer view model checks it and builds its requests from
 * (the screen's TransferRequest).
 */
public interface TransferForm {
    BigDecimal getAmount();

    FromAccount getFromAccount();

    AccountItem getRecipientAccount();

    /** The text on the sender's own statement. */
    String getOwnText();

    /** The text on the recipient's statement. */
    String getRecipientText();

    boolean isRecurring();

    StandingOrderFrequency getFrequency();

    TransferStandingOrderDuration getDuration();

    /** The standing order's first payment date (with its fee). */
    FeeDetail getFirstPaymentDate();

    /** True when the standing order's duration ends before its first payment. */
    boolean isEndDateBeforeFirst();

    String getRecipientName();

    /** True when the recipient's name and address are sent along. */
    boolean isSenderInfoRequired();

    String getSenderName();

    String getSenderCity();

    /** The payment date (with its fee). */
    FeeDetail getPaymentDate();

    /** The fee type chosen (standard, express, instant). */
    String getFeeType();

    dk.weldabex.android.mb1.feature.payment.common.model.Sender getSender();

    String getRecipientAddress();

    String getRecipientPostalCode();

    String getRecipientCity();

    String getRecipientCountryCode();
}
