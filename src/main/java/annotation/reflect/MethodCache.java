/*
 * Reflective accessor that looks up two no-argument methods by name on an object's class and
 * invokes them to get either a Method or a Class. The pair found for the first object passed in is
 * stored in a static field and reused for every later object, whatever its class.
 */
package annotation.reflect;

import java.lang.reflect.Method;

final class MethodCache {
    private static MethodPair cachedMethods;
    public static final MethodCache INSTANCE = new MethodCache();

    public static final class MethodPair {
        private final Method second;
        private final Method first;

        /**
         * The parameter order is (second, first). In loadMethods the lookup for 25430 therefore
         * becomes second, and the lookup for 25431 becomes first.
         */
        public MethodPair(Method second, Method first) {
            this.second = second;
            this.first = first;
        }

        public final Method getFirst() {
            return this.first;
        }

        public final Method getSecond() {
            return this.second;
        }
    }

    private MethodCache() {
    }

    private final MethodPair loadMethods(Object annotation) {
        Class<?> cls = annotation.getClass();
        try {
            return new MethodPair(cls.getMethod(belnora.StringLookup.a(25430), new Class[0]), cls.getMethod(belnora.StringLookup.a(25431), new Class[0]));
        } catch (NoSuchMethodException unused) {
            return new MethodPair(null, null);
        }
    }

    private final MethodPair getOrLoadMethods(Object annotation) {
        // Only a null cache triggers a load, so the class of the first annotation decides the
        // methods for all later calls.
        MethodPair methodPair = cachedMethods;
        if (methodPair == null) {
            MethodPair loadedMethods = loadMethods(annotation);
            cachedMethods = loadedMethods;
            return loadedMethods;
        }
        return methodPair;
    }

    public final Method getAnnotationTypeMethod(Object annotation) {
        try {
            // Invokes the method looked up under 25431 and casts its result to Method. Null means
            // the lookup failed.
            Method first = getOrLoadMethods(annotation).getFirst();
            if (first == null) {
                return null;
            }
            Object invoke = first.invoke(annotation, new Object[0]);
            return (Method) invoke;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Class<?> getAnnotationClass(Object annotation) {
        try {
            // Invokes the method looked up under 25430 and casts its result to Class. Null means
            // the lookup failed.
            Method second = getOrLoadMethods(annotation).getSecond();
            if (second == null) {
                return null;
            }
            Object invoke = second.invoke(annotation, new Object[0]);
            return (Class) invoke;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
