/*
 * Common base of every login state; the public constructor ignores its marker and delegates to the
 * private one.
 */
package app.login2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoginState {
    public LoginState(DefaultConstructorMarker marker) {
        this();
    }

    private LoginState() {
    }
}
