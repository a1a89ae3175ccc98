/*
 * Read side of a delegated property: returns the value for an owner and property.
 */
package observable;

import kotlin.reflect.KProperty;

public interface ReadOnlyProperty {
    Object getValue(Object thisRef, KProperty property);
}
