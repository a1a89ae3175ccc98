package app.sca.login;

import C9.j_2;

import belnora.StringLookup;

final class ScaLoginErrorHandler implements W8.f_2 {
    public static final ScaLoginErrorHandler INSTANCE = new ScaLoginErrorHandler();

    ScaLoginErrorHandler() {
    }

    /**
     * Any error passed in resets the shared scope through ScaLoginAction.Companion.clearSession.
     */
    public final void onError(Throwable error) {
        j_2.e(error, StringLookup.resolveString(236));
        ScaLoginAction.Companion.clearSession();
    }

    @Override
    public void accept(Object o) {
        // Anything that is not a Throwable fails with ClassCastException.
        onError((Throwable) o);
    }
}
