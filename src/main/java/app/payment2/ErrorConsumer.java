/*
 * Error handler for the code submission. It null-checks the Throwable and otherwise drops it, so
 * errors are not passed on to RxJava's default error handling.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import belnora.StringLookup;

final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    ErrorConsumer() {
    }

    public final void checkError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(5913));
    }

    @Override
    public void accept(Object obj) {
        checkError((Throwable) obj);
    }
}
