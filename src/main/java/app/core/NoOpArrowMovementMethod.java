/*
 * Keeps ArrowKeyMovementMethod's other behaviour but reports every arrow direction as unhandled,
 * without moving the cursor or the selection.
 */
package app.core;

import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.widget.TextView;

public final class NoOpArrowMovementMethod extends ArrowKeyMovementMethod {
    @Override
    protected boolean down(TextView widget, Spannable buffer) {
        return false;
    }

    @Override
    protected boolean left(TextView widget, Spannable buffer) {
        return false;
    }

    @Override
    protected boolean right(TextView widget, Spannable buffer) {
        return false;
    }

    @Override
    protected boolean up(TextView widget, Spannable buffer) {
        return false;
    }
}
