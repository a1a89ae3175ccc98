package accountdetails;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of IdleState, LoadedState and EmptyState; subclasses pass null to the public marker
 * constructor.
 */
public abstract class DetailsState {
    private DetailsState() {
    }

    public DetailsState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
