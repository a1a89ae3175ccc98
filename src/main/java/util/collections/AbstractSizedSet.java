/*
 * Base for a mutable set whose final size always delegates to computeSize; subclasses still supply
 * the iterator.
 */
package util.collections;

import kotlin.jvm.internal.markers.KMutableSet;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSizedSet extends AbstractSet implements Set, KMutableSet {
    public abstract int computeSize();

    protected AbstractSizedSet() {
    }

    @Override
    public final int size() {
        return computeSize();
    }
}
