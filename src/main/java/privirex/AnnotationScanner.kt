/*
 * Tells whether a compiled Kotlin class carries the class annotation identified by r_2.a.a(),
 * using a visitor from the Kotlin reflection internals. It also exposes ClassIds built from s_2
 * names, which containsAnnotation does not read.
 */
package privirex

import Q9.J_2
import Z9.r_2
import Z9.s_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

object AnnotationScanner {

    val metadataClassId: ClassId = ClassId.topLevel(s_2.j)

    /**
     * The LinkedHashSet keeps the listed order and drops any duplicate id.
     */
    val knownClassIds: Set<ClassId> =
        listOf(
            s_2.a,
            s_2.l,
            s_2.m,
            s_2.d,
            s_2.f,
            s_2.i,
        )
            .mapTo(LinkedHashSet(), ClassId::topLevel)

    /**
     * matched starts false and can only turn true. Returning null skips annotation arguments, and
     * the flag is read after loadClassAnnotations returns.
     */
    fun containsAnnotation(kotlinClass: KotlinJvmBinaryClass): Boolean {
        var matched = false
        kotlinClass.loadClassAnnotations(
            object : KotlinJvmBinaryClass.AnnotationVisitor {
                override fun visitAnnotation(
                    classId: ClassId,
                    source: J_2,
                ): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
                    if (classId == r_2.a.a()) matched = true
                    return null
                }

                override fun visitEnd() = Unit
            },
            null,
        )
        return matched
    }
}
