/*
 * List-iterator base that makes add and set final and always throwing, alongside the inherited
 * throwing remove, so only navigation is left to subclasses.
 */
package app.support;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {

    protected ReadOnlyListIterator() {}

    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
