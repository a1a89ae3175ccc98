/*
 * LoginState carrying the Throwable that LoginViewModel.login receives in the error callback of
 * its subscription.
 */
package app.login2;

public final class Error extends LoginState {
    private final Throwable throwable;

    public Error(Throwable throwable) {
        super(null);
        this.throwable = throwable;
    }

    public final Throwable getThrowable() {
        return throwable;
    }
}
