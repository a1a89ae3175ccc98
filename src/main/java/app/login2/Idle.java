/*
 * Stateless LoginState set by clearState; only the shared INSTANCE exists.
 */
package app.login2;

public final class Idle extends LoginState {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
        super(null);
    }
}
