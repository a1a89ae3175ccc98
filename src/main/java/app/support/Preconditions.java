/*
 * Throwing checks for state and indexes, which format their messages through MessageFormatter only
 * when a check fails. Element indexes must lie in [0, size), positions in [0, size], and ranges
 * must satisfy 0 ≤ start ≤ end ≤ size. A negative size raises IllegalArgumentException unless the
 * index checked first is itself negative.
 */
package app.support;

import belnora.StringLookup;

public abstract class Preconditions {

    /**
     * Throws IllegalStateException with no message when the expression is false.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Index 5 with size 5 fails the upper bound and throws IndexOutOfBoundsException carrying both
     * numbers. Index -1 throws one carrying only the index, even when size is negative.
     */
    public static int checkElementIndex(int index, int size, String desc) {
        if (index < 0 || index >= size) {
            String format = StringLookup.resolveString(16307);
            String msg;
            if (index < 0) {
                msg = MessageFormatter.format(StringLookup.resolveString(16310), format, index);
            } else if (size >= 0) {
                msg = MessageFormatter.format(StringLookup.resolveString(16309), format, index, size);
            } else {
                throw new IllegalArgumentException(new StringBuilder(
                        String.valueOf(size).length() + 15).append(
                        StringLookup.resolveString(16308)).append(size).toString());
            }
            throw new IndexOutOfBoundsException(msg);
        }
        return index;
    }

    public static int checkPositionIndex(int index, int size, String desc) {
        // Size itself is a valid position here. For example, index 5 with size 5 passes and is
        // returned unchanged.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(positionErrorMessage(index, size,
                    StringLookup.resolveString(16311)));
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // The message reports the first bound that fails: start outside [0, size], then end
        // outside [0, size], otherwise end before start. For example, start 3, end 2, size 10
        // passes both bound checks and reports end and start.
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = positionErrorMessage(start, size, StringLookup.resolveString(16314));
            } else if (end < 0 || end > size) {
                message = positionErrorMessage(end, size, StringLookup.resolveString(16313));
            } else {
                message = MessageFormatter.format(StringLookup.resolveString(16312), end, start);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * A negative index always gives a message. A non-negative index with a negative size throws
     * IllegalArgumentException instead of returning one.
     */
    private static String positionErrorMessage(int index, int size, String desc) {
        if (index < 0) {
            return MessageFormatter.format(StringLookup.resolveString(16315), desc, index);
        }
        if (size >= 0) {
            return MessageFormatter.format(StringLookup.resolveString(16316), desc, index, size);
        }
        throw new IllegalArgumentException(new StringBuilder(
                String.valueOf(size).length() + 15).append(
                StringLookup.resolveString(16317)).append(size).toString());
    }
}
