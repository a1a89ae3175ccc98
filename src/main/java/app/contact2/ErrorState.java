/*
 * State for a failed contact load, holding the throwable the subscription reported; the
 * constructor does not reject null.
 */
package app.contact2;

public final class ErrorState extends ContactState {
    private final Throwable error;

    public ErrorState(Throwable error) {
        super(null);
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
