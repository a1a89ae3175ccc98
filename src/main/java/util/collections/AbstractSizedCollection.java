package util.collections;

import D9.b_2;

import java.util.AbstractCollection;
import java.util.Collection;

/**
 * size() is final and always delegates to computeSize, which subclasses implement instead.
 */
public abstract class AbstractSizedCollection extends AbstractCollection implements Collection, b_2 {
    public abstract int computeSize();

    protected AbstractSizedCollection() {
    }

    @Override
    public final int size() {
        return computeSize();
    }
}
