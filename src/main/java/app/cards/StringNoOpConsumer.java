/*
 * Shared success handler that checks the emitted string is non-null and otherwise ignores it, for
 * calls whose result is not needed.
 */
package app.cards;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import belnora.StringLookup;

final class StringNoOpConsumer implements Consumer {
    public static final StringNoOpConsumer INSTANCE = new StringNoOpConsumer();

    public final void onValue(String value) {
        Intrinsics.checkNotNullParameter(value, StringLookup.resolveString(21942));
    }

    @Override
    public void accept(Object value) {
        onValue((String) value);
    }
}
