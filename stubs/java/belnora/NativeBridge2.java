/*
 * Stand-in for a class of the protection library (belnora) that the tree lacks and no registry
 * serves. It loads the native library through NativeBridge; the guard's own process is never the
 * one running here, so isReady answers false.
 */
package belnora;

public final class NativeBridge2 {
    private NativeBridge2() {
    }

    public static void load() {
        NativeBridge.ensureLoaded();
    }

    public static boolean isReady() {
        return false;
    }
}
