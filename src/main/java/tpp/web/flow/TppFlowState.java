/*
 * Sealed root of the six TPP web flow states; subclasses call the marker constructor with null,
 * which reaches the private no-argument one.
 */
package tpp.web.flow;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base state of the TPP web flow.
 */
public abstract sealed class TppFlowState permits BrowserUrlState, ErrorState, IdleState, LoadingState, RedirectState, WebViewUrlState {
    private TppFlowState() {
    }

    public TppFlowState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
