/*
 * Prepare step that marks its request with the postpone second factor and adds nothing else. The
 * user lookup, request population, API call and error handling all come from ScaPrepareAction. The
 * constructors choose between the device-name flow and the PIN-and-session-token flow, passing
 * null for whichever pair the chosen flow does not use.
 */
package app.sca.login;

import kotlin.jvm.internal.Intrinsics;

import app.notice.BaseActivity;

import android.content.Context;

import dk.weldabex.android.mb1.feature.login.login.model.FactorType;
import dk.weldabex.android.mb1.feature.login.login.model.SCAPrepareRequest;

import belnora.StringLookup;

public final class PostponeScaPrepare extends ScaPrepareAction {

    private PostponeScaPrepare(Context context, BaseActivity sessionRepository, String userId, String deviceName, String pinCode, String sessionToken) {
        super(context, sessionRepository, userId, deviceName, pinCode, sessionToken);
    }

    /**
     * Device-name flow: pinCode and sessionToken reach the base class as null.
     */
    public PostponeScaPrepare(Context context, BaseActivity sessionRepository, String userId, String deviceName) {
        this(context, sessionRepository, userId, deviceName, null, null);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(5829));
        Intrinsics.checkNotNullParameter(sessionRepository, StringLookup.resolveString(5830));
        Intrinsics.checkNotNullParameter(userId, StringLookup.resolveString(5831));
        Intrinsics.checkNotNullParameter(deviceName, StringLookup.resolveString(5832));
    }

    /**
     * PIN flow with deviceName null. Its own null checks cover context, repository and user id,
     * and pinCode and sessionToken pass into the base class unchecked.
     */
    public PostponeScaPrepare(Context context, BaseActivity sessionRepository, String userId, String pinCode, String sessionToken) {
        this(context, sessionRepository, userId, null, pinCode, sessionToken);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(5833));
        Intrinsics.checkNotNullParameter(sessionRepository, StringLookup.resolveString(5834));
        Intrinsics.checkNotNullParameter(userId, StringLookup.resolveString(5835));
    }

    /**
     * The base createSource calls this hook before populate, so the factor is the only field set
     * here.
     */
    @Override
    protected SCAPrepareRequest createPrepareRequest() {
        SCAPrepareRequest request = new SCAPrepareRequest();
        request.setSecondFactor(FactorType.POSTPONE);
        return request;
    }
}
