/*
 * Carries one payment slip's details, from the amount and accounts to the scanned code-line text.
 * A caller fills it once through a constructor and then reads it through getters. Every field is
 * fixed at construction except lines, which setLines can swap later. The full constructor rejects
 * null for amount, codeLineType, lines, tags, ocrLine and ocrText, so those getters never return
 * null. The other reference fields, such as fromAccount, scheduling and the names, may be null.
 * The masked constructor only fills in the two arrays and then delegates to the full one.
 */
package payment.slip;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount;
import dk.weldabex.android.mb1.feature.payment.qualalin.model.CodeLineType;

import java.math.BigDecimal;

import belnora.StringLookup;

public final class QualaLin {
    private final BigDecimal amount;
    private final FromAccount fromAccount;
    private final CodeLineType codeLineType;
    private final String creditorName;
    private final String creditorAccount;
    private final ScheduleOption scheduling;
    private final String payerName;
    private final String dueDate;
    /**
     * The only non-final field; setLines checks its argument just as the constructor does, so it
     * stays non-null.
     */
    private String[] lines;
    private final boolean urgent;
    private final String payeeName;
    private final String note;
    private final String reference;
    private final String[] tags;
    private final String ocrLine;
    private final String ocrText;

    // Mask bits 0x100 and 0x2000 replace the omitted arrays with empty ones.
    public QualaLin(BigDecimal amount, FromAccount fromAccount, CodeLineType codeLineType, String creditorName, String creditorAccount, ScheduleOption scheduling, String payerName, String dueDate, String[] lines, boolean urgent, String payeeName, String note, String reference, String[] tags, String ocrLine, String ocrText, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit sits at its parameter's position: lines is the ninth parameter (index 8,
        // 2^8 = 256) and tags is the fourteenth (index 13, 2^13 = 8192). A mask of 8448 empties
        // both arrays. Other bits are ignored here and the given values pass through, so a null
        // array without its bit still fails in the full constructor.
        this(amount, fromAccount, codeLineType, creditorName, creditorAccount, scheduling, payerName, dueDate, (mask & 256) != 0 ? new String[0] : lines, urgent, payeeName, note, reference, (mask & 8192) != 0 ? new String[0] : tags, ocrLine, ocrText);
    }

    public final BigDecimal getAmount() {
        return this.amount;
    }

    public final String getOcrText() {
        return this.ocrText;
    }

    public final String getOcrLine() {
        return this.ocrLine;
    }

    public final String getCreditorAccount() {
        return this.creditorAccount;
    }

    public final String getCreditorName() {
        return this.creditorName;
    }

    public final CodeLineType getCodeLineType() {
        return this.codeLineType;
    }

    public final FromAccount getFromAccount() {
        return this.fromAccount;
    }

    public final String[] getTags() {
        // Returns the stored array itself, so writes into it change what later calls see; the same
        // holds for getLines.
        return this.tags;
    }

    public final String getDueDate() {
        return this.dueDate;
    }

    public final String[] getLines() {
        return this.lines;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getPayeeName() {
        return this.payeeName;
    }

    public final String getReference() {
        return this.reference;
    }

    public final boolean isUrgent() {
        return this.urgent;
    }

    public final ScheduleOption getScheduling() {
        return this.scheduling;
    }

    public final String getPayerName() {
        return this.payerName;
    }

    public final void setLines(String[] lines) {
        // After the check the caller's array is stored by reference, not copied; an empty array is
        // accepted.
        Intrinsics.checkNotNullParameter(lines, StringLookup.resolveString(12091));
        this.lines = lines;
    }

    public QualaLin(BigDecimal amount, FromAccount fromAccount, CodeLineType codeLineType, String creditorName, String creditorAccount, ScheduleOption scheduling, String payerName, String dueDate, String[] lines, boolean urgent, String payeeName, String note, String reference, String[] tags, String ocrLine, String ocrText) {
        // These checks run before any assignment, so a null in a required argument throws before
        // any field is set; the remaining parameters are stored without checks.
        Intrinsics.checkNotNullParameter(amount, StringLookup.resolveString(12085));
        Intrinsics.checkNotNullParameter(codeLineType, StringLookup.resolveString(12086));
        Intrinsics.checkNotNullParameter(lines, StringLookup.resolveString(12087));
        Intrinsics.checkNotNullParameter(tags, StringLookup.resolveString(12088));
        Intrinsics.checkNotNullParameter(ocrLine, StringLookup.resolveString(12089));
        Intrinsics.checkNotNullParameter(ocrText, StringLookup.resolveString(12090));
        this.amount = amount;
        this.fromAccount = fromAccount;
        this.codeLineType = codeLineType;
        this.creditorName = creditorName;
        this.creditorAccount = creditorAccount;
        this.scheduling = scheduling;
        this.payerName = payerName;
        this.dueDate = dueDate;
        this.lines = lines;
        this.urgent = urgent;
        this.payeeName = payeeName;
        this.note = note;
        this.reference = reference;
        this.tags = tags;
        this.ocrLine = ocrLine;
        this.ocrText = ocrText;
    }

    /** {@link #isUrgent()} under the name the payment slip presenter reads it by. */
    public final boolean getUrgent() {
        return this.urgent;
    }
}
