package util.collections;

import D9.a_2;

import java.util.Iterator;

import belnora.StringLookup;

/**
 * next boxes the result of nextInt. Removal is unsupported and always throws.
 */
public abstract class AbstractIntIterator implements Iterator, a_2 {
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
