package feature.transfer;

import dk.weldabex.android.mb1.feature.payment.transfer.model.AccountsForPayments;

import functions.Function;

import java.util.List;

import kotlin.Pair;

import kotlinjvm.Intrinsics;

import belnora.StringLookup;

import tuples.TuplesKt;

/**
 * Pairs the fixed accounts with the freshly loaded id order after the stored order was refreshed.
 */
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
        Intrinsics.checkNotNullParameter(accountIds, StringLookup.resolveString(5206));
        return TuplesKt.to(this.$accountsForPayments, accountIds);
    }
}
