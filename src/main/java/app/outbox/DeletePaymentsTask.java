/*
 * Turns one outbox delete request into a reactive use case. The constructor checks the context and
 * request for null and keeps the request. createSource, which the AbstractRxUseCase base calls,
 * fetches OutboxApi through getService and returns that API's deletePayments Completable for the
 * stored request.
 */
package app.outbox;

import app.rxbase.AbstractRxUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Completable;

import android.content.Context;

import dk.weldabex.android.mb1.feature.outbox.common.model.DeletePaymentsRequest;

import outboxapi.OutboxApi;

import belnora.StringLookup;

public final class DeletePaymentsTask extends AbstractRxUseCase {
    private final DeletePaymentsRequest request;

    public DeletePaymentsTask(Context context, DeletePaymentsRequest request) {
        super(context, false, 2, null);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(205));
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(206));
        this.request = request;
    }

    @Override // app.rxbase.AbstractRxUseCase
    public Completable createSource() {
        Completable id = ((OutboxApi) getService(OutboxApi.class)).deletePayments(request);
        // The check throws if the API hands back null, so the base never receives a null source.
        Intrinsics.checkNotNullExpressionValue(id, StringLookup.resolveString(207));
        return id;
    }
}
