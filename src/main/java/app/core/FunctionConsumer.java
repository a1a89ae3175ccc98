package app.core;

import jvmfunctions.ResultCallback;
import reactivefunctions.Consumer2;

import jvminternal.Intrinsics;

import belnora.StringLookup;

/**
 * Adapts a ResultCallback to an Rx consumer, ignoring the callback's return value.
 */
final class FunctionConsumer implements Consumer2 {
    private final ResultCallback callback;

    FunctionConsumer(ResultCallback resultCallback) {
        Intrinsics.checkNotNullParameter(resultCallback, StringLookup.resolveString(25266));
        this.callback = resultCallback;
    }

    @Override // reactivefunctions.Consumer2
    public final void accept(Object obj) {
        this.callback.invoke(obj);
    }
}
