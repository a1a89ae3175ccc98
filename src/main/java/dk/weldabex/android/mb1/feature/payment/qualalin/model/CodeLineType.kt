package dk.weldabex.android.mb1.feature.payment.qualalin.model

/**
 * The kinds of Danish payment slip (the code line's type, "+71" and the like): which fields each
 * carries, how long its payment id is, and whether it takes a message to the creditor (a
 * notification of at most [maxLength] lines).
 */
enum class CodeLineType(
    val code: String,
    val paymentIdLength: Int?,
    private val creditorNumber: Boolean,
    val hasPaymentNotification: Boolean,
    val maxLength: Int?
) {
    /** Giro account, no payment id; a message may go along. */
    TYPE_01("01", null, false, true, 41),

    /** Giro account with a 16-digit payment id. */
    TYPE_04("04", 16, false, false, null),

    /** Giro account with a 16-digit payment id. */
    TYPE_15("15", 16, false, false, null),

    /** Creditor number with a 15-digit payment id. */
    TYPE_71("71", 15, true, false, null),

    /** Creditor number, no payment id; a message may go along. */
    TYPE_73("73", null, true, true, 41),

    /** Creditor number with a 16-digit payment id; a message may go along. */
    TYPE_75("75", 16, true, true, 41);

    /** As the slip shows it, e.g. "+71". */
    val displayName: String get() = "+$code"

    val requiresPaymentId: Boolean get() = paymentIdLength != null

    /** The creditor is named by a creditor number (types 71, 73, 75). */
    val requiresCreditorNumber: Boolean get() = creditorNumber

    /** The creditor is named by a giro account (types 01, 04, 15). */
    val requiresCreditorAccount: Boolean get() = !creditorNumber

    /** Type 01 and 73 slips are paid for their message: it must not be empty. */
    val requiresNotification: Boolean get() = this == TYPE_01 || this == TYPE_73

    fun hasPaymentId(): Boolean = paymentIdLength != null

    /** The creditor is a giro account (types 01, 04, 15), typed in the screen's own field. */
    fun hasCreditorNumber(): Boolean = !creditorNumber

    /** The creditor number is a creditor's (FI) number, whose name the bank looks up. */
    fun hasNamedCreditorNumber(): Boolean = creditorNumber

    /** The slip takes a message to the creditor (types 01, 73 and 75). */
    fun hasReference(): Boolean = hasPaymentNotification

    /** The message may be left empty (type 75): its hint says so. */
    fun hasReferenceSuffix(): Boolean = hasPaymentNotification && !requiresNotification

    /** The message's length in characters: [maxLength] lines of 35, with a line break after each. */
    val referenceLength: Int? get() = maxLength?.let { it * 36 }

    /** How the screen's hints and error texts name the slip whose message it is, e.g. "+73". */
    val referenceName: String get() = displayName

    /** Creditor-number slips can be paid through the payment service (automatic payment). */
    fun hasPaymentService(): Boolean = creditorNumber && paymentIdLength != null

    companion object {
        /** The type with the code ("71" or "+71"); type 71 for an unknown code. */
        @JvmStatic
        fun fromCode(code: String): CodeLineType {
            val plain = code.trim().removePrefix("+")
            return entries.firstOrNull { it.code == plain } ?: TYPE_71
        }
    }
}
