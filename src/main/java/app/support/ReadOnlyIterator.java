/*
 * Iterator base whose final remove() always throws UnsupportedOperationException; subclasses
 * supply hasNext and next.
 */
package app.support;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator {

    protected ReadOnlyIterator() {}

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
