/*
 * Receives accessibility on/off changes from AccessibilityManager and passes each flag unchanged
 * to native a, once the static block has loaded native code.
 */
package belnora;

import android.view.accessibility.AccessibilityManager;

public class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    static {
        NativeBridge.ensureLoaded();
        ClassRegistry.a(AccessibilityStateListener.class, 0x6E0B);
    }

    public static native void a(boolean enabled);

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        a(enabled);
    }
}
