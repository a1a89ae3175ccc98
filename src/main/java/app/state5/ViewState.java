/*
 * Base of this package's view states; subclasses must call the marker constructor.
 */
package app.state5;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ViewState {
    private ViewState() {
    }

    public ViewState(DefaultConstructorMarker x0) {
        this();
    }
}
