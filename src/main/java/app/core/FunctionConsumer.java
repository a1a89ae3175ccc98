/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so that a lambda receives each value, and the
 * function's result is discarded. RxExtensions creates a new one for each subscribeWithConsumer
 * call.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

final class FunctionConsumer implements Consumer {
    private final Function1 callback;

    FunctionConsumer(Function1 resultCallback) {
        Intrinsics.checkNotNullParameter(resultCallback, StringLookup.resolveString(25266));
        this.callback = resultCallback;
    }

    @Override // reactivefunctions.Consumer2
    public final void accept(Object obj) {
        this.callback.invoke(obj);
    }
}
