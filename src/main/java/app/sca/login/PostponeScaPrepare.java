package app.sca.login;

import C9.j_2;

import app.notice.BaseActivity;

import android.content.Context;

import dk.weldabex.android.mb1.feature.login.login.model.FactorType;
import dk.weldabex.android.mb1.feature.login.login.model.SCAPrepareRequest;

import belnora.StringLookup;

/**
 * Prepare step for POSTPONE. Unlike PostponeScaLogin, no Postpone value goes into the request.
 */
public final class PostponeScaPrepare extends ScaPrepareAction {

    private PostponeScaPrepare(Context context, BaseActivity sessionRepository, String userId, String deviceName, String pinCode, String sessionToken) {
        super(context, sessionRepository, userId, deviceName, pinCode, sessionToken);
    }

    /**
     * Device-name variant: pinCode and sessionToken are sent as null.
     */
    public PostponeScaPrepare(Context context, BaseActivity sessionRepository, String userId, String deviceName) {
        this(context, sessionRepository, userId, deviceName, null, null);
        j_2.e(context, StringLookup.resolveString(5829));
        j_2.e(sessionRepository, StringLookup.resolveString(5830));
        j_2.e(userId, StringLookup.resolveString(5831));
        j_2.e(deviceName, StringLookup.resolveString(5832));
    }

    /**
     * PIN variant: deviceName is sent as null.
     */
    public PostponeScaPrepare(Context context, BaseActivity sessionRepository, String userId, String pinCode, String sessionToken) {
        this(context, sessionRepository, userId, null, pinCode, sessionToken);
        j_2.e(context, StringLookup.resolveString(5833));
        j_2.e(sessionRepository, StringLookup.resolveString(5834));
        j_2.e(userId, StringLookup.resolveString(5835));
    }

    @Override
    protected SCAPrepareRequest createPrepareRequest() {
        // The request carries only the second-factor type; the base class fills in the rest.
        SCAPrepareRequest request = new SCAPrepareRequest();
        request.setSecondFactor(FactorType.POSTPONE);
        return request;
    }
}
