package app.login2;

import kotlinsupport.DefaultConstructorMarker;

public abstract class LoginState {
    public LoginState(DefaultConstructorMarker marker) {
        this();
    }

    private LoginState() {
    }
}
