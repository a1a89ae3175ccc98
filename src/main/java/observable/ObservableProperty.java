/*
 * Stores one value for a delegated property and gates every write. setValue passes the old and new
 * values to shouldChange, stores the new value only when it returns true, and only then calls
 * afterChange.
 */
package observable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import belnora.StringLookup;

public abstract class ObservableProperty implements ReadWriteProperty {
    private Object value;

    public ObservableProperty(Object initialValue) {
        this.value = initialValue;
    }

    /**
     * The default hook only rejects a null property; override it to react after a stored change.
     */
    protected void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, StringLookup.resolveString(16530));
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, StringLookup.resolveString(16528));
        return this.value;
    }

    protected abstract boolean shouldChange(KProperty property, Object oldValue, Object newValue);

    @Override
    public String toString() {
        // Renders as the looked-up prefix, then the current value, then a closing parenthesis.
        return StringLookup.resolveString(16531) + this.value + ')';
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object newValue) {
        Intrinsics.checkNotNullParameter(property, StringLookup.resolveString(16529));
        // The old value is captured before the overwrite, so afterChange still receives it.
        Object oldValue = this.value;
        if (shouldChange(property, oldValue, newValue)) {
            this.value = newValue;
            afterChange(property, oldValue, newValue);
        }
    }
}
