package session;

import android.content.Context;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor of the app's calls to the bank: each answer the bank gives a logged-in user keeps the
 * session alive, so the inactivity logout (SessionTimeoutManager) counts from the last call. An
 * unauthorized answer (401/403) ends the session instead, when ServiceExceptionMapper maps it.
 */
public final class SessionInterceptor implements Interceptor {
    private final Context context;

    public SessionInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.isSuccessful() && MobilbankUtils.getUser(this.context).isAuthenticated()) {
            MobilbankUtils.getLoginModel(this.context).extendSession();
        }
        return response;
    }
}
