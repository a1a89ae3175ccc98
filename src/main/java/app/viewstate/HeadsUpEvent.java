/*
 * Base of the heads-up events. Subclasses reach the private constructor through the marker
 * overload, passing null.
 */
package app.viewstate;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HeadsUpEvent {
    private HeadsUpEvent() {
    }

    public HeadsUpEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
