/*
 * Presents a view of another Annotations set, limited to names that a condition function accepts.
 * Nothing is copied on construction; each call consults the delegate again, and iterator builds a
 * fresh list of the matching descriptors. findAnnotation and hasAnnotation test the requested name
 * against the condition first and only then ask the delegate. The negated flag is read only by
 * isEmpty.
 */
package app.annotations;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import static belnora.StringLookup.resolveString;

public final class FilteredAnnotations implements Annotations {
    private final Annotations delegate;
    private final boolean negated;
    private final Function1 condition;

    public FilteredAnnotations(Annotations delegate, boolean negated, Function1 condition) {
        Intrinsics.checkNotNullParameter(delegate, resolveString(26036));
        Intrinsics.checkNotNullParameter(condition, resolveString(26037));
        this.delegate = delegate;
        this.negated = negated;
        this.condition = condition;
    }

    public FilteredAnnotations(Annotations delegate, Function1 condition) {
        this(delegate, false, condition);
        Intrinsics.checkNotNullParameter(delegate, resolveString(26034));
        Intrinsics.checkNotNullParameter(condition, resolveString(26035));
    }

    /**
     * Descriptors without a resolvable name are excluded before the condition runs, so the
     * condition only ever receives non-null names.
     */
    private final boolean matches(AnnotationDescriptor annotationDescriptor) {
        FqName fqName = annotationDescriptor.getFqName();
        return fqName != null && ((Boolean) this.condition.invoke(fqName)).booleanValue();
    }

    @Override
    public AnnotationDescriptor findAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, resolveString(26038));
        // A name the condition rejects returns null without consulting the delegate, even if the
        // delegate holds that annotation.
        if (((Boolean) this.condition.invoke(fqName)).booleanValue()) {
            return this.delegate.findAnnotation(fqName);
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        Annotations annotations = this.delegate;
        boolean unfilteredHas = false;
        // An empty Collection delegate skips the scan; otherwise the loop stops at the first
        // descriptor that passes matches.
        if (!(annotations instanceof Collection) || !((Collection) annotations).isEmpty()) {
            Iterator it = annotations.iterator();
            while (it.hasNext()) {
                if (matches((AnnotationDescriptor) it.next())) {
                    unfilteredHas = true;
                    break;
                }
            }
        }
        // With negated set, the scan result is inverted before it is returned.
        if (this.negated) {
            return !unfilteredHas;
        }
        return unfilteredHas;
    }

    @Override
    public Iterator iterator() {
        // The list is built at call time, so changes to the delegate after this call do not show
        // in the returned iterator.
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.delegate) {
            if (matches((AnnotationDescriptor) obj)) {
                arrayList.add(obj);
            }
        }
        return arrayList.iterator();
    }

    @Override
    public boolean hasAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, resolveString(26039));
        if (((Boolean) this.condition.invoke(fqName)).booleanValue()) {
            return this.delegate.hasAnnotation(fqName);
        }
        return false;
    }
}
