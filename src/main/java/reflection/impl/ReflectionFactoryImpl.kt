/*
 * Supplies Kotlin reflection objects for callable references by turning each function or property
 * reference into the matching KFunctionImpl or property implementation, built from the reference
 * name, its resolved declaration container and two further values read from the reference. Classes
 * and packages are looked up through CachesKt. Every reference-based method resolves its owner
 * through the private getDeclarationContainer extension, which falls back to a_2.i when the owner
 * is not a KDeclarationContainerImpl. Lambda rendering tries full reflection first and otherwise
 * falls back to the base factory's text.
 */
package reflection.impl

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.CachesKt
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.ReflectionObjectRenderer
import kotlin.reflect.jvm.internal.a_2
import kotlin.reflect.jvm.reflect

/**
 * The implementation of the reflection factory.
 */
open class ReflectionFactoryImpl : ReflectionFactory() {
    override fun function(c: FunctionReference): KFunction<*> =
        KFunctionImpl(c.getDeclarationContainer(), c.name, c.N(), c.K())

    override fun getOrCreateKotlinClass(jClass: Class<*>): KClass<*> = CachesKt.a(jClass)

    /**
     * moduleName is ignored, so the package container depends on jClass alone.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun getOrCreateKotlinPackage(jClass: Class<*>, moduleName: String?): KDeclarationContainer = CachesKt.b(jClass)

    override fun mutableProperty1(p: MutablePropertyReference1): KMutableProperty1<*, *> =
        KMutableProperty1Impl(p.getDeclarationContainer(), p.name, p.N(), p.K())

    override fun property1(p: PropertyReference1): KProperty1<*, *> =
        KProperty1Impl(p.getDeclarationContainer(), p.name, p.N(), p.K())

    override fun property0(p: PropertyReference0): KProperty0<*> =
        KProperty0Impl(p.getDeclarationContainer(), p.name, p.N(), p.K())

    /**
     * Owners that are already KDeclarationContainerImpl are used directly; any other owner maps to
     * a_2.i.
     */
    private fun CallableReference.getDeclarationContainer(): KDeclarationContainerImpl {
        val owner = L()
        return when (owner) {
            is KDeclarationContainerImpl -> owner
            else -> a_2.i
        }
    }

    /**
     * This overload only widens the type and delegates to the FunctionBase overload, so both share
     * one rendering path.
     */
    override fun renderLambdaToString(lambda: Lambda<*>) =
        renderLambdaToString(lambda as FunctionBase<*>)

    override fun renderLambdaToString(lambda: FunctionBase<*>): String {
        // reflect() returns null when the lambda carries no reflection metadata; in that case, or
        // when toKFunctionImpl yields null, the base ReflectionFactory text is returned.
        val reflectedLambda = lambda.reflect()
        if (reflectedLambda != null) {
            val function = ReflectionUtils.toKFunctionImpl(reflectedLambda)
            if (function != null) {
                return ReflectionObjectRenderer.a.e(function.V())
            }
        }

        return super.renderLambdaToString(lambda)
    }
}
