/*
 * Client for PayApi: each method wraps a call object in an ApiRequest with its own method key and
 * submits it through ApiClientBase.submitCall. Methods returning AsyncResult hand the pending
 * result back, while startSetup and launchTokenize drop it and pass the Activity and request code
 * into their call objects instead.
 */
package wallet;

import android.app.Activity;
import android.content.Context;

import app.cache.key.ApiRequest;
import apiclient.ApiClientBase;
import apiclient.ApiDescriptor;
import payclient.PayApi;
import payclient.PayClient;
import paymodel.TokenizationRequest;
import tasks.AsyncResult;

public final class WalletClient extends ApiClientBase implements PayClient {
    public WalletClient(Context context) {
        super(context, PayApi.API, ApiDescriptor.Options.NONE, ApiClientBase.Settings.DEFAULT);
    }

    @Override
    public final AsyncResult checkReadiness() {
        return submitCall(ApiRequest.newBuilder().setHandler(new ReadinessCheckCall(this)).setMethodKey(2103).build());
    }

    @Override
    public final void startSetup(Activity activity, int i) {
        submitCall(ApiRequest.newBuilder().setHandler(new SetupCall(activity, i)).setMethodKey(2112).build());
    }

    @Override
    public final AsyncResult requestPaymentData(int i, String str) {
        return submitCall(ApiRequest.newBuilder().setHandler(new PaymentDataCall(this, i, str)).setMethodKey(2102).build());
    }

    @Override
    public final void launchTokenize(Activity activity, TokenizationRequest request, int i) {
        // Argument order differs from the interface method: TokenizeCall takes the request first,
        // then the activity and request code.
        submitCall(ApiRequest.newBuilder().setHandler(new TokenizeCall(request, activity, i)).setMethodKey(2106).build());
    }

    @Override
    public final AsyncResult fetchCredentials() {
        return submitCall(ApiRequest.newBuilder().setHandler(new CredentialsCall(this)).setMethodKey(2109).build());
    }
}
