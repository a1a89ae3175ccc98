/*
 * Single idle state instance; initSession resets the presenter to it.
 */
package tpp.web.flow;

/**
 * Initial idle state.
 */
public final class IdleState extends TppFlowState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(null);
    }
}
