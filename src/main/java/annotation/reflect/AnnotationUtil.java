/*
 * Helpers that turn arrays of reflected annotations into AnnotationClassValue wrappers.
 */
package annotation.reflect;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

public abstract class AnnotationUtil {
    /**
     * Linear scan in which the first annotation whose type's ClassId yields, through b(), a value
     * equal to target wins. An empty array or no match returns null.
     */
    public static final AnnotationClassValue findAnnotation(Annotation[] annotations, ma.c_2 target) {
        int length = annotations.length;
        int i2 = 0;
        Annotation obj;
        while (true) {
            if (i2 >= length) {
                obj = null;
                break;
            }
            obj = annotations[i2];
            // Intrinsics.areEqual tolerates null on either side, so a null target matches only
            // when b() is also null.
            if (kotlin.jvm.internal.Intrinsics.areEqual(ReflectClassUtilKt.a(kotlin.jvm.JvmClassMappingKt.getJavaClass(kotlin.jvm.JvmClassMappingKt.getAnnotationClass(obj))).b(), target)) {
                break;
            }
            i2++;
        }
        if (obj != null) {
            return new AnnotationClassValue(obj);
        }
        return null;
    }

    /**
     * Produces one wrapper per annotation in array order. An empty array gives an empty list.
     */
    public static final List wrapAnnotations(Annotation[] annotations) {
        ArrayList obj2 = new ArrayList(annotations.length);
        int length = annotations.length;
        int index = 0;
        while (index < length) {
            obj2.add(new AnnotationClassValue(annotations[index]));
            index++;
        }
        return obj2;
    }
}
