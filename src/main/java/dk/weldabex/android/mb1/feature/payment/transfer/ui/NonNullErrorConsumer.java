/*
 * Error consumer that only checks the throwable it receives is non-null and then drops it, so a
 * stream subscribed with it ends quietly on error and leaves any state unchanged.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import belnora.StringLookup;

final class NonNullErrorConsumer implements Consumer<Throwable> {
    public static final NonNullErrorConsumer INSTANCE = new NonNullErrorConsumer();

    private NonNullErrorConsumer() {
    }

    @Override
    public void accept(Throwable it) {
        checkNonNull(it);
    }

    public final void checkNonNull(Throwable it) {
        Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(18004));
    }
}
