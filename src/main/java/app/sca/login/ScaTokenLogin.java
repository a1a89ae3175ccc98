package app.sca.login;

import C9.j_2;

import app.notice.BaseActivity;

import android.content.Context;

import dk.weldabex.android.mb1.feature.login.login.model.FactorType;
import dk.weldabex.android.mb1.feature.login.login.model.SCALoginRequest;
import dk.weldabex.android.mb1.feature.login.login.model.SCAToken;

import belnora.StringLookup;

/**
 * Login whose second factor is SCATOKEN, carrying the stored SCAToken in the request.
 */
public final class ScaTokenLogin extends ScaLoginAction {

    private final SCAToken scaToken;

    /**
     * Stores every field; the public constructors decide whether deviceName or the pin pair is
     * null.
     */
    private ScaTokenLogin(Context context, BaseActivity sessionRepository, String userId, String deviceName, String pinCode, String sessionToken, SCAToken scaToken) {
        super(context, sessionRepository, userId, deviceName, pinCode, sessionToken);
        this.scaToken = scaToken;
    }

    /**
     * Device-name variant: pinCode and sessionToken are sent as null.
     */
    public ScaTokenLogin(Context context, BaseActivity sessionRepository, String userId, String deviceName, SCAToken scaToken) {
        this(context, sessionRepository, userId, deviceName, null, null, scaToken);
        j_2.e(context, StringLookup.resolveString(5902));
        j_2.e(sessionRepository, StringLookup.resolveString(5903));
        j_2.e(userId, StringLookup.resolveString(5904));
        j_2.e(deviceName, StringLookup.resolveString(5905));
        j_2.e(scaToken, StringLookup.resolveString(5906));
    }

    /**
     * PIN variant: deviceName is sent as null.
     */
    public ScaTokenLogin(Context context, BaseActivity sessionRepository, String userId, String pinCode, String sessionToken, SCAToken scaToken) {
        this(context, sessionRepository, userId, null, pinCode, sessionToken, scaToken);
        j_2.e(context, StringLookup.resolveString(5907));
        j_2.e(sessionRepository, StringLookup.resolveString(5908));
        j_2.e(userId, StringLookup.resolveString(5909));
        j_2.e(pinCode, StringLookup.resolveString(5910));
        j_2.e(sessionToken, StringLookup.resolveString(5911));
        j_2.e(scaToken, StringLookup.resolveString(5912));
    }

    @Override
    protected SCALoginRequest createRequest() {
        // A new request on every call, so one instance can build several.
        SCALoginRequest request = new SCALoginRequest();
        request.setSecondFactor(FactorType.SCATOKEN);
        request.setScaToken(this.scaToken);
        return request;
    }
}
