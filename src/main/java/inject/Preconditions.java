/*
 * Static null checks that throw on a null argument: an IllegalStateException naming a class, or a
 * NullPointerException with or without a message.
 */
package inject;

import belnora.StringLookup;

@SuppressWarnings("unused, rawtypes")
public abstract class Preconditions {
    public static void checkNotNullOrThrow(Object instance, Class<?> klass) {
        if (instance == null) {
            throw new IllegalStateException(klass.getCanonicalName() + StringLookup.resolveString(10360));
        }
    }
    public static <T> T requireNonNullWithMessage(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
    public static <T> T requireNonNull(T reference) {
        // Calling getClass on null throws NullPointerException, which serves as the null check
        // here.
        reference.getClass();
        return reference;
    }
}
