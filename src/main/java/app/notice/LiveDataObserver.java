/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: onChanged passes each value
 * straight to the wrapped function and ignores its result.
 */
package app.notice;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

final class LiveDataObserver implements androidx.lifecycle.Observer, FunctionAdapter {
	private final Function1 callback;

	LiveDataObserver(Function1 function) {
		Intrinsics.checkNotNullParameter(function, StringLookup.resolveString(17904));
		this.callback = function;
	}

	@Override
	public final Function getFunctionDelegate() {
		return this.callback;
	}

	@Override
	public final void onChanged(Object value) {
		this.callback.invoke(value);
	}

	@Override
	public final boolean equals( Object other) {
		// Two adapters are equal when they wrap the same function, so lookups by equals match a
		// new wrapper of the same callback; hashCode follows the same function.
		return other instanceof androidx.lifecycle.Observer && other instanceof FunctionAdapter
				&& Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
	}

	@Override
	public final int hashCode() {
		return this.getFunctionDelegate().hashCode();
	}
}
