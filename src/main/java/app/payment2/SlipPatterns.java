package app.payment2;

/**
 * The code line of a Danish payment slip (the "+71" card) as {@link SlipParser} reads it, with the
 * spaces removed: "+71&lt;000000012345678+12345678&lt;" is the slip's type, its payment id (none on
 * types 01 and 73) and the creditor's number (or giro account). A frame may also catch the type
 * ("+71&lt;") and the creditor ("+12345678&lt;") as separate lines, which the parser pairs. The
 * parser's own patterns are hidden strings (a placeholder here), so these supply the working ones.
 */
final class SlipPatterns {
    /** The whole code line: type, payment id, creditor. */
    static final String FULL = "\\+(\\d{2})<(\\d{0,16})\\+(\\d{7,8})<";

    /** The type alone. */
    static final String CARD = "\\+(\\d{2})<";

    /** The creditor alone. */
    static final String CODE = "\\+(\\d{7,8})<";

    private SlipPatterns() {
    }
}
