/*
 * Wraps Moshi's Types.getRawType, returning the Class behind a Type, for example List for a
 * parameterized List of String, after Kotlin-style null checks on both the argument and the
 * result.
 */
package json;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Types;

import java.lang.reflect.Type;

import belnora.StringLookup;

public abstract class RawTypes {
    public static final Class<?> rawType(Type type) {
        Intrinsics.checkNotNullParameter(type, StringLookup.resolveString(4653));
        Class<?> raw = Types.getRawType(type);
        Intrinsics.checkNotNullExpressionValue(raw, StringLookup.resolveString(4654));
        return raw;
    }
}
