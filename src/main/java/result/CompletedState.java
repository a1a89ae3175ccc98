/*
 * Stateless singleton result that complete() sets.
 */
package result;

public final class CompletedState extends ResultState {
    public static final CompletedState instance = new CompletedState();

    private CompletedState() {
        super(null);
    }
}
