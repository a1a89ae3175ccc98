/*
 * Requests group payment totals narrowed by an optional filter. createSource pulls the customer
 * id, account id and status number out of the FilterConfig and passes them to
 * OutboxApi.getGroupTotals, which it gets from the base class's getService. It returns the
 * resulting Single without subscribing.
 */
package app.outbox2;

import app.rxbase.AbstractErrorHandler;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import dk.weldabex.android.mb1.feature.outbox.filter.model.Account;
import dk.weldabex.android.mb1.feature.outbox.filter.model.Customer;
import dk.weldabex.android.mb1.feature.outbox.filter.model.FilterConfig;
import dk.weldabex.android.mb1.feature.outbox.filter.model.Status;
import dk.weldabex.android.mb1.feature.outbox.grouppaymentoverview.model.GetGroupTotalsResponse;

import outboxapi.OutboxApi;

import belnora.StringLookup;

public final class GroupTotalsLoader extends AbstractErrorHandler {

    /**
     * This may be null. A null config, or any null part of it, sends null for that query value.
     */
    private final FilterConfig filterConfig;

    public GroupTotalsLoader(Context context, FilterConfig filterConfig) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(24794));
        this.filterConfig = filterConfig;
    }

    @Override
    public Single createSource() {
        OutboxApi api = (OutboxApi) getService(OutboxApi.class);
        FilterConfig config = this.filterConfig;
        // Each value comes from its own null-safe chain. For example, a config whose status is
        // null still passes its customer and account ids, with statusNumber null.
        Customer customer = config != null ? config.getCustomer() : null;
        String customerId = customer != null ? customer.getCustomerId() : null;

        FilterConfig config2 = this.filterConfig;
        Account account = config2 != null ? config2.getAccount() : null;
        String accountId = account != null ? account.getAccountId() : null;

        FilterConfig config3 = this.filterConfig;
        Status status = config3 != null ? config3.getStatus() : null;
        Integer statusNumber = status != null ? status.getStatusNumber() : null;

        Single<GetGroupTotalsResponse> totals = api.getGroupTotals(customerId, accountId, statusNumber);
        Intrinsics.checkNotNullExpressionValue(totals, StringLookup.resolveString(24795));
        return totals;
    }

}
