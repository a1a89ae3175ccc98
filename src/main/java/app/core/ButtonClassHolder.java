/*
 * Keeps the fully qualified class name of android.widget.Button. The static initializer computes
 * it once, and the single INSTANCE returns it through its getter.
 */
package app.core;

import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;
import belnora.StringLookup;

public final class ButtonClassHolder {
    public static final ButtonClassHolder INSTANCE = new ButtonClassHolder();
    private static final String buttonClassName;

    private ButtonClassHolder() {
    }

    static {
        String name = Button.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, StringLookup.resolveString(7560));
        buttonClassName = name;
    }

    public final String getButtonClassName() {
        return buttonClassName;
    }
}
