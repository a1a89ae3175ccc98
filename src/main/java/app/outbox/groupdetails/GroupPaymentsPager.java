/*
 * Loads the payments of one group page by page for AbstractPaginatedLoader. fetchPage calls
 * OutboxApi.fetchGroupPayments with the group id, the optional customer, account and status
 * filters, and the browse id of the requested page. Each response is read back through
 * extractItems and extractNextPage, which forward by way of itemsOf and nextBrowseIdOf to
 * extractPayments and extractBrowseId.
 */
package app.outbox.groupdetails;

import app.rxbase.AbstractPaginatedLoader;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import dk.weldabex.android.mb1.feature.outbox.common.model.Payment;
import dk.weldabex.android.mb1.feature.outbox.filter.model.Account;
import dk.weldabex.android.mb1.feature.outbox.filter.model.Customer;
import dk.weldabex.android.mb1.feature.outbox.filter.model.FilterConfig;
import dk.weldabex.android.mb1.feature.outbox.filter.model.Status;
import dk.weldabex.android.mb1.feature.outbox.groupdetails.model.GetGroupPaymentsResponse;

import java.util.List;

import outboxapi.OutboxApi;

import belnora.StringLookup;

public final class GroupPaymentsPager extends AbstractPaginatedLoader {
    private final Context context;
    private final String groupId;
    /**
     * May be null, in which case every filter value sent is null.
     */
    private final FilterConfig filterConfig;

    public GroupPaymentsPager(Context context, String groupId, FilterConfig filterConfig) {
        super(context, false, 2, null);
        Intrinsics.checkNotNullParameter(context, StringLookup.string(9669));
        // filterConfig is deliberately left without a null check, unlike context and groupId,
        // because a missing filter is allowed.
        Intrinsics.checkNotNullParameter(groupId, StringLookup.string(9670));
        this.context = context;
        this.groupId = groupId;
        this.filterConfig = filterConfig;
    }

    @Override
    public Single fetchPage(Integer browseId) {
        OutboxApi service = getService(OutboxApi.class);
        String groupId = this.groupId;
        FilterConfig filterConfig = this.filterConfig;
        Integer statusNumber = null;
        Customer customer;
        // Each filter value is null when the config or that part of it is absent. For example, a
        // config with only a status set sends a null customer id, a null account id and that
        // status number.
        String customerId = (filterConfig == null || (customer = filterConfig.getCustomer()) == null) ? null : customer.getCustomerId();
        FilterConfig filterConfig2 = this.filterConfig;
        Account account;
        String accountId = (filterConfig2 == null || (account = filterConfig2.getAccount()) == null) ? null : account.getAccountId();
        FilterConfig filterConfig3 = this.filterConfig;
        Status status;
        if (!(filterConfig3 == null || (status = filterConfig3.getStatus()) == null)) {
            statusNumber = status.getStatusNumber();
        }
        // browseId is forwarded exactly as given, and it may be null.
        Single<GetGroupPaymentsResponse> fetchGroupPayments = service.fetchGroupPayments(groupId, customerId, accountId, statusNumber, browseId);
        Intrinsics.checkNotNullExpressionValue(fetchGroupPayments, StringLookup.string(9671));
        return fetchGroupPayments;
    }

    public List extractPayments(GetGroupPaymentsResponse getGroupPaymentsResponse) {
        Intrinsics.checkNotNullParameter(getGroupPaymentsResponse, StringLookup.string(9672));
        List<Payment> payments = getGroupPaymentsResponse.getPayments();
        Intrinsics.checkNotNullExpressionValue(payments, StringLookup.string(9673));
        return payments;
    }

    public Integer extractBrowseId(GetGroupPaymentsResponse getGroupPaymentsResponse) {
        Intrinsics.checkNotNullParameter(getGroupPaymentsResponse, StringLookup.string(9674));
        // Unlike the payments list, the browse id is returned without a null check.
        return getGroupPaymentsResponse.getBrowseId();
    }

    @Override
    public List itemsOf(Object response) {
        // The response must be a GetGroupPaymentsResponse, or the cast throws ClassCastException.
        return extractPayments((GetGroupPaymentsResponse) response);
    }

    @Override
    public Integer nextBrowseIdOf(Object response) {
        return extractBrowseId((GetGroupPaymentsResponse) response);
    }

    @Override
    public List extractItems(Object response) {
        return itemsOf(response);
    }

    @Override
    public Integer extractNextPage(Object response) {
        return nextBrowseIdOf(response);
    }
}
