/*
 * Base type of the reorder screen states that OrderPresenter publishes.
 */
package ui.reorder;

public abstract class OrderState {
    private OrderState() {
    }

    public OrderState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
