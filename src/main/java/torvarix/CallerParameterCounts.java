/*
 * Returns the size of caller.a() after a null check. ReflectionCallers compares this count against
 * the expected argument count.
 */
package torvarix;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.calls.Caller;

import belnora.StringLookup;

public abstract class CallerParameterCounts {
    public static final int countParameters(Caller caller) {
        Intrinsics.checkNotNullParameter(caller, StringLookup.resolveString(74));
        return caller.a().size();
    }

}
