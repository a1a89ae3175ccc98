/*
 * Index checks that return the checked index on success and otherwise throw
 * IndexOutOfBoundsException with a message built by Strings.format from looked-up templates; a
 * negative size throws IllegalArgumentException instead.
 */
package wallet;

import belnora.StringLookup;

public abstract class Preconditions {
    /**
     * Requires 0 <= i < i2, so an index equal to the size fails: i=5, i2=5 throws, i=4 returns 4.
     * A negative i is reported before the size is checked, so i=-1 with i2=-3 gives the index
     * message, not the size error.
     */
    public static int checkElementIndex(int i, int i2, String str) {
        String format;
        String resolveString = StringLookup.resolveString(19599);
        if (i >= 0 && i < i2) {
            return i;
        }
        if (i < 0) {
            Object[] objArr = new Object[]{resolveString, Integer.valueOf(i)};
            format = Strings.format(StringLookup.resolveString(19602), objArr);
        } else if (i2 < 0) {
            throw new IllegalArgumentException(StringLookup.resolveString(19600) + i2);
        } else {
            Object[] objArr2 = new Object[]{resolveString, Integer.valueOf(i), Integer.valueOf(i2)};
            format = Strings.format(StringLookup.resolveString(19601), objArr2);
        }
        throw new IndexOutOfBoundsException(format);
    }

    /**
     * Positions may equal the size, so i=5, i2=5 returns 5 here, unlike checkElementIndex.
     */
    public static int checkPositionIndex(int i, int i2, String str) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badPositionIndex(i, i2, StringLookup.resolveString(19603)));
        }
        return i;
    }

    /**
     * Checks in order: start out of bounds, end out of bounds, then end before start. For example
     * i=3, i2=2, i3=5 passes the first two checks and reports the reversed range.
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        String badPositionIndex;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                badPositionIndex = badPositionIndex(i, i3, StringLookup.resolveString(19606));
            } else if (i2 < 0 || i2 > i3) {
                badPositionIndex = badPositionIndex(i2, i3, StringLookup.resolveString(19605));
            } else {
                Object[] objArr = new Object[]{Integer.valueOf(i2), Integer.valueOf(i)};
                badPositionIndex = Strings.format(StringLookup.resolveString(19604), objArr);
            }
            throw new IndexOutOfBoundsException(badPositionIndex);
        }
    }

    /**
     * A negative index gets the two-argument message; otherwise a valid size gets the message with
     * both numbers, and a negative size throws.
     */
    private static String badPositionIndex(int i, int i2, String str) {
        if (i < 0) {
            Object[] objArr = new Object[]{str, Integer.valueOf(i)};
            return Strings.format(StringLookup.resolveString(19607), objArr);
        } else if (i2 >= 0) {
            Object[] objArr2 = new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2)};
            return Strings.format(StringLookup.resolveString(19608), objArr2);
        } else {
            throw new IllegalArgumentException(StringLookup.resolveString(19609) + i2);
        }
    }
}
