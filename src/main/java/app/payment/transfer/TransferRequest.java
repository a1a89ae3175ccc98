/*
 * Immutable transfer form holding the amount, source account, recipient, two FeeDetail schedules,
 * texts, standing-order frequency and duration, sender and flags. It satisfies form.TransferForm
 * through a second set of getters, which are aliases that return the same fields under other
 * names. For example, getPaymentDate returns startSchedule and getFirstPaymentDate returns
 * endSchedule. Apart from the aliases, only isEnded and the sender getters compute anything.
 */
package app.payment.transfer;

import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount;
import dk.weldabex.android.mb1.feature.payment.common.model.Sender;
import dk.weldabex.android.mb1.feature.payment.transfer.model.StandingOrderFrequency;
import dk.weldabex.android.mb1.feature.payment.transfer.model.TransferStandingOrderDuration;

import java.math.BigDecimal;
import java.util.Date;

public final class TransferRequest implements form.TransferForm {

    private final BigDecimal amount;

    private final FromAccount fromAccount;

    private final AccountItem recipient;

    private final FeeDetail startSchedule;

    private final String reference;

    private final String note;

    private final String currency;

    private final boolean recurring;

    private final FeeDetail endSchedule;

    private final StandingOrderFrequency frequency;

    private final TransferStandingOrderDuration duration;

    private final String periodText;

    private final String memo;

    private final Sender sender;

    private final boolean confirmed;

    private final String title;

    private final String summary;

    private final String payeeName;

    private final String targetRef;

    private final String statusText;

    private final String detail;

    /**
     * Stores the 21 arguments positionally without validation; many are adjacent Strings, so
     * swapped arguments still compile.
     */
    public TransferRequest(BigDecimal amount, FromAccount fromAccount, AccountItem recipient, FeeDetail startSchedule, String reference, String note, String currency, boolean recurring, FeeDetail endSchedule, StandingOrderFrequency frequency, TransferStandingOrderDuration duration, String periodText, String memo, Sender sender, boolean confirmed, String title, String summary, String payeeName, String targetRef, String statusText, String detail) {
        this.amount = amount;
        this.fromAccount = fromAccount;
        this.recipient = recipient;
        this.startSchedule = startSchedule;
        this.reference = reference;
        this.note = note;
        this.currency = currency;
        this.recurring = recurring;
        this.endSchedule = endSchedule;
        this.frequency = frequency;
        this.duration = duration;
        this.periodText = periodText;
        this.memo = memo;
        this.sender = sender;
        this.confirmed = confirmed;
        this.title = title;
        this.summary = summary;
        this.payeeName = payeeName;
        this.targetRef = targetRef;
        this.statusText = statusText;
        this.detail = detail;
    }

    public final BigDecimal getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final FromAccount getFromAccount() {
        return this.fromAccount;
    }

    public final AccountItem getRecipient() {
        return this.recipient;
    }

    public final String getMemo() {
        return this.memo;
    }

    public final String getPeriodText() {
        return this.periodText;
    }

    public final Sender getSender() {
        return this.sender;
    }

    public final String getStatusText() {
        return this.statusText;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getPayeeName() {
        return this.payeeName;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getTargetRef() {
        return this.targetRef;
    }

    public final TransferStandingOrderDuration getDuration() {
        return this.duration;
    }

    public final FeeDetail getEndSchedule() {
        return this.endSchedule;
    }

    public final StandingOrderFrequency getFrequency() {
        return this.frequency;
    }

    public final String getReference() {
        return this.reference;
    }

    public final String getNote() {
        return this.note;
    }

    public final FeeDetail getStartSchedule() {
        return this.startSchedule;
    }

    public final boolean isConfirmed() {
        return this.confirmed;
    }

    /**
     * Returns true only when endSchedule has a date, duration has an end date, and that end date
     * is strictly earlier. For example, an end date of 1 March against 5 March gives true; the
     * same day gives false.
     */
    public final boolean isEnded() {
        Date date;
        Date date2;
        FeeDetail feeDetail = this.endSchedule;
        if (feeDetail != null) {
            date = feeDetail.getDate();
        } else {
            date = null;
        }
        if (date != null) {
            TransferStandingOrderDuration transferStandingOrderDuration = this.duration;
            if (transferStandingOrderDuration != null) {
                date2 = transferStandingOrderDuration.getEndDate();
            } else {
                date2 = null;
            }
            if (date2 == null) {
                return false;
            }
            // Re-reading the final fields after the null checks sees the same non-null values.
            return this.duration.getEndDate().before(this.endSchedule.getDate());
        }
        return false;
    }

    public final boolean isRecurring() {
        return this.recurring;
    }

    /* The names the transfer view model reads the form by (form.TransferForm). */

    public final AccountItem getRecipientAccount() {
        return this.recipient;
    }

    /**
     * The own text is the reference field and the recipient text is the note field.
     */
    public final String getOwnText() {
        return this.reference;
    }

    public final String getRecipientText() {
        return this.note;
    }

    public final FeeDetail getFirstPaymentDate() {
        // This is the same schedule that isEnded measures the duration's end date against.
        return this.endSchedule;
    }

    public final boolean isEndDateBeforeFirst() {
        return isEnded();
    }

    public final String getRecipientName() {
        // The recipient name reads the title field, and isSenderInfoRequired reads the confirmed
        // flag.
        return this.title;
    }

    public final boolean isSenderInfoRequired() {
        return this.confirmed;
    }

    public final String getSenderName() {
        // Null when no sender is set; otherwise the sender's full name.
        return this.sender != null ? this.sender.getFullName() : null;
    }

    /** The last line of the sender's postal address: the postal code and town. */
    public final String getSenderCity() {
        if (this.sender == null || this.sender.getPostalContactPoint() == null) {
            return null;
        }
        String[] lines = this.sender.getPostalContactPoint().getAddressLine();
        // For example, lines ["Main St 1", "1234 Town"] give "1234 Town"; a null or empty array
        // gives null.
        return lines != null && lines.length > 0 ? lines[lines.length - 1] : null;
    }

    public final FeeDetail getPaymentDate() {
        return this.startSchedule;
    }

    /**
     * The fee type is the currency field; the recipient address, postal code, city and country
     * code below read summary, payeeName, targetRef and detail.
     */
    public final String getFeeType() {
        return this.currency;
    }

    public final String getRecipientAddress() {
        return this.summary;
    }

    public final String getRecipientPostalCode() {
        return this.payeeName;
    }

    public final String getRecipientCity() {
        return this.targetRef;
    }

    public final String getRecipientCountryCode() {
        return this.detail;
    }
}
