/*
 * Shared error handler that swallows a Throwable after a null check; supplying it keeps RxJava
 * from sending the error to its global error handler.
 */
package app.cards;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import belnora.StringLookup;

final class ThrowableNoOpConsumer implements Consumer {
    public static final ThrowableNoOpConsumer INSTANCE = new ThrowableNoOpConsumer();

    public final void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(21845));
    }

    @Override
    public void accept(Object value) {
        onError((Throwable) value);
    }
}
