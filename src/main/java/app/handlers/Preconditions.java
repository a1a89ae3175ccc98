/*
 * Static index checks that return the index, or throw with a message taken from StringLookup and
 * formatted by Messages.format. checkIndex and checkFromToIndex share outOfBoundsMessage for their
 * messages. A negative size can turn a failed check into an IllegalArgumentException, raised while
 * the message is being built.
 */
package app.handlers;

import belnora.StringLookup;

public abstract class Preconditions {
    /**
     * Accepts 0 <= i < i2. Examples: i = 3 with i2 = 3 throws IndexOutOfBoundsException, and i =
     * -1 fails in the negative-index branch. i = 0 with i2 = -2 throws IllegalArgumentException.
     */
    public static int checkElementIndex(int i, int i2, String str) {
        if (i >= 0 && i < i2) {
            return i;
        }
        String label = StringLookup.resolveString(25339);
        if (i >= 0) {
            if (i2 >= 0) {
                throw new IndexOutOfBoundsException(Messages.format(StringLookup.resolveString(25341), new Object[]{label, Integer.valueOf(i), Integer.valueOf(i2)}));
            }
            throw new IllegalArgumentException(StringLookup.resolveString(25340) + i2);
        }
        throw new IndexOutOfBoundsException(Messages.format(StringLookup.resolveString(25342), new Object[]{label, Integer.valueOf(i)}));
    }

    public static int checkIndex(int i, int i2, String str) {
        // The upper bound is inclusive: i2 = 3 accepts 0 to 3 and rejects 4.
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i, i2, StringLookup.resolveString(25343)));
        }
        return i;
    }

    public static void checkFromToIndex(int i, int i2, int i3) {
        // Passes only when 0 <= i <= i2 <= i3. An out-of-range start is reported first, then an
        // out-of-range end. When both lie in [0, i3], the failure is end before start, for example
        // i = 4, i2 = 2, i3 = 10.
        if (i >= 0 && i2 >= i && i2 <= i3) {
            return;
        }
        String outOfBoundsMessage;
        if (i >= 0 && i <= i3) {
            if (i2 >= 0 && i2 <= i3) {
                outOfBoundsMessage = Messages.format(StringLookup.resolveString(25344), new Object[]{Integer.valueOf(i2), Integer.valueOf(i)});
            } else {
                outOfBoundsMessage = outOfBoundsMessage(i2, i3, StringLookup.resolveString(25345));
            }
        } else {
            outOfBoundsMessage = outOfBoundsMessage(i, i3, StringLookup.resolveString(25346));
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage);
    }

    private static String outOfBoundsMessage(int i, int i2, String str) {
        if (i < 0) {
            return Messages.format(StringLookup.resolveString(25347), new Object[]{str, Integer.valueOf(i)});
        }
        if (i2 >= 0) {
            return Messages.format(StringLookup.resolveString(25348), new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2)});
        }
        throw new IllegalArgumentException(StringLookup.resolveString(25349) + i2);
    }
}
