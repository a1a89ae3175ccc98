package tpp.web.flow;

import C9.f_2;

/**
 * Base state of the TPP web flow.
 */
public abstract class TppFlowState {
    /**
     * The private constructor and the marker overload both leave nothing to initialise; subclasses
     * pass null.
     */
    private TppFlowState() {
    }

    public TppFlowState(f_2 defaultConstructorMarker) {
        this();
    }
}
