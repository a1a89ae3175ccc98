/*
 * Base for IdleState, LoadedState and ErrorState, which each pass null to the marker constructor.
 */
package app.account;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class State {

    private State() {
    }

    public State(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
