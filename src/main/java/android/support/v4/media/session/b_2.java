package android.support.v4.media.session;

/**
 * What stands where the code once cast a value to a class that no longer exists: a null passes,
 * any other value fails the cast.
 */
public final class b_2 {
    private b_2() {
    }

    public static void a(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
