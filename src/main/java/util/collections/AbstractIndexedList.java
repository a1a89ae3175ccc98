/*
 * Base for a mutable list whose size comes from the subclass's computeSize. size is final, so it
 * always delegates there, and subclasses still supply get and elementAt.
 */
package util.collections;

import kotlin.jvm.internal.markers.KMutableList;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractIndexedList extends AbstractList implements List, KMutableList {
    @Override
    public final Object remove(int i) {
        return elementAt(i);
    }

    protected AbstractIndexedList() {
    }

    public abstract Object elementAt(int i);

    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }
}
