/*
 * Wraps one payment-details request as an error-handled call. The constructor stores the request.
 * Later, createSource gets the OutboxApi service through getService and asks it for the details at
 * the request's URL details. It returns the resulting RxJava Single.
 */
package app.outbox.details;

import app.rxbase.AbstractErrorHandler;

import outboxapi.OutboxApi;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import dk.weldabex.android.mb1.feature.outbox.details.model.GetPaymentDetailsRequest;
import dk.weldabex.android.mb1.feature.outbox.details.model.GetPaymentDetailsResponse;

import belnora.StringLookup;

public final class PaymentDetailsCall extends AbstractErrorHandler {
    private final GetPaymentDetailsRequest request;


    public Single createSource() {
        Single<GetPaymentDetailsResponse> source = ((OutboxApi)getService(OutboxApi.class)).getPaymentDetails(this.request.getUrlDetails());
        // Kotlin's Intrinsics check throws NullPointerException if the service returned null
        // instead of a Single.
        Intrinsics.checkNotNullExpressionValue(source, StringLookup.resolveString(10071));
        return source;
    }

    public PaymentDetailsCall(Context context, GetPaymentDetailsRequest request) {
        super(context);
        // The context goes to the superclass before it is null-checked; the request is checked
        // before it is stored.
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(10069));
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(10070));
        this.request = request;
    }
}
