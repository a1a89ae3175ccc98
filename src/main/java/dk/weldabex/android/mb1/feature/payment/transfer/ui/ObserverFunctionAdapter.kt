/*
 * Adapts a Kotlin function into a lifecycle Observer that forwards each emitted value, including
 * null, to that function.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; equality follows the wrapped function.
private class ObserverFunctionAdapter(
    private val callback: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        callback(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    /**
     * Two adapters count as equal when they wrap the same function object, so a new wrapper around
     * an already registered lambda matches the registered one in any lookup that uses equals.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Uses the wrapped function's hash so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
