package belnora;

public class StringLookup {
    public static native void a(Class c, int id);

    /**
     * Strings are looked up natively by id.
     */
    public static native String a(int id);
    static {
        NativeBridge.ensureLoaded();
        ClassRegistry.a(StringLookup.class, 0x65EE);
    }
}
