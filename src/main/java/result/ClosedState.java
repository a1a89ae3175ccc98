/*
 * Stateless singleton result that close() sets.
 */
package result;

public final class ClosedState extends ResultState {
    public static final ClosedState instance = new ClosedState();

    private ClosedState() {
        super(null);
    }
}
