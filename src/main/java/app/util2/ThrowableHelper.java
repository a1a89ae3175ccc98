/*
 * Supplies a random generator and links one throwable to another through a Throwable method found
 * by reflection. The lookup runs once, in MethodCache's static initializer.
 */
package app.util2;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;
import kotlin.random.Random;

import randomness.DefaultRandom;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public abstract class ThrowableHelper {
    public Random newRandom() {
        return new DefaultRandom();
    }

    // Methods of Throwable looked up by name, so that a missing method leaves the field null.
    private static final class MethodCache {

        public static final MethodCache INSTANCE = new MethodCache();
        public static final Method attachMethod;
        public static final Method secondaryMethod;

        static {
            // Takes the first public Throwable method with the looked-up name and exactly one
            // Throwable parameter; if none matches, the loop ends with null.
            Method[] methodArrGetMethods = Throwable.class.getMethods();
            int length = methodArrGetMethods.length;
            int i = 0;
            Method method;
            while (true) {
                if (i >= length) {
                    method = null;
                    break;
                }
                method = methodArrGetMethods[i];
                if (Intrinsics.areEqual(method.getName(), StringLookup.get(14416))) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        break;
                    }
                }
                i++;
            }
            attachMethod = method;
            // Resets the match, then takes the first method with the second looked-up name,
            // whatever its parameters.
            method = null;
            int length2 = methodArrGetMethods.length;
            for (int i2 = 0; i2 < length2; i2++) {
                Method method2 = methodArrGetMethods[i2];
                if (!Intrinsics.areEqual(method2.getName(), StringLookup.get(14418))) {
                    method2 = null;
                }
                if (method2 != null) {
                    method = method2;
                    break;
                }
            }
            secondaryMethod = method;
        }
    }

    public void attach(Throwable cause, Throwable exception) {
        try {
            Method method = MethodCache.attachMethod;
            // Does nothing when no method was found. Any failure, including the reflective wrapper
            // exception, is rethrown unchanged.
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable leaves unchecked. The method never returns, and its
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
