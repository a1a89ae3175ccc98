/*
 * RxJava mapping function for the second repository source. It wraps each emitted PensionInfo in a
 * PensionResult whose mask 2 clears the error slot, so the result carries the entry and a null
 * error.
 */
package pension.ui;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.letpension.model.PensionInfo;

import belnora.StringLookup;

final class PensionInfoEntry implements Function {
    public static final PensionInfoEntry INSTANCE = new PensionInfoEntry();

    @Override
    public Object apply(Object o) {
        return toSuccess((PensionInfo) o);
    }

    public final PensionResult toSuccess(PensionInfo pensionInfo) {
        Intrinsics.checkNotNullParameter(pensionInfo, StringLookup.get(18412));
        return new PensionResult(pensionInfo, null, 2, null);
    }
}
