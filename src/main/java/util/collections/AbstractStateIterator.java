/*
 * Turns a single computeNext hook into a lazy iterator. hasNext or next asks computeNext for one
 * element, which computeNext delivers through setNext or ends with done. The state field tracks
 * whether that element is still waiting to be taken.
 */
package util.collections;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

import belnora.StringLookup;

public abstract class AbstractStateIterator implements Iterator, KMappedMarker {
    private Object nextValue;
    /**
     * 0 means nothing is computed yet, 1 means a value is waiting, 2 means the sequence ended, and
     * 3 means computeNext is running.
     */
    private int state = 0;

    protected abstract void computeNext();

    protected final void done() {
        this.state = 2;
    }

    protected final void setNext(Object obj) {
        this.nextValue = obj;
        this.state = 1;
    }

    private final boolean tryAdvance() {
        this.state = 3;
        computeNext();
        return this.state == 1;
    }

    @Override
    public boolean hasNext() {
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                return true;
            }
            if (i == 2) {
                return false;
            }
            // State 3 here means computeNext returned without calling setNext or done, or hasNext
            // was called from inside computeNext.
            throw new IllegalArgumentException(StringLookup.resolveString(12034));
        } else if (tryAdvance()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object next() {
        int i = this.state;
        if (i == 1) {
            // Going back to 0 makes the following hasNext compute a new element, while repeated
            // hasNext calls before this just return true.
            this.state = 0;
            return this.nextValue;
        } else if (i == 2 || !tryAdvance()) {
            throw new NoSuchElementException();
        } else {
            this.state = 0;
            return this.nextValue;
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException(StringLookup.resolveString(12035));
    }
}
