/*
 * Declares the read-only view of one annotation (its arguments, name, type and source) and a
 * helper that works out the annotation's fully qualified name from its annotation class instead of
 * storing it.
 */
package app.annotations;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import predicates.DescriptorPredicates;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.Map;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public interface AnnotationDescriptor {
    Map getAllValueArguments();

    FqName getFqName();

    KotlinType getType();

    SourceElement getSource();

    public abstract class Helpers {
        /**
         * Returns null when no annotation class is found or DescriptorPredicates.isError flags it;
         * otherwise returns what fqNameOrNull gives, which may itself be null.
         */
        public static FqName findAnnotationFqName(AnnotationDescriptor annotation) {
            ClassDescriptor descriptor = DescriptorUtilsKt.getAnnotationClass(annotation);

            if (descriptor != null) {
                descriptor = DescriptorPredicates.isError(descriptor) ? null : descriptor;
                if (descriptor != null) {
                    return DescriptorUtilsKt.fqNameOrNull(descriptor);
                }
            }

            return null;
        }
    }
}
