/*
 * Yields first, first+step and so on up to last, stopping on an exact match with last rather than
 * stepping past it. As a result, a run ending at Integer.MAX_VALUE never overflows. It relies on
 * last being reachable from first, as IntProgression ensures.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    private final int lastValue;
    private boolean hasRemaining;
    private final int stepValue;
    private int nextValue;

    public IntProgressionIterator(int first, int last, int step) {
        this.stepValue = step;
        this.lastValue = last;
        this.hasRemaining = step > 0 ? first <= last : first >= last;
        // For an empty run, nextValue starts at last, so any nextInt call takes the throwing
        // branch.
        this.nextValue = this.hasRemaining ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public int nextInt() {
        int value = this.nextValue;
        // Returns last once and clears hasRemaining. Because nextValue is not advanced, the next
        // call lands here again and throws. With step 3, the run yields 1, 4, 7 and then stops.
        if (value == this.lastValue) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        } else {
            this.nextValue += this.stepValue;
        }
        return value;
    }
}
