/*
 * Stateless singleton result set when confirmation subscribes.
 */
package result;

public final class IdleState extends ResultState {
    public static final IdleState instance = new IdleState();

    private IdleState() {
        super(null);
    }
}
