/*
 * Log-in step that marks its request with the postpone second factor and attaches a Postpone value
 * given at construction. ScaLoginAction fills in the user, signing intent, deep-link URL and
 * credentials, sends the request, stores a successful result and clears the scope on failure. One
 * public constructor serves the device-name flow and the other the PIN-and-session-token flow, and
 * each passes null for the other flow's pair.
 */
package app.sca.login;

import kotlin.jvm.internal.Intrinsics;

import app.notice.BaseActivity;

import android.content.Context;

import dk.weldabex.android.mb1.feature.login.login.model.FactorType;
import dk.weldabex.android.mb1.feature.login.login.model.Postpone;
import dk.weldabex.android.mb1.feature.login.login.model.SCALoginRequest;

import belnora.StringLookup;

public final class PostponeScaLogin extends ScaLoginAction {
    /**
     * Required non-null by both public constructors, and attached unchanged to every request that
     * createRequest builds.
     */
    private final Postpone postpone;

    private PostponeScaLogin(Context context, BaseActivity sessionRepository, String userId, String deviceName, String pinCode, String sessionToken, Postpone postpone) {
        super(context, sessionRepository, userId, deviceName, pinCode, sessionToken);
        this.postpone = postpone;
    }

    /**
     * Device-name flow: pinCode and sessionToken reach the base class as null.
     */
    public PostponeScaLogin(Context context, BaseActivity sessionRepository, String userId, String deviceName, Postpone postpone) {
        this(context, sessionRepository, userId, deviceName, null, null, postpone);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(6028));
        Intrinsics.checkNotNullParameter(sessionRepository, StringLookup.resolveString(6029));
        Intrinsics.checkNotNullParameter(userId, StringLookup.resolveString(6030));
        Intrinsics.checkNotNullParameter(deviceName, StringLookup.resolveString(6031));
        Intrinsics.checkNotNullParameter(postpone, StringLookup.resolveString(6032));
    }

    /**
     * PIN flow: deviceName reaches the base class as null, while pinCode, sessionToken and
     * postpone are required.
     */
    public PostponeScaLogin(Context context, BaseActivity sessionRepository, String userId, String pinCode, String sessionToken, Postpone postpone) {
        this(context, sessionRepository, userId, null, pinCode, sessionToken, postpone);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(6033));
        Intrinsics.checkNotNullParameter(sessionRepository, StringLookup.resolveString(6034));
        Intrinsics.checkNotNullParameter(userId, StringLookup.resolveString(6035));
        Intrinsics.checkNotNullParameter(pinCode, StringLookup.resolveString(6036));
        Intrinsics.checkNotNullParameter(sessionToken, StringLookup.resolveString(6037));
        Intrinsics.checkNotNullParameter(postpone, StringLookup.resolveString(6038));
    }

    /**
     * Builds a new request on each call. The base class then hands it to populate with the user
     * and credential values, so only the fields tied to this factor belong here.
     */
    @Override
    protected SCALoginRequest createRequest() {
        SCALoginRequest request = new SCALoginRequest();
        request.setSecondFactor(FactorType.POSTPONE);
        request.setPostpone(this.postpone);
        return request;
    }
}
