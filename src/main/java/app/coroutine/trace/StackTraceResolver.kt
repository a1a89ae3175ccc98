/*
 * Builds a StackTraceElement for a continuation from its DurationViewState annotation, its label
 * field and an optional module name, and yields null when the annotation is absent.
 */
package app.coroutine.trace

import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import belnora.StringLookup

private fun checkOrder(expected: Int, actual: Int) {
    // Throws IllegalStateException when actual exceeds expected, so only annotation versions up to
    // 1 pass.
    check(actual <= expected) {
        StringLookup.resolveString(3860) + expected + StringLookup.resolveString(3861) + actual +
            StringLookup.resolveString(3862)
    }
}

private fun getDebugMetadata(continuation: BaseContinuationImpl): DurationViewState? {
    return continuation.javaClass.getAnnotation(DurationViewState::class.java)
}

@Suppress("TooGenericExceptionCaught")
private fun getLabel(continuation: BaseContinuationImpl): Int {
    return try {
        // The stored value minus one becomes an index into lineNumbers, so 3 gives 2. A null or
        // non-Int value, or any reflection failure, gives -1, and the line number is then -1.
        val field = continuation.javaClass.getDeclaredField(StringLookup.resolveString(3863))
        field.isAccessible = true
        (field.get(continuation) as? Int ?: 0) - 1
    } catch (e: Exception) {
        -1
    }
}

fun getStackTraceElement(continuation: BaseContinuationImpl): StackTraceElement? {
    val debugMetadata = getDebugMetadata(continuation) ?: return null
    checkOrder(
        1,
        (debugMetadata).version
    )

    val baseLabel = getLabel(continuation)
    val lineNumber = if (baseLabel < 0) -1 else (debugMetadata).lineNumbers[baseLabel]

    val moduleName = ModuleNameResolver.getModuleName(continuation)
    // With module name m and class a.B, the class becomes "m/a.B".
    val className = if (moduleName == null) {
        (debugMetadata).className
    } else {
        moduleName + '/' + (debugMetadata).className
    }

    return StackTraceElement(className, (debugMetadata).methodName, (debugMetadata).fileName, lineNumber)
}
