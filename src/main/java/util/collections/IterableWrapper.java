/*
 * Makes an iterable from a factory: each iterator call invokes the factory afresh and wraps its
 * Iterator in IndexingIterator, which pairs every element with its zero-based position. Two loops
 * therefore run the factory twice, and both count from zero.
 */
package util.collections;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

import kotlin.collections.IndexingIterator;

import belnora.StringLookup;

public final class IterableWrapper implements Iterable, KMappedMarker {
    private final kotlin.jvm.functions.Function0 source;

    public IterableWrapper(kotlin.jvm.functions.Function0 iteratorFactory) {
        Intrinsics.checkNotNullParameter((Object) iteratorFactory, StringLookup.resolveString(11856));
        this.source = iteratorFactory;
    }

    @Override
    public Iterator iterator() {
        return new IndexingIterator((Iterator) this.source.invoke());
    }
}
