/*
 * Singleton with one check. It passes a state from Ea.g_2.a.F0(false, true), t.c(type) and
 * TypeCheckerState.b_2.b_3.a to a_2.a.a and returns that call's boolean.
 */
package types.checker;

import kotlin.jvm.internal.Intrinsics;

import Da.S_2;
import Da.t;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;

import belnora.StringLookup;

public final class SubtypeChecker {
    public static final SubtypeChecker INSTANCE = new SubtypeChecker();

    private SubtypeChecker() {
    }

    public final boolean isSubtype(S_2 type) {
        // Throws NullPointerException for a null type before any checking starts.
        Intrinsics.checkNotNullParameter(type, StringLookup.resolveString(26659));
        return kotlin.reflect.jvm.internal.impl.types.a_2.a.a(Ea.g_2.a.F0(false, true), t.c(type), TypeCheckerState.b_2.b_3.a);
    }
}
