/*
 * Stateless LoginState; the constructor is private, so callers use the shared INSTANCE.
 */
package app.login2;

public final class Authorized extends LoginState {
    public static final Authorized INSTANCE = new Authorized();

    private Authorized() {
        super(null);
    }
}
