/*
 * Combines two annotation sets and skips the wrapper when either is empty: merge(EMPTY, x) returns
 * x itself, and only two non-empty sets become a CompositeAnnotations of a then b.
 */
package app.annotations;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;

import static belnora.StringLookup.resolveString;

public abstract class AnnotationsMerger {

    public static final Annotations merge(Annotations a, Annotations b) {
        Intrinsics.checkNotNullParameter(a, resolveString(26032));
        Intrinsics.checkNotNullParameter(b, resolveString(26033));
        return a.isEmpty() ? b : b.isEmpty() ? a : new CompositeAnnotations(a, b);
    }
}
