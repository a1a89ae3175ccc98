package app.outbox.details;

import app.rxbase.AbstractErrorHandler;

import outboxapi.OutboxApi;

import runtime.Intrinsics;

import T8.o_2;

import android.content.Context;

import dk.weldabex.android.mb1.feature.outbox.details.model.GetPaymentDetailsRequest;
import dk.weldabex.android.mb1.feature.outbox.details.model.GetPaymentDetailsResponse;

import belnora.StringLookup;

/**
 * Error-handled call that fetches payment details from the URL held in the request.
 */
public final class PaymentDetailsCall extends AbstractErrorHandler {
    private final GetPaymentDetailsRequest request;


    public o_2 createSource() {
        // The request is fixed at construction, so every source created here hits the same URL.
        o_2<GetPaymentDetailsResponse> source = ((OutboxApi)getService(OutboxApi.class)).getPaymentDetails(this.request.getUrlDetails());
        // Fails fast when the service returns null instead of a source.
        Intrinsics.d(source, StringLookup.resolveString(10071));
        return source;
    }

    public PaymentDetailsCall(Context context, GetPaymentDetailsRequest request) {
        Intrinsics.e(context, StringLookup.resolveString(10069));
        Intrinsics.e(request, StringLookup.resolveString(10070));
        super(context);
        this.request = request;
    }
}
