/*
 * LoginState holding the SCALoginResponse that LoginViewModel.login receives in the success
 * callback of its subscription.
 */
package app.login2;

import dk.weldabex.android.mb1.feature.login.login.model.SCALoginResponse;

public final class Success extends LoginState {
    private final SCALoginResponse response;

    public Success(SCALoginResponse sCALoginResponse) {
        super(null);
        this.response = sCALoginResponse;
    }

    public final SCALoginResponse getResponse() {
        return response;
    }
}
