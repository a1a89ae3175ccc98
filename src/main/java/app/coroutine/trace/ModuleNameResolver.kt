/*
 * Resolves a module name for a coroutine continuation's class through three reflectively looked-up
 * methods invoked in a chain. The lookup runs on the first call and its outcome, the methods or
 * the FALLBACK marker, is cached, so a failed lookup is never retried.
 */
package app.coroutine.trace

import java.lang.reflect.Method
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import belnora.StringLookup

internal object ModuleNameResolver {
    private class ReflectedMethods(
        val classModuleMethod: Method?,
        val moduleDescriptorMethod: Method?,
        val moduleNameMethod: Method?
    )

    /**
     * Null until the first getModuleName call, then holds either the resolved methods or FALLBACK.
     */
    private var cachedMethods: ReflectedMethods? = null

    // Cached when the reflective lookup failed
    private val FALLBACK = ReflectedMethods(null, null, null)

    @Suppress("TooGenericExceptionCaught")
    private fun resolveMethods(continuation: BaseContinuationImpl): ReflectedMethods {
        // Every class and method name comes from StringLookup, and any missing one throws into the
        // catch below.
        return try {
            val getModule = Class::class.java.getDeclaredMethod(StringLookup.resolveString(3927))
            val getDescriptor = continuation.javaClass.classLoader
                .loadClass(StringLookup.resolveString(3928))
                .getDeclaredMethod(StringLookup.resolveString(3929))
            val getName = continuation.javaClass.classLoader
                .loadClass(StringLookup.resolveString(3930))
                .getDeclaredMethod(StringLookup.resolveString(3931))
            ReflectedMethods(getModule, getDescriptor, getName).also { cachedMethods = it }
        } catch (e: Exception) {
            FALLBACK.also { cachedMethods = it }
        }
    }

    fun getModuleName(continuation: BaseContinuationImpl): String? {
        val methods = cachedMethods ?: resolveMethods(continuation)
        if (methods === FALLBACK) return null
        // Each result feeds the next call: the first method runs on the continuation's class, its
        // result goes to the second, and that result goes to the third. A null at any step returns
        // null, as does a non-String final result.
        val module = methods.classModuleMethod?.invoke(continuation.javaClass)
            ?: return null
        val descriptor = methods.moduleDescriptorMethod?.invoke(module)
            ?: return null
        return methods.moduleNameMethod?.invoke(descriptor) as? String
    }
}
