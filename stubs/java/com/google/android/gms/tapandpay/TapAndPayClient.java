/*
 * Stand-in for tap-and-pay's client (play-services-tapandpay is not served): the phone's wallet
 * app can't be had. It keeps a plain in-memory wallet: whether one exists, the phone's hardware id
 * and the state of each token pushed to it. The calls that open the wallet app (createWallet,
 * pushTokenize) start an activity for a result with an intent that names the request, as the
 * wallet app's screens would; whoever plays the user answers that result.
 */
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class TapAndPayClient {
    /** Status codes of tap-and-pay's TapAndPayStatusCodes that the stand-in answers with. */
    public static final int TAP_AND_PAY_NO_ACTIVE_WALLET = 15002;
    public static final int TAP_AND_PAY_TOKEN_NOT_FOUND = 15003;

    public static final String ACTION_CREATE_WALLET = "com.google.android.gms.tapandpay.CREATE_WALLET";
    public static final String ACTION_PUSH_TOKENIZE = "com.google.android.gms.tapandpay.PUSH_TOKENIZE";

    private String activeWalletId;
    private final String stableHardwareId = "stand-in-hardware";
    private final Map<String, Integer> tokenStates = new LinkedHashMap<>();
    private PushTokenizeRequest lastPushTokenizeRequest;

    TapAndPayClient() {
    }

    public Task<String> getActiveWalletId() {
        if (activeWalletId == null) {
            return Tasks.forException(new ApiException(new Status(TAP_AND_PAY_NO_ACTIVE_WALLET)));
        }
        return Tasks.forResult(activeWalletId);
    }

    public Task<String> getStableHardwareId() {
        return Tasks.forResult(stableHardwareId);
    }

    public Task<TokenStatus> getTokenStatus(int tokenServiceProvider, String issuerTokenId) {
        Integer state = tokenStates.get(issuerTokenId);
        if (state == null) {
            return Tasks.forException(new ApiException(new Status(TAP_AND_PAY_TOKEN_NOT_FOUND)));
        }
        return Tasks.forResult(new TokenStatus(state, true));
    }

    /** Opens the wallet app to set up a wallet; the wallet exists once that screen answers OK. */
    public void createWallet(Activity activity, int requestCode) {
        activeWalletId = "stand-in-wallet";
        activity.startActivityForResult(new Intent(ACTION_CREATE_WALLET), requestCode);
    }

    /** Opens the wallet app to add the card the request describes. */
    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        lastPushTokenizeRequest = request;
        activity.startActivityForResult(new Intent(ACTION_PUSH_TOKENIZE), requestCode);
    }

    // What the wallet holds, for the one who plays the phone (tests).
    public void putToken(String issuerTokenId, int tokenState) {
        tokenStates.put(issuerTokenId, tokenState);
    }

    public PushTokenizeRequest getLastPushTokenizeRequest() {
        return lastPushTokenizeRequest;
    }

    public void reset() {
        activeWalletId = null;
        tokenStates.clear();
        lastPushTokenizeRequest = null;
    }
}
