/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each changed value to the function.
 * Equality and hash code follow the wrapped function, so two wrappers around the same function
 * count as one observer. ConsumableLiveData wraps its delivery lambda in one.
 */
package app.core;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;

import belnora.StringLookup;

final class ObserverWrapper implements Observer, FunctionAdapter {
    private final Function1 callback;

    ObserverWrapper(Function1 resultCallback) {
        Intrinsics.checkNotNullParameter(resultCallback, StringLookup.resolveString(7714));
        this.callback = resultCallback;
    }

    @Override // jvminternal.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
