/*
 * Zip combiner that joins the two per-source results into one list, first source first. The view
 * model's consumer thus sees both outcomes together, and this order makes the first error win when
 * both sources fail.
 */
package pension.ui;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

import kotlin.collections.CollectionsKt;

import belnora.StringLookup;

final class ResultCombiner implements BiFunction {
    public static final ResultCombiner INSTANCE = new ResultCombiner();

    @Override
    public Object apply(Object o, Object o1) {
        return combine((PensionResult) o, (PensionResult) o1);
    }

    public final List<PensionResult> combine(PensionResult pensionResult, PensionResult pensionResult2) {
        Intrinsics.checkNotNullParameter(pensionResult, StringLookup.get(18421));
        Intrinsics.checkNotNullParameter(pensionResult2, StringLookup.get(18422));
        return CollectionsKt.listOf(new PensionResult[]{pensionResult, pensionResult2});
    }
}
