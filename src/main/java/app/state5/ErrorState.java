/*
 * Immutable view state holding the Throwable from a failed load; null is not rejected.
 */
package app.state5;

public final class ErrorState extends ViewState {

    private final Throwable error;

    public ErrorState(Throwable error) {
        super(null);
        this.error = error;
    }

    public final Throwable getError() {
        return error;
    }
}
