/*
 * Prepare step of strong customer authentication that marks its request with the MitID second
 * factor. Loading the user, filling the request, sending it and clearing the scope on error are
 * all inherited from ScaPrepareAction. Each of the two public constructors serves one flow, device
 * name or PIN plus session token, and passes null for the other flow's pair.
 */
package app.sca.login;

import kotlin.jvm.internal.Intrinsics;

import app.notice.BaseActivity;

import android.content.Context;

import dk.weldabex.android.mb1.feature.login.login.model.FactorType;
import dk.weldabex.android.mb1.feature.login.login.model.SCAPrepareRequest;

import belnora.StringLookup;

public final class MitIdScaPrepare extends ScaPrepareAction {

    private MitIdScaPrepare(Context context, BaseActivity sessionRepository, String userId, String deviceName, String pinCode, String sessionToken) {
        super(context, sessionRepository, userId, deviceName, pinCode, sessionToken);
    }

    /**
     * Device-name flow, with pinCode and sessionToken null. The delegated constructor runs first,
     * so the base class's checks on context, repository and user id fire before these ones.
     */
    public MitIdScaPrepare(Context context, BaseActivity sessionRepository, String userId, String deviceName) {
        this(context, sessionRepository, userId, deviceName, null, null);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(5849));
        Intrinsics.checkNotNullParameter(sessionRepository, StringLookup.resolveString(5850));
        Intrinsics.checkNotNullParameter(userId, StringLookup.resolveString(5851));
        Intrinsics.checkNotNullParameter(deviceName, StringLookup.resolveString(5852));
    }

    /**
     * PIN flow, with deviceName null and both pinCode and sessionToken required.
     */
    public MitIdScaPrepare(Context context, BaseActivity sessionRepository, String userId, String pinCode, String sessionToken) {
        this(context, sessionRepository, userId, null, pinCode, sessionToken);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(5853));
        Intrinsics.checkNotNullParameter(sessionRepository, StringLookup.resolveString(5854));
        Intrinsics.checkNotNullParameter(userId, StringLookup.resolveString(5855));
        Intrinsics.checkNotNullParameter(pinCode, StringLookup.resolveString(5856));
        Intrinsics.checkNotNullParameter(sessionToken, StringLookup.resolveString(5857));
    }

    /**
     * The base createSource calls this hook before populate, so only the factor is set here.
     */
    @Override
    protected SCAPrepareRequest createPrepareRequest() {
        SCAPrepareRequest request = new SCAPrepareRequest();
        request.setSecondFactor(FactorType.MITID);
        return request;
    }
}
