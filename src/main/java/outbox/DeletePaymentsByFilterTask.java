/*
 * Wraps one delete-by-filter call as a source handled by AbstractErrorHandler: createSource looks
 * up PaymentsApi through the base class and returns the Single built from the request given at
 * construction.
 */
package outbox;

import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import app.rxbase.AbstractErrorHandler;

import dk.weldabex.android.mb1.feature.outbox.common.model.DeletePaymentsByFilterRequest;

import paymentsmodel.DeletePaymentsResult;
import paymentsapi.PaymentsApi;

public final class DeletePaymentsByFilterTask extends AbstractErrorHandler {

    private final DeletePaymentsByFilterRequest request;

    public DeletePaymentsByFilterTask(Context context, DeletePaymentsByFilterRequest _request) {
        super(context);
        this.request = _request;
    }

    @Override
    public Single createSource() {
        // The call is created but not subscribed here; whoever subscribes to the returned Single
        // starts it.
        Single<DeletePaymentsResult> call = ((PaymentsApi) getService(PaymentsApi.class)).deletePaymentsByFilter(request);

        return call;
    }
}
