/*
 * Base for log-in calls in strong customer authentication. createSource loads the stored mobile
 * user and lets the subclass build a request tagged with its second factor. It then fills that
 * request with the user, a signing intent for sessionRepository, the default deep-link URL and the
 * constructor's credentials, and sends it through AuthApi. On success the nested helper writes the
 * response into that same user and persists the login model. On failure ScaLoginErrorHandler
 * resets the service-locator scope through that helper, and Companion and handler are the same
 * static helper instance.
 */
package app.sca.login;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import app.notice.BaseActivity;

import android.content.Context;

import dk.weldabex.android.mb1.common.model.MobileUser;
import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity;
import dk.weldabex.android.mb1.feature.login.login.model.SCALoginRequest;
import dk.weldabex.android.mb1.feature.login.login.model.SCALoginResponse;

import app.rxbase.AbstractErrorHandler;

import login.api.AuthApi;

import net.quanerel.DeepLinkDefaults;

import app.di2.ServiceLocator;

import app.core.FeatureFlags;

import app.secure.CredentialStore;

import belnora.StringLookup;

public abstract class ScaLoginAction extends AbstractErrorHandler {
    /**
     * Stateless helper shared by every log-in action and by the error handler. It is created
     * through the marker constructor, which only calls the private one.
     */
    public static final ScaLoginHelper Companion = new ScaLoginHelper(null);
    /** The name the MitID approval screen uses for the helper. */
    public static final ScaLoginHelper handler = Companion;
    /**
     * Set once in the static block to ScaLoginAction's own simple name, never to a subclass's
     * name.
     */
    private static final String TAG;
    /**
     * Used twice: to build the signing intent in createSource, and as the Context passed to
     * storeLoginResult after a successful log-in.
     */
    private final BaseActivity sessionRepository;
    private final String userId;
    private final String deviceName;
    private final String pinCode;
    private final String sessionToken;

    static {
        String simpleName = ScaLoginAction.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringLookup.resolveString(5999));
        TAG = simpleName;
    }

    /**
     * context, sessionRepository and userId must be non-null. deviceName, pinCode and sessionToken
     * may be null, and each subclass passes null for the pair its flow does not use.
     */
    public ScaLoginAction(Context context, BaseActivity sessionRepository, String userId, String deviceName, String pinCode, String sessionToken) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(6000));
        Intrinsics.checkNotNullParameter(sessionRepository, StringLookup.resolveString(6001));
        Intrinsics.checkNotNullParameter(userId, StringLookup.resolveString(6002));
        this.sessionRepository = sessionRepository;
        this.userId = userId;
        this.deviceName = deviceName;
        this.pinCode = pinCode;
        this.sessionToken = sessionToken;
    }

    @Override
    public Single createSource() {
        MobilbankUtils.Companion companion = MobilbankUtils.Companion;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringLookup.resolveString(6003));
        MobileUser user = companion.getUser(context);
        // The subclass sets its factor-specific fields first, and populate then adds the shared
        // ones.
        SCALoginRequest request = createRequest();
        request.populate(user, SigningActivity.intents.getIntent(this.sessionRepository), DeepLinkDefaults.Companion.getDefaultUrl(), this.userId, this.deviceName, this.pinCode, this.sessionToken);
        // The success consumer captures the same user object loaded above, so storeLoginResult
        // updates that instance instead of loading the user again.
        Single ret = ((AuthApi) getService(AuthApi.class)).scaLogin(request).doOnError(ScaLoginErrorHandler.INSTANCE).doOnSuccess(new io.reactivex.rxjava3.functions.Consumer() {
            public final void onSuccess(SCALoginResponse response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(240));
                ScaLoginAction.Companion.storeLoginResult(ScaLoginAction.this.getSessionRepository(), user, response);
            }

            @Override
            public void accept(Object o) {
                onSuccess((SCALoginResponse) o);
            }
        });
        Intrinsics.checkNotNullExpressionValue(ret, StringLookup.resolveString(6004));
        return ret;
    }

    /**
     * Read by the anonymous success consumer to pass the repository to storeLoginResult as a
     * Context.
     */
    public final BaseActivity getSessionRepository() {
        return this.sessionRepository;
    }

    /**
     * Must return a fresh request carrying the subclass's second factor and any extra payload for
     * it.
     */
    protected abstract SCALoginRequest createRequest();

    public static final class ScaLoginHelper {
        private ScaLoginHelper() {
        }

        public ScaLoginHelper(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Resets the scope of the process-wide service locator. ScaLoginErrorHandler calls this
         * whenever the log-in call fails.
         */
        public final void clearSession() {
            ServiceLocator.Companion.getInstance().resetScope();
        }

        /** The name the MitID approval screen calls after a failed log-in: {@link #clearSession}. */
        public final void reset() {
            clearSession();
        }

        /** The name the MitID approval screen calls after its log-in: {@link #storeLoginResult}. */
        public final void onLoginSuccess(Context context, MobileUser user, SCALoginResponse response) {
            storeLoginResult(context, user, response);
        }

        /**
         * Copies the response into the user, with auth codes passed through FeatureFlags first and
         * the bank reference stored as both user id and bank reference. The login model is
         * persisted only after every user field has been set.
         */
        public final void storeLoginResult(Context context, MobileUser user, SCALoginResponse response) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(370));
            Intrinsics.checkNotNullParameter(user, StringLookup.resolveString(371));
            Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(372));
            FeatureFlags featureFlags = new FeatureFlags(context);
            user.setAuthCodes(featureFlags.passThrough(response.getAuthCodes()));
            user.setLastUsed(response.getLastUsed());
            user.setUserName(response.getUserName());
            user.setUserId(response.getBankReference());
            user.setBankReference(response.getBankReference());
            // The token is stored only when it is non-null and non-empty. A null or empty token
            // leaves the credential store untouched by this call.
            if (response.getScaToken() != null && response.getScaToken().length() > 0) {
                CredentialStore.Companion.storeScaToken(context, response.getScaToken());
            }
            MobilbankUtils.Companion.getLoginModel(context).persist();
        }
    }
}
