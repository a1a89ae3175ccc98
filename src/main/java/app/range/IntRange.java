/*
 * Specializes IntProgression to step 1 with an inclusive end, so first and last are the given
 * bounds. It adds an inclusive contains check and a shared empty range 1..0. Equality and hashing
 * use only the two bounds.
 */
package app.range;

import belnora.StringLookup;

public final class IntRange extends IntProgression {
    private static final IntRange EMPTY;
    public static final IntRangeCompanion Companion2 = new IntRangeCompanion(null);

    public static final class IntRangeCompanion {
        private IntRangeCompanion() {
        }

        /* synthetic */ public IntRangeCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final IntRange getEmpty() {
            return IntRange.getEmpty();
        }
    }

    static {
        // 1..0 is empty because first exceeds last. until returns it when end - 1 would underflow.
        EMPTY = new IntRange(1, 0);
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public Integer getStart() {
        return getFirst();
    }

    public Integer getEndInclusive() {
        return getLast();
    }

    public static final IntRange getEmpty() {
        return EMPTY;
    }

    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    public boolean equals(Object other) {
        if (!(other instanceof IntRange)) {
            return false;
        }
        if (isEmpty() && ((IntRange) other).isEmpty()) {
            return true;
        }
        return getFirst() == ((IntRange) other).getFirst() && getLast() == ((IntRange) other).getLast();
    }

    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 2..5 hashes to 2*31+5 = 67; every empty range hashes to -1.
        return (getFirst() * 31) + getLast();
    }

    /**
     * Both ends are inclusive, so 2..5 contains 2 and 5. An empty range contains nothing, since no
     * value is both at least first and at most a smaller last.
     */
    public boolean contains(int value) {
        return getFirst() <= value && value <= getLast();
    }

    public String toString() {
        return getFirst() + StringLookup.resolveString(4152) + getLast();
    }
}
