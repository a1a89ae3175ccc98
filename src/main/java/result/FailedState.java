/*
 * ResultState holding an optional error; fail() passes null.
 */
package result;

public final class FailedState extends ResultState {
    private final Throwable error;

    public FailedState(Throwable error) {
        super(null);
        this.error = error;
    }
}
