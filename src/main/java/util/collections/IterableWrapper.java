package util.collections;

import C9.j_2;

import D9.a_2;

import java.util.Iterator;

import kotlin.collections.x_2;

import belnora.StringLookup;

public final class IterableWrapper implements Iterable, a_2 {
    private final B9.a_2 source;

    public IterableWrapper(B9.a_2 iteratorFactory) {
        j_2.e((Object) iteratorFactory, StringLookup.resolveString(11856));
        this.source = iteratorFactory;
    }

    /**
     * Each call asks the factory again, so traversal repeats only if it returns a fresh iterator.
     */
    @Override
    public Iterator iterator() {
        return new x_2((Iterator) this.source.d());
    }
}
