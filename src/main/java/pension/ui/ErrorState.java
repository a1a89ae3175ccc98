/*
 * Failed-load screen state holding the cause, which may be null when none was recorded.
 */
package pension.ui;

public final class ErrorState extends PensionState {
    private final Throwable error;

    public ErrorState(Throwable error) {
        super(null);
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
