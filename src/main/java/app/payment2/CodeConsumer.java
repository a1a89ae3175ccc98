/*
 * Success handler for the scanned-code submission. It only checks that the emitted value is
 * non-null, throwing otherwise, and does nothing else with it.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import belnora.StringLookup;

final class CodeConsumer implements Consumer {
    public static final CodeConsumer INSTANCE = new CodeConsumer();

    CodeConsumer() {
    }

    public final void checkCode(String code) {
        Intrinsics.checkNotNullParameter(code, StringLookup.resolveString(6040));
    }

    @Override
    public void accept(Object obj) {
        checkCode((String) obj);
    }
}
