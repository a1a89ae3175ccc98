/*
 * Sealed base of the deep-link states. Subclasses pass null to the marker constructor, which only
 * delegates to the private no-arg one.
 */
package navigation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract sealed class NavigationState permits EmptyState, FailureState, NoneState, ParameterState, UriState, UrlState {
    public NavigationState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private NavigationState() {
    }
}
