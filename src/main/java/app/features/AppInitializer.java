/*
 * Abstract holder whose only member is a companion factory; its initialize method checks that the
 * context and the initializer list are non-null and does nothing else.
 */
package app.features;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.List;

import belnora.StringLookup;

public abstract class AppInitializer {
    public static final Companion factory = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null argument throws from the check; an empty list passes and, like any list, leads to
         * no further work.
         */
        public final void initialize(Context context, List initializers) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(21172));
            Intrinsics.checkNotNullParameter(initializers, StringLookup.resolveString(21173));
        }
    }
}
