/*
 * Final step of the payment-type details chain. It takes the pair of fetched accounts and an
 * ordered id list, and returns new AccountsForPayments whose from and to lists are each reordered
 * by AccountSorter.sortAccountsByOrder against that same id list.
 */
package feature.transfer;

import app.core.AccountSorter;

import dk.weldabex.android.mb1.feature.payment.transfer.model.AccountsForPayments;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

final class FilteredPaymentsMapper implements Function {
    public static final FilteredPaymentsMapper INSTANCE = new FilteredPaymentsMapper();

    private FilteredPaymentsMapper() {
    }

    @Override
    public Object apply(Object o) {
        return filterPayments((Pair) o);
    }

    public final AccountsForPayments filterPayments(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, StringLookup.resolveString(16748));
        Object object = pair.component1();
        // Both halves of the pair are checked, so a null accounts object or a null id list throws
        // before any sorting starts.
        Intrinsics.checkNotNullExpressionValue(object, StringLookup.resolveString(16749));
        AccountsForPayments accountsForPayments = (AccountsForPayments) object;
        Object object2 = pair.component2();
        Intrinsics.checkNotNullExpressionValue(object2, StringLookup.resolveString(16750));
        List prioritizedAccountIds = (List) object2;
        List list = AccountSorter.sortAccountsByOrder(accountsForPayments.getAccountsFrom(), prioritizedAccountIds);
        List list2 = AccountSorter.sortAccountsByOrder(accountsForPayments.getAccountsTo(), prioritizedAccountIds);
        // The result is a new object built from the two sorted lists.
        return new AccountsForPayments(list, list2);
    }
}
