package formatting;

import dk.weldabex.android.mb1.feature.payment.common.model.Sender;

/** The sender of a transfer as one line: the name, then the address lines, comma separated. */
public final class SenderFormatter {
    private SenderFormatter() {
    }

    public static String format(Sender sender) {
        if (sender == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        if (sender.getFullName() != null) {
            text.append(sender.getFullName());
        }
        String[] lines = sender.getPostalContactPoint() != null ? sender.getPostalContactPoint().getAddressLine() : null;
        if (lines != null) {
            for (String line : lines) {
                if (line == null || line.isEmpty()) {
                    continue;
                }
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(line);
            }
        }
        return text.toString();
    }
}
