/*
 * Wraps one Annotation instance and derives everything else from its annotation type. E builds a
 * ReflectJavaClass for that type, h maps it to a ClassId through ReflectClassUtilKt.a, and b reads
 * every declared element by reflection and converts each value through AnnotationArgument.FACTORY.
 * Equality and hashing use the identity of the wrapped instance.
 */
package annotation.reflect;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;

public final class AnnotationClassValue extends IntValueBuilder implements ga.a_2 {
    private final Annotation annotation;

    public AnnotationClassValue(Annotation annotation) {
        super();
        this.annotation = annotation;
    }

    @Override
    public boolean A() {
        return false;
    }

    public final Annotation getAnnotation() {
        return this.annotation;
    }

    @Override
    public ReflectJavaClass E() {
        Class annotationType = kotlin.jvm.JvmClassMappingKt.getJavaClass(kotlin.jvm.JvmClassMappingKt.getAnnotationClass(this.annotation));
        return new ReflectJavaClass(annotationType);
    }

    @Override
    public Collection b() {
        try {
            // Each declared element is read by invoking it with no arguments on the annotation.
            // The list follows getDeclaredMethods order, which the JDK leaves unspecified.
            Method[] declaredMethods = kotlin.jvm.JvmClassMappingKt.getJavaClass(kotlin.jvm.JvmClassMappingKt.getAnnotationClass(this.annotation)).getDeclaredMethods();
            ArrayList arrayList = new ArrayList(declaredMethods.length);
            for (Method method : declaredMethods) {
                AnnotationArgument.Factory factory = AnnotationArgument.FACTORY;
                Annotation annotation = this.annotation;
                Object invoke = method.invoke(annotation, new Object[0]);
                arrayList.add(factory.create(invoke, ma.e_2.k(method.getName())));
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Compares identity, not annotation equality. Two value-equal annotations taken from
        // different elements give unequal wrappers.
        return obj instanceof AnnotationClassValue && this.annotation == ((AnnotationClassValue) obj).annotation;
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.name.ClassId h() {
        return ReflectClassUtilKt.a(kotlin.jvm.JvmClassMappingKt.getJavaClass(kotlin.jvm.JvmClassMappingKt.getAnnotationClass(this.annotation)));
    }

    @Override
    public int hashCode() {
        // Kept consistent with the identity-based equals.
        return System.identityHashCode(this.annotation);
    }

    @Override
    public boolean j() {
        return false;
    }

    @Override
    public String toString() {
        String name = AnnotationClassValue.class.getName();
        return name + belnora.StringLookup.a(25456) + this.annotation;
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
