/*
 * Wraps a list of annotation descriptors as an Annotations set. Iteration, emptiness and toString
 * go straight to the list, while lookup by name uses the shared linear search in
 * Annotations.DefaultImpls, which walks this object's own iterator.
 */
package app.annotations;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import static belnora.StringLookup.resolveString;

public final class AnnotationList implements Annotations {
    private final List annotations;

    public AnnotationList(List annotations) {
        Intrinsics.checkNotNullParameter(annotations, resolveString(26097));
        this.annotations = annotations;
    }

    @Override
    public AnnotationDescriptor findAnnotation(FqName fqName) {
        // The first descriptor in list order whose name equals fqName wins; later duplicates are
        // never returned.
        AnnotationDescriptor found = Annotations.DefaultImpls.findAnnotation(this, fqName);

        return found;
    }

    @Override
    public boolean isEmpty() {
        return this.annotations.isEmpty();
    }

    @Override
    public boolean hasAnnotation(FqName fqName) {
        boolean found = Annotations.DefaultImpls.hasAnnotation(this, fqName);

        return found;
    }

    @Override
    public Iterator iterator() {
        return this.annotations.iterator();
    }

    @Override
    public String toString() {
        String text = this.annotations.toString();

        return text;
    }
}
