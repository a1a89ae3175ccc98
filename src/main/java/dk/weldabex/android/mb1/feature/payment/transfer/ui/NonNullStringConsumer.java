/*
 * Success consumer that only checks the string it receives is non-null and then drops it;
 * TransferViewModel pairs it with NonNullErrorConsumer when a request's result is not needed.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import belnora.StringLookup;

final class NonNullStringConsumer implements Consumer<String> {
    public static final NonNullStringConsumer INSTANCE = new NonNullStringConsumer();

    private NonNullStringConsumer() {
    }

    @Override
    public void accept(String it) {
        checkNonNull(it);
    }

    public final void checkNonNull(String it) {
        Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(17959));
    }
}
