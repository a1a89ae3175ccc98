/*
 * Log-in step that marks its request with the SCA-token second factor and attaches an SCAToken
 * given at construction. ScaLoginAction populates and sends the request, stores a successful
 * response into the mobile user and resets the scope on error. The two public constructors choose
 * between the device-name flow and the PIN-and-session-token flow, passing null for the unused
 * pair.
 */
package app.sca.login;

import kotlin.jvm.internal.Intrinsics;

import app.notice.BaseActivity;

import android.content.Context;

import dk.weldabex.android.mb1.feature.login.login.model.FactorType;
import dk.weldabex.android.mb1.feature.login.login.model.SCALoginRequest;
import dk.weldabex.android.mb1.feature.login.login.model.SCAToken;

import belnora.StringLookup;

public final class ScaTokenLogin extends ScaLoginAction {

    /**
     * Required non-null by both public constructors, and attached unchanged to every request that
     * createRequest builds.
     */
    private final SCAToken scaToken;

    private ScaTokenLogin(Context context, BaseActivity sessionRepository, String userId, String deviceName, String pinCode, String sessionToken, SCAToken scaToken) {
        super(context, sessionRepository, userId, deviceName, pinCode, sessionToken);
        this.scaToken = scaToken;
    }

    /**
     * Device-name flow: pinCode and sessionToken reach the base class as null.
     */
    public ScaTokenLogin(Context context, BaseActivity sessionRepository, String userId, String deviceName, SCAToken scaToken) {
        this(context, sessionRepository, userId, deviceName, null, null, scaToken);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(5902));
        Intrinsics.checkNotNullParameter(sessionRepository, StringLookup.resolveString(5903));
        Intrinsics.checkNotNullParameter(userId, StringLookup.resolveString(5904));
        Intrinsics.checkNotNullParameter(deviceName, StringLookup.resolveString(5905));
        Intrinsics.checkNotNullParameter(scaToken, StringLookup.resolveString(5906));
    }

    /**
     * PIN flow: deviceName reaches the base class as null, while pinCode, sessionToken and
     * scaToken are required.
     */
    public ScaTokenLogin(Context context, BaseActivity sessionRepository, String userId, String pinCode, String sessionToken, SCAToken scaToken) {
        this(context, sessionRepository, userId, null, pinCode, sessionToken, scaToken);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(5907));
        Intrinsics.checkNotNullParameter(sessionRepository, StringLookup.resolveString(5908));
        Intrinsics.checkNotNullParameter(userId, StringLookup.resolveString(5909));
        Intrinsics.checkNotNullParameter(pinCode, StringLookup.resolveString(5910));
        Intrinsics.checkNotNullParameter(sessionToken, StringLookup.resolveString(5911));
        Intrinsics.checkNotNullParameter(scaToken, StringLookup.resolveString(5912));
    }

    @Override
    protected SCALoginRequest createRequest() {
        SCALoginRequest request = new SCALoginRequest();
        request.setSecondFactor(FactorType.SCATOKEN);
        request.setScaToken(this.scaToken);
        return request;
    }
}
