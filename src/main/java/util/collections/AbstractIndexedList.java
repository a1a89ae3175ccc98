package util.collections;

import D9.c_2;

import java.util.AbstractList;
import java.util.List;

/**
 * size() is final; subclasses supply computeSize and elementAt.
 */
public abstract class AbstractIndexedList extends AbstractList implements List, c_2 {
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
