/*
 * Stateless LoginState set by showLoading; only the shared INSTANCE exists.
 */
package app.login2;

public final class Loading extends LoginState {
    public static final Loading INSTANCE = new Loading();

    private Loading() {
        super(null);
    }
}
