/*
 * LoginState carrying a Throwable for failures outside the login request; reportUnexpected builds
 * one around an IllegalStateException.
 */
package app.login2;

public final class UnexpectedError extends LoginState {
    private final Throwable throwable;

    public UnexpectedError(Throwable throwable) {
        super(null);
        this.throwable = throwable;
    }

    public final Throwable getThrowable() {
        return throwable;
    }
}
