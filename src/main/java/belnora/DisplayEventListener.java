/*
 * Forwards DisplayManager callbacks, by display id, to three native methods. The static block
 * loads native code before any of them can run.
 */
package belnora;

import android.hardware.display.DisplayManager;

public class DisplayEventListener implements DisplayManager.DisplayListener {
    @Override
    public void onDisplayAdded(int displayId) {
        // The mapping is not alphabetical: added goes to a, removed to c, and changed to b.
        a(displayId);
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        c(displayId);
    }

    @Override
    public void onDisplayChanged(int displayId) {
        b(displayId);
    }

    public static native void a(int displayId);
    public static native void c(int displayId);
    public static native void b(int displayId);
    static {
        NativeBridge.ensureLoaded();
        ClassRegistry.a(DisplayEventListener.class, 0x6077);
    }
}
