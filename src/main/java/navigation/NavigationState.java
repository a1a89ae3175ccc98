package navigation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NavigationState {
    /**
     * Subclasses pass null here; only the private constructor initializes the object.
     */
    public NavigationState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private NavigationState() {
    }
}
