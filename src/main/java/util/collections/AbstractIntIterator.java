/*
 * Iterator of primitive ints: subclasses supply hasNext and nextInt, next boxes the result with
 * Integer.valueOf, and remove always throws UnsupportedOperationException.
 */
package util.collections;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

import belnora.StringLookup;

public abstract class AbstractIntIterator implements Iterator, KMappedMarker {
    public abstract int nextInt();

    @Override
    public Object next() {
        return Integer.valueOf(nextInt());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException(StringLookup.resolveString(11839));
    }
}
