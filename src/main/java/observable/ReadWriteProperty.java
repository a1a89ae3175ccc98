package observable;

import I9.i_2;

/**
 * Adds write access on top of the read contract.
 */
public interface ReadWriteProperty extends ReadOnlyProperty {
    @Override
    Object getValue(Object thisRef, i_2 property);

    void setValue(Object thisRef, i_2 property, Object newValue);
}
