/*
 * Order state carrying the Throwable that made saving a new card order fail.
 */
package ui.reorder;

public final class ErrorState extends OrderState {
    private final Throwable error;

    public ErrorState(Throwable error) {
        super(null);
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
