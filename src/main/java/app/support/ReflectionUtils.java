/*
 * Invokes a static method by reflection and lets any failure escape unwrapped, even a checked
 * exception that no throws clause declares.
 */
package app.support;

import belnora.StringLookup;

public abstract class ReflectionUtils {

    public static Object invokeStatic(Class clazz, String name, ReflectionArgument... args) {
        return invokeStaticMethod(clazz, StringLookup.resolveString(16527), null, false, args);
    }

    /**
     * With no arguments, looks up a declared method with an empty parameter list and invokes it
     * with a null receiver, as static methods allow. A missing method or an exception from the
     * target reaches the caller through rethrow.
     */
    private static Object invokeStaticMethod(Class clazz, String name, Object signature, boolean caseSensitive, ReflectionArgument... args) {
        try {
            Class[] classes = new Class[args.length];
            Object[] values = new Object[args.length];
            if (args.length > 0) {
                // Any argument ends in a NullPointerException.
                ReflectionArgument argument = args[0];
                ((Object) null).getClass();
                throw null;
            }
            return clazz.getDeclaredMethod(name, classes).invoke(null, values);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is erased at run time, so checked exceptions such as NoSuchMethodException or
     * InvocationTargetException propagate unchecked. The method never returns normally, which lets
     * callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
