/*
 * Singleton Rx error consumer used by PushSubscribeTask. accept casts the value to Throwable and
 * logs a fixed message under that task's tag. The throwable's own details are not included in the
 * log.
 */
package push;

import app.logging.AppLog;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

final class SubscribeErrorHandler implements Consumer {
    public static final SubscribeErrorHandler INSTANCE = new SubscribeErrorHandler();

    public final void logError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(14413));
        AppLog.logDebug(PushSubscribeTask.getTag(), StringLookup.resolveString(14414));
    }

    @Override
    public void accept(Object p) {
        logError((Throwable) p);
    }
}
