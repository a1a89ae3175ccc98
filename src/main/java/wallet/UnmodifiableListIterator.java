/*
 * Read-only ListIterator base: add and set throw UnsupportedOperationException, remove is
 * inherited as throwing, and subclasses supply the navigation methods.
 */
package wallet;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator extends UnmodifiableIterator implements ListIterator {
    protected UnmodifiableListIterator() {
    }

    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
