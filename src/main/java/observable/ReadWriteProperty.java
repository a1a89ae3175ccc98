/*
 * Extends the read side with a setter so a delegated property can also be assigned.
 */
package observable;

import kotlin.reflect.KProperty;

public interface ReadWriteProperty extends ReadOnlyProperty {
    @Override
    Object getValue(Object thisRef, KProperty property);

    void setValue(Object thisRef, KProperty property, Object newValue);
}
