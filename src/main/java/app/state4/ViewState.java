/*
 * Abstract base of the view states; each subclass passes null to the marker constructor.
 */
package app.state4;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ViewState {
    private ViewState() {
    }

    public ViewState(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
