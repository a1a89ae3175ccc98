package app.core;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The date patterns as settings: the bank's looked-up pattern is used when it can format a date;
 * where it can't (the placeholder this build's look-up answers), the setting's pattern is.
 */
public final class DatePatterns {
    /** A list row's date: day and month, e.g. 03.12.26. */
    public static final String SHORT = "dd.MM.yy";
    /** The date as read out: e.g. 3. December 2026. */
    public static final String LONG = "d. MMMM yyyy";
    /**
     * A date as it travels: in the bank's JSON, and in the requests' dates, which the search
     * screen reads back as an ISO date (LocalDate.parse).
     */
    public static final String WIRE = "yyyy-MM-dd";

    private static final LocalDate PROBE = LocalDate.of(2000, 1, 1);

    private DatePatterns() {
    }

    public static DateTimeFormatter ofPattern(String lookedUp, String setting) {
        try {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(lookedUp);
            formatter.format(PROBE);
            return formatter;
        } catch (RuntimeException notADatePattern) {
            return DateTimeFormatter.ofPattern(setting);
        }
    }
}
