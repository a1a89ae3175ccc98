/*
 * Base for prepare calls in strong customer authentication, built like ScaLoginAction but without
 * a success step. createSource loads the mobile user and takes a factor-tagged request from the
 * subclass. It fills that request with the user, a signing intent, the default deep-link URL and
 * the constructor's credentials, then sends it with AuthApi.scaPrepare. A failure resets the
 * service-locator scope through ScaPrepareErrorHandler, and the response reaches subscribers
 * unchanged with nothing stored.
 */
package app.sca.login;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import app.notice.BaseActivity;

import android.content.Context;

import dk.weldabex.android.mb1.common.model.MobileUser;
import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity;
import dk.weldabex.android.mb1.feature.login.login.model.SCAPrepareRequest;

import app.rxbase.AbstractErrorHandler;

import login.api.AuthApi;

import net.quanerel.DeepLinkDefaults;

import belnora.StringLookup;

public abstract class ScaPrepareAction extends AbstractErrorHandler {
    /**
     * Created through the marker constructor and has no members of its own beyond its
     * constructors.
     */
    public static final ScaPrepareHelper Companion = new ScaPrepareHelper(null);
    private static final String TAG;
    private final BaseActivity sessionRepository;
    private final String userId;
    private final String deviceName;
    private final String pinCode;
    private final String sessionToken;

    static {
        String simpleName = ScaPrepareAction.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringLookup.resolveString(5963));
        TAG = simpleName;
    }

    /**
     * context, sessionRepository and userId must be non-null. The other three values may be null,
     * depending on which flow the subclass constructor chose.
     */
    public ScaPrepareAction(Context context, BaseActivity sessionRepository, String userId, String deviceName, String pinCode, String sessionToken) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(5964));
        Intrinsics.checkNotNullParameter(sessionRepository, StringLookup.resolveString(5965));
        Intrinsics.checkNotNullParameter(userId, StringLookup.resolveString(5966));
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
        Intrinsics.checkNotNullExpressionValue(context, StringLookup.resolveString(5967));
        MobileUser user = companion.getUser(context);
        SCAPrepareRequest request = createPrepareRequest();
        request.populate(user, SigningActivity.intents.getIntent(this.sessionRepository), DeepLinkDefaults.Companion.getDefaultUrl(), this.userId, this.deviceName, this.pinCode, this.sessionToken);
        // Only an error side effect is attached, with no doOnSuccess, so whoever subscribes must
        // handle the prepare response.
        Single ret = ((AuthApi) getService(AuthApi.class)).scaPrepare(request).doOnError(ScaPrepareErrorHandler.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(ret, StringLookup.resolveString(5968));
        return ret;
    }

    protected abstract SCAPrepareRequest createPrepareRequest();

    public static final class ScaPrepareHelper {
        private ScaPrepareHelper() {
        }

        public ScaPrepareHelper(DefaultConstructorMarker marker) {
            this();
        }
    }
}
