/*
 * Pairs a fixed AccountsForPayments, captured at construction, with each id list it receives.
 * TransferRepository uses it after reloading account ids, so the accounts travel on with the fresh
 * order.
 */
package feature.transfer;

import dk.weldabex.android.mb1.feature.payment.transfer.model.AccountsForPayments;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

import kotlin.TuplesKt;

final class PaymentPairer implements Function {
    final AccountsForPayments $accountsForPayments;

    PaymentPairer(AccountsForPayments accountsForPayments) {
        this.$accountsForPayments = accountsForPayments;
    }

    @Override
    public Object apply(Object o) {
        return pairWithPayments((List) o);
    }

    public final Pair pairWithPayments(List accountIds) {
        // A null list throws here; otherwise the list is placed in the pair as given.
        Intrinsics.checkNotNullParameter(accountIds, StringLookup.resolveString(5206));
        return TuplesKt.to(this.$accountsForPayments, accountIds);
    }
}
