/*
 * Rx mapping function that turns a list into Boolean true when it holds at least one element;
 * TrustedDomainChecker maps its domain-list stream through the shared INSTANCE.
 */
package app.banks;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import belnora.StringLookup;

final class NonEmptyListPredicate implements Function {
    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate();

    NonEmptyListPredicate() {
    }

    @Override
    public Object apply(Object obj) {
        // The cast expects the stream to carry lists, so any other element type fails here with a
        // ClassCastException.
        return isNotEmpty((List) obj);
    }

    public final Boolean isNotEmpty(List list) {
        Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(20951));
        return Boolean.valueOf(!list.isEmpty());
    }
}
