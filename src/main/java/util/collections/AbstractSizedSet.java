package util.collections;

import D9.e_2;

import java.util.AbstractSet;
import java.util.Set;

/**
 * size() is final and always delegates to computeSize, which subclasses implement instead.
 */
public abstract class AbstractSizedSet extends AbstractSet implements Set, e_2 {
    public abstract int computeSize();

    protected AbstractSizedSet() {
    }

    @Override
    public final int size() {
        return computeSize();
    }
}
