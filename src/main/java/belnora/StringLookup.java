/*
 * Front for two native methods. All seven String methods call a(int) with the same id, and all
 * thirteen void methods pass their class and id to a(Class, int). These aliases add no logic of
 * their own, so any of them behaves exactly like the native call it forwards to.
 */
package belnora;

public class StringLookup {
    public static native void a(Class c, int id);

    public static native String a(int id);
    static {
        // Loading the native bridge comes before the first native call, ClassRegistry.a.
        NativeBridge.ensureLoaded();
        ClassRegistry.a(StringLookup.class, 0x65EE);
    }

    /**
     * Overload resolution picks a(int) here because the only argument is an int.
     */
    public static String resolveString(int id) { return a(id); }
    public static String get(int id) { return a(id); }
    public static String lookup(int id) { return a(id); }
    public static String enhance(int id) { return a(id); }
    public static String string(int id) { return a(id); }
    public static String decode(int id) { return a(id); }
    public static String getString(int id) { return a(id); }

    public static void registerClass(Class c, int id) { a(c, id); }
    public static void register(Class c, int id) { a(c, id); }
    public static void bind(Class c, int id) { a(c, id); }
    public static void init(Class c, int id) { a(c, id); }
    public static void initClass(Class c, int id) { a(c, id); }
    public static void initFields(Class c, int id) { a(c, id); }
    public static void initStrings(Class c, int id) { a(c, id); }
    public static void initStaticStrings(Class c, int id) { a(c, id); }
    public static void load(Class c, int id) { a(c, id); }
    public static void loadConstants(Class c, int id) { a(c, id); }
    public static void loadStaticStrings(Class c, int id) { a(c, id); }
    public static void loadForClass(Class c, int id) { a(c, id); }
    public static void prepare(Class c, int id) { a(c, id); }
}
