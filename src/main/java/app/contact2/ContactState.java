/*
 * Base of the contact states; subclasses call the marker constructor with null because the
 * no-argument one is private.
 */
package app.contact2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ContactState {
    private ContactState() {
        super();
    }

    public ContactState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
