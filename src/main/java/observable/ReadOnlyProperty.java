package observable;

import I9.i_2;

/**
 * Read access for a delegated property. thisRef is the owning object.
 */
public interface ReadOnlyProperty {
    Object getValue(Object thisRef, i_2 property);
}
