/*
 * RxJava mapping function for the first repository source, working exactly like the second
 * source's mapper. The emitted PensionInfo becomes a PensionResult holding that entry, and mask 2
 * leaves the error null.
 */
package pension.ui;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.letpension.model.PensionInfo;

import belnora.StringLookup;

final class PensionInfoSuccess implements Function {
    public static final PensionInfoSuccess INSTANCE = new PensionInfoSuccess();

    @Override
    public Object apply(Object o) {
        return toSuccess((PensionInfo) o);
    }

    public final PensionResult toSuccess(PensionInfo pensionInfo) {
        Intrinsics.checkNotNullParameter(pensionInfo, StringLookup.get(18382));
        return new PensionResult(pensionInfo, null, 2, null);
    }
}
