/*
 * Zip combiner for the payment-type details request. It receives the fetched AccountsForPayments,
 * the id order kept in ListPreferences and the ids read from the account database, then pairs the
 * accounts with one of the two id lists.
 */
package feature.transfer;

import dk.weldabex.android.mb1.feature.payment.transfer.model.AccountsForPayments;

import io.reactivex.rxjava3.functions.Function3;

import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

import kotlin.TuplesKt;

final class PaymentAccountsMerger implements Function3 {
    public static final PaymentAccountsMerger INSTANCE = new PaymentAccountsMerger();

    private PaymentAccountsMerger() {
    }

    @Override
    public Object apply(Object o, Object o1, Object o2) {
        return combine((AccountsForPayments) o, (List) o1, (List) o2);
    }

    /**
     * Example: an empty stored list and a database list [a, b] give (selection, [a, b]). Any
     * non-empty stored list wins, even when the database holds more ids.
     */
    public final Pair combine(AccountsForPayments selection, List storedAccountsFrom, List clientAccounts) {
        Intrinsics.checkNotNullParameter(selection, StringLookup.resolveString(19860));
        Intrinsics.checkNotNullParameter(storedAccountsFrom, StringLookup.resolveString(19861));
        Intrinsics.checkNotNullParameter(clientAccounts, StringLookup.resolveString(19862));
        // Without a stored order, the order from the database is used.
        return TuplesKt.to(selection, storedAccountsFrom.isEmpty() ? clientAccounts : storedAccountsFrom);
    }
}
