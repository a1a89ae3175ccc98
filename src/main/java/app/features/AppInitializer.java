package app.features;

import C9.f_2;
import C9.j_2;

import android.content.Context;

import java.util.List;

import belnora.StringLookup;

public abstract class AppInitializer {
    public static final Companion factory = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(f_2 marker) {
            this();
        }

        /**
         * Only checks its arguments for null; no initializer in the list is run.
         */
        public final void initialize(Context context, List initializers) {
            j_2.e(context, StringLookup.resolveString(21172));
            j_2.e(initializers, StringLookup.resolveString(21173));
        }
    }
}
