/*
 * Stand-in for a class of the protection library (belnora) that the tree lacks and no registry
 * serves: it sets the window's flags.
 */
package belnora;

import android.view.Window;

public final class WindowFlags {
    private WindowFlags() {
    }

    public static void setFlags(Window window, int flags, int mask) {
        window.setFlags(flags, mask);
    }
}
