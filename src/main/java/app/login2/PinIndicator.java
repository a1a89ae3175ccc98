/*
 * Tracks up to four entered digits and mirrors them on four ImageViews. Every digit or focus
 * change redraws all dots through the subclass's updateDot. bindDots must run before addDigit,
 * removeLastDigit, clear or setFocused, since updateDots reads dots, which stays null until then.
 */
package app.login2;

import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PinIndicator {
    public static final Companion Companion = new Companion(null);
    private static final int PIN_LENGTH = 4;
    private final char[] digits = new char[PIN_LENGTH];
    private List<ImageView> dots;
    private int count = 0;
    private boolean focused;

    /**
     * Called once per dot on each redraw. filled is true for dots whose digit is entered; focused
     * is true only for the first empty dot while the indicator is focused.
     */
    public abstract void updateDot(ImageView dot, boolean filled, boolean focused);

    public final void addDigit(char digit) {
        if (isFull()) {
            return;
        }
        // count is both the number of digits and the next write index. For example, after two
        // digits count is 2, so the third digit goes to digits[2].
        digits[count++] = digit;
        updateDots();
    }

    public final void removeLastDigit() {
        if (count > 0) {
            // Zeroing the freed slot keeps every position at or past count equal to 0.
            digits[--count] = 0;
            updateDots();
        }
    }

    public final void clear() {
        reset();
        updateDots();
    }

    public final char[] getPin() {
        // Returns the internal array itself, not a copy, and only once all four digits are in.
        // Before that it returns null.
        return isFull() ? digits : null;
    }

    public final void bindDots(ImageView dot1, ImageView dot2, ImageView dot3, ImageView dot4) {
        reset();
        dots = CollectionsKt.listOf(new ImageView[]{dot1, dot2, dot3, dot4});
        setFocused(false);
    }

    public final void setFocused(boolean focused) {
        this.focused = focused;
        updateDots();
    }

    private void reset() {
        count = 0;
        Arrays.fill(digits, (char) 0);
    }

    private void updateDots() {
        final int filledCount = this.count;
        for (int i = 0, size = dots.size(); i < size; i++) {
            ImageView dot = dots.get(i);
            // With count at 4 no dot is focused, because index 4 lies past the last dot.
            updateDot(
                    dot,
                    /* filled = */ i < filledCount,
                    /* focused = */ i == filledCount && focused
            );
        }
    }

    public final boolean isFull() {
        return count >= PIN_LENGTH;
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
