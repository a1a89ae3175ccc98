/*
 * Wraps a Kotlin function as a LiveData Observer so the approval screen can pass a lambda. Two
 * wrappers are equal, and hash alike, exactly when they hold the same function object.
 */
package dk.weldabex.android.mb1.feature.common.signing.approval.ui

import androidx.lifecycle.Observer

internal class FunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback(t)
    }

    val functionDelegate: Function<*>
        get() = callback

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionObserver) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
