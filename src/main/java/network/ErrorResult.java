/*
 * Emits one mapped error as a success value: subscribe runs ServiceExceptionMapper.mapThrowable on
 * the stored throwable with the stored flag and hands the result to the emitter.
 */
package network;

import android.content.Context;

import async.ResultEmitter;
import async.ResultOnSubscribe;

import belnora.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult implements ResultOnSubscribe {
    private final Context context;
    private final boolean mapErrors;
    private final Throwable throwable;

    public ErrorResult(Context context, Throwable throwable, boolean mapErrors) {
        Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(4302));
        this.context = context;
        this.throwable = throwable;
        this.mapErrors = mapErrors;
    }

    @Override
    public void subscribe(ResultEmitter resultEmitter) {
        Intrinsics.checkNotNullParameter(resultEmitter, StringLookup.resolveString(4303));
        Object result = null;
        Context context = this.context;
        if (context != null) {
            result = ServiceExceptionMapper.mapThrowable(this.throwable, context, this.mapErrors);
        }
        // Without a context no mapping takes place, and the emitter receives null.
        resultEmitter.onSuccess(result);
    }
}
