/*
 * Singleton that exposes a shared login flag as LiveData. setLoggedIn posts the value, so it may
 * be called from any thread, and observers receive it later on the main thread.
 */
package dk.weldabex.android.mb1.feature.login.login.model;

import androidx.lifecycle.LiveData;

import app.core.ConsumableLiveData;

public final class LoginStateHolder {

    public final static LoginStateHolder INSTANCE = new LoginStateHolder();

    private static final ConsumableLiveData loginState = new ConsumableLiveData();

    private LoginStateHolder(){

    }

    public final LiveData getLoginState() {
        return loginState;
    }

    public final void setLoggedIn(boolean isLoggedIn) {
        // Several posts made before the main thread runs deliver only the last value.
        loginState.postValue(isLoggedIn);
    }

}
