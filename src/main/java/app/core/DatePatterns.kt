package app.core

/**
 * The date patterns that the app's code parses or formats dates with, where the tree only has
 * hidden strings: each is a setting, the system property named here, else the default here (ISO on
 * the wire, as the stand-in bank writes dates; the Danish and the other languages' short and long
 * dates on screen).
 */
object DatePatterns {
    /** How dates travel in the bank's JSON and in the requests' dates. */
    @JvmStatic
    val wire: String
        get() = System.getProperty("mb1.date.wire", "yyyy-MM-dd")

    /** A short date as the lists show it. */
    @JvmStatic
    fun shortDate(danish: Boolean): String =
        if (danish) System.getProperty("mb1.date.short.da", "dd.MM.yyyy") else System.getProperty("mb1.date.short", "dd/MM/yyyy")

    /** A date written out, as screen readers read it. */
    @JvmStatic
    fun longDate(danish: Boolean): String =
        if (danish) System.getProperty("mb1.date.long.da", "d. MMMM yyyy") else System.getProperty("mb1.date.long", "d MMMM yyyy")
}
