/*
 * Presentation for a chosen Display whose cancel runs native a instead of the superclass cancel.
 */
package belnora;

import android.app.Presentation;
import android.content.Context;
import android.view.Display;

public class GuardPresentation extends Presentation {
    public GuardPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

        private native void a();

    @Override
    public void cancel() {
        a();
    }
    static {
        NativeBridge.ensureLoaded();
        ClassRegistry.a(GuardPresentation.class, 0x6076);
    }
}
