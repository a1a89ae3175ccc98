/*
 * Base for a mutable collection whose final size always delegates to the subclass's computeSize;
 * subclasses still supply the iterator.
 */
package util.collections;

import kotlin.jvm.internal.markers.KMutableCollection;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class AbstractSizedCollection extends AbstractCollection implements Collection, KMutableCollection {
    public abstract int computeSize();

    protected AbstractSizedCollection() {
    }

    @Override
    public final int size() {
        return computeSize();
    }
}
