package app.core;

/**
 * Reads a decimal number written with a point (for example "1234.5"); text that is no number gives
 * the default.
 */
public final class NumberParser {
    private NumberParser() {
    }

    public static double parseOrDefault(String text, double defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
