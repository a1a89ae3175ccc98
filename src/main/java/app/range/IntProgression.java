/*
 * Represents an arithmetic sequence of ints from first toward an end by a non-zero step. The
 * constructor moves the requested end back to the last value actually reached, so first, last and
 * step fully describe the sequence. That lets the iterator stop on an exact match with last. Empty
 * progressions of any bounds compare equal and share the hash -1.
 */
package app.range;

import kotlin.collections.IntIterator;

import belnora.StringLookup;

public class IntProgression implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
    private final int first;
    private final int last;
    private final int step;
    public static final IntProgressionCompanion Companion = new IntProgressionCompanion(null);

    public IntProgression(int start, int endInclusive, int step) {
        // Zero would never advance. Integer.MIN_VALUE is refused because negating it, as toString
        // does for negative steps and withStep may do, gives MIN_VALUE back.
        if (step == 0) {
            throw new IllegalArgumentException(StringLookup.resolveString(4197));
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException(StringLookup.resolveString(4196));
        }
        this.first = start;
        // Aligns the end to a reachable value. Start 1, end 9, step 3 gives last 7 (1, 4, 7);
        // start 9, end 1, step -3 gives last 3 (9, 6, 3).
        this.last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }


    public IntIterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }

    public final int getFirst() {
        return first;
    }

    public final int getLast() {
        return last;
    }

    public final int getStep() {
        return step;
    }

    /**
     * Empty when the end lies behind first in the step's direction, for example 5 to 1 with step
     * 1.
     */
    public boolean isEmpty() {
        if (step > 0) {
            return first > last;
        }
        return first < last;
    }

    public boolean equals(Object other) {
        if (!(other instanceof IntProgression)) {
            return false;
        }
        // Every empty progression equals every other, whatever its bounds, which matches the
        // single hash -1 below.
        if (isEmpty() && ((IntProgression) other).isEmpty()) {
            return true;
        }
        return first == ((IntProgression) other).first && last == ((IntProgression) other).last && step == ((IntProgression) other).step;
    }

    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, first 1, last 7, step 3 hashes to (1*31+7)*31+3 = 1181.
        return (((first * 31) + last) * 31) + step;
    }

    public String toString() {
        if (step > 0) {
            return first + StringLookup.resolveString(4199) + last + StringLookup.resolveString(4198) + step;
        }
        // Descending progressions use a different separator string and print the step's magnitude,
        // for example 3 for step -3.
        return first + StringLookup.resolveString(4200) + last + StringLookup.resolveString(4198) + (-step);
    }

    public static final class IntProgressionCompanion {
        private IntProgressionCompanion() {
        }

        public final IntProgression create(int start, int end, int step) {
            return new IntProgression(start, end, step);
        }

        /* synthetic */ public IntProgressionCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
