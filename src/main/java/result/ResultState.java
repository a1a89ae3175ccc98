/*
 * Base of the confirmation states. Subclasses pass null to the marker constructor, which only
 * delegates.
 */
package result;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ResultState {
    public ResultState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ResultState() {
    }
}
