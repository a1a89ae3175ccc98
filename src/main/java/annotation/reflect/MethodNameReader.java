/*
 * Reads the names of a member's parameters reflectively. On the first use, one accessor is
 * resolved on the member's class and a second on a class loaded through the loader that
 * ReflectClassUtilKt.f returns. The pair is cached once under double-checked locking; the first
 * accessor yields an array, and the second is applied to each array element to get a String.
 */
package annotation.reflect;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

final class MethodNameReader {
    private static MethodPair cachedPair;
    public static final MethodNameReader INSTANCE = new MethodNameReader();

    public static final class MethodPair {
        private final Method second;
        private final Method first;

        /**
         * The parameter order is (second, first). second is the accessor found on the member's
         * class, and first is the one found on the loaded class.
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

    private MethodNameReader() {
    }

    public final MethodPair loadMethodPair(Member javaConstructor) throws ClassNotFoundException, NoSuchMethodException {
        Class<?> cls = javaConstructor.getClass();
        Method method;
        try {
            // If the member's class lacks this method, a null pair is returned and cached, so
            // every later call returns null.
            method = cls.getMethod(belnora.StringLookup.a(25443), new Class[0]);
        } catch (NoSuchMethodException unused) {
            return new MethodPair(null, null);
        }
        // ClassNotFoundException and NoSuchMethodException from this step are not caught here.
        // They reach getParameterNames and are rethrown from there.
        Class<?> cls2 = ReflectClassUtilKt.f(cls).loadClass(belnora.StringLookup.a(25444));
        return new MethodPair(method, cls2.getMethod(belnora.StringLookup.a(25445), new Class[0]));
    }

    public final List getParameterNames(Member reflectMethod) {
        try {
            MethodPair orLoadMethodPair = cachedPair;
            if (orLoadMethodPair == null) {
                // The field is checked again inside the lock, so two racing threads load the pair
                // only once.
                synchronized (this) {
                    orLoadMethodPair = cachedPair;
                    if (orLoadMethodPair == null) {
                        MethodNameReader methodNameReader = INSTANCE;
                        // The pair is built from the first member seen and then reused for members
                        // of any class.
                        orLoadMethodPair = methodNameReader.loadMethodPair(reflectMethod);
                        cachedPair = orLoadMethodPair;
                    }
                }
            }
            // Either accessor missing means the names cannot be read, so the result is null rather
            // than an empty list.
            Method second = orLoadMethodPair.getSecond();
            if (second == null) {
                return null;
            }
            Method first = orLoadMethodPair.getFirst();
            if (first == null) {
                return null;
            }
            // For a member with two parameters, this array has two elements and the loop produces
            // two names in the same order. A member without parameters gives an empty list.
            Object invoke = second.invoke(reflectMethod, new Object[0]);
            Object[] objArr = (Object[]) invoke;
            ArrayList arrayList = new ArrayList(objArr.length);
            int length = objArr.length;
            int i2 = 0;
            while (i2 < length) {
                Object obj = objArr[i2];
                i2++;
                Object invoke2 = first.invoke(obj, new Object[0]);
                // Each result is cast to String, so a non-String value fails with
                // ClassCastException.
                arrayList.add((String) invoke2);
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
