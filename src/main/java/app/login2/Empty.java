/*
 * Stateless LoginState set by resetState; only the shared INSTANCE exists.
 */
package app.login2;

public final class Empty extends LoginState {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
        super(null);
    }
}
