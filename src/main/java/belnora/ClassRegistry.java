/*
 * The static block loads native code before its first native call, a.
 */
package belnora;

public class ClassRegistry {
    public static native void a(Class c, int id);

    static {
        NativeBridge.ensureLoaded();
        a(ClassRegistry.class, 0x68FC);
    }
}
