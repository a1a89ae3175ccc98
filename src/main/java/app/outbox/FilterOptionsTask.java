/*
 * Serves the outbox filter options as a Single, built on the AbstractErrorHandler base. The
 * constructor keeps one flag, includeArchived. createSource fetches OutboxApi through getService
 * and passes that flag unchanged to getFilterOptions. It returns the resulting Single of
 * GetFilterOptionsResponse and throws if the API returns null.
 */
package app.outbox;

import app.rxbase.AbstractErrorHandler;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import dk.weldabex.android.mb1.feature.outbox.common.model.GetFilterOptionsResponse;

import outboxapi.OutboxApi;

import belnora.StringLookup;

public final class FilterOptionsTask extends AbstractErrorHandler {
    private final boolean includeArchived;

    public FilterOptionsTask(Context context, boolean includeArchived) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(237));
        this.includeArchived = includeArchived;
    }

    @Override // app.rxbase.AbstractErrorHandler
    public Single createSource() {
        Single<GetFilterOptionsResponse> single = ((OutboxApi) getService(OutboxApi.class)).getFilterOptions(includeArchived);
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.resolveString(238));
        return single;
    }
}
