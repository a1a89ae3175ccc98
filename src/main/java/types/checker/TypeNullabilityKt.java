/*
 * toNonNullable forwards, through a private helper, to B_2.f(type, false, 1, null) and returns
 * that call's result.
 */
package types.checker;

import Da.B_2;
import Da.S_2;

public abstract class TypeNullabilityKt {
    public static final S_2 toNonNullable(S_2 type) {
        return toNonNullableImpl(type);
    }

    private static final S_2 toNonNullableImpl(S_2 type) {
        return B_2.f(type, false, 1, (Object) null);
    }
}
