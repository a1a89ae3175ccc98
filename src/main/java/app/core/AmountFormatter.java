package app.core;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * An amount as the app shows it: Danish grouping and decimal marks, always two decimals
 * ("1.234,50", "-200,00").
 */
public final class AmountFormatter {
    private static final Locale DANISH = new Locale("da", "DK");

    private AmountFormatter() {
    }

    public static String format(Number amount) {
        // DecimalFormat is not thread-safe, so each call has its own.
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(DANISH)).format(amount);
    }

    public static String format(double amount) {
        return format((Number) amount);
    }
}
