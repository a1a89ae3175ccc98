/*
 * Defines a set of annotation descriptors that can be iterated and searched by fully qualified
 * name. The Companion keeps one shared empty instance and a factory that returns it for an empty
 * list, so every empty input yields that same object. DefaultImpls supplies the name search that
 * implementations reuse: findAnnotation walks iterator() in order, and hasAnnotation only asks
 * whether findAnnotation found something.
 */
package app.annotations;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import static belnora.StringLookup.resolveString;

public interface Annotations extends Iterable<AnnotationDescriptor>, KMappedMarker {
    Companion companion = Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * The shared empty set finds nothing, reports empty and iterates nothing; its
         * hasAnnotation goes through DefaultImpls and so through its own findAnnotation, giving
         * false.
         */
        private static final Annotations EMPTY = new Annotations() {
            @Override
            public AnnotationDescriptor findAnnotation(FqName fqName) {
                Intrinsics.checkNotNullParameter(fqName, resolveString(26556));
                return null;
            }

            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            public Iterator iterator() {
                return CollectionsKt.emptyList().iterator();
            }

            @Override
            public boolean hasAnnotation(FqName fqName) {
                boolean found = Annotations.DefaultImpls.hasAnnotation(this, fqName);

                return found;
            }

            @Override
            public String toString() {
                return resolveString(26557);
            }
        };

        private Companion() {
        }

        public final Annotations create(List<? extends AnnotationDescriptor> annotations) {
            Intrinsics.checkNotNullParameter(annotations, resolveString(25803));
            // An empty list yields the shared EMPTY instead of a new AnnotationList, so no wrapper
            // is allocated; a list with one or more entries is wrapped as given.
            if (annotations.isEmpty()) {
                return EMPTY;
            }
            return new AnnotationList(annotations);
        }

        public final Annotations getEMPTY() {
            return EMPTY;
        }
    }

    AnnotationDescriptor findAnnotation(FqName fqName);

    boolean isEmpty();

    boolean hasAnnotation(FqName fqName);

    abstract class DefaultImpls {
        public static AnnotationDescriptor findAnnotation(Annotations _this, FqName fqName) {
            Intrinsics.checkNotNullParameter(fqName, resolveString(25897));
            Iterator it = _this.iterator();
            while (it.hasNext()) {
                AnnotationDescriptor descriptor = (AnnotationDescriptor) it.next();
                // Intrinsics.areEqual copes with null, so a descriptor whose getFqName returns
                // null never matches the non-null fqName checked above.
                if (Intrinsics.areEqual(descriptor.getFqName(), fqName)) {
                    return descriptor;
                }
            }
            return null;
        }

        public static boolean hasAnnotation(Annotations _this, FqName fqName) {
            Intrinsics.checkNotNullParameter(fqName, resolveString(25898));
            return _this.findAnnotation(fqName) != null;
        }
    }
}
