/*
 * Prepare step that marks its request with the unchosen second factor and sets nothing else.
 * ScaPrepareAction supplies the user lookup, request population, the AuthApi call and the scope
 * reset on error. The constructors choose between the device-name flow and the
 * PIN-and-session-token flow, passing null for whichever pair is unused.
 */
package app.sca.login;

import kotlin.jvm.internal.Intrinsics;

import app.notice.BaseActivity;

import android.content.Context;

import dk.weldabex.android.mb1.feature.login.login.model.FactorType;
import dk.weldabex.android.mb1.feature.login.login.model.SCAPrepareRequest;

import belnora.StringLookup;

public final class UnchosenScaPrepare extends ScaPrepareAction {

    private UnchosenScaPrepare(Context context, BaseActivity sessionRepository, String userId, String deviceName, String pinCode, String sessionToken) {
        super(context, sessionRepository, userId, deviceName, pinCode, sessionToken);
    }

    /**
     * Device-name flow: pinCode and sessionToken reach the base class as null.
     */
    public UnchosenScaPrepare(Context context, BaseActivity sessionRepository, String userId, String deviceName) {
        this(context, sessionRepository, userId, deviceName, null, null);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(5750));
        Intrinsics.checkNotNullParameter(sessionRepository, StringLookup.resolveString(5751));
        Intrinsics.checkNotNullParameter(userId, StringLookup.resolveString(5752));
        Intrinsics.checkNotNullParameter(deviceName, StringLookup.resolveString(5753));
    }

    /**
     * PIN flow: deviceName reaches the base class as null, while pinCode and sessionToken are
     * required.
     */
    public UnchosenScaPrepare(Context context, BaseActivity sessionRepository, String userId, String pinCode, String sessionToken) {
        this(context, sessionRepository, userId, null, pinCode, sessionToken);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(5754));
        Intrinsics.checkNotNullParameter(sessionRepository, StringLookup.resolveString(5755));
        Intrinsics.checkNotNullParameter(userId, StringLookup.resolveString(5756));
        Intrinsics.checkNotNullParameter(pinCode, StringLookup.resolveString(5757));
        Intrinsics.checkNotNullParameter(sessionToken, StringLookup.resolveString(5758));
    }

    /**
     * The base createSource calls this hook before populate, so only the factor is set here.
     */
    @Override
    protected SCAPrepareRequest createPrepareRequest() {
        SCAPrepareRequest request = new SCAPrepareRequest();
        request.setSecondFactor(FactorType.UNCHOSEN);
        return request;
    }
}
