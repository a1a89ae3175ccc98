/*
 * Stateless singleton result that process() sets.
 */
package result;

public final class ProcessingState extends ResultState {
    public static final ProcessingState instance = new ProcessingState();

    private ProcessingState() {
        super(null);
    }
}
