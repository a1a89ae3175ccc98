/*
 * Handles work whose required network type is NOT_ROAMING, and a matches only that type. Method f
 * blocks the work unless the tracked NetworkFlags report a network that is both connected and not
 * roaming. The tag is built once when the class loads, and the Companion holds no state. Its
 * constraint id, 7, is shared with the other network controllers.
 */
package app.work.constraint;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.controllers.BaseConstraintController;

import constraints.NetworkFlags;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.work.impl.model.WorkSpec;

import belnora.StringLookup;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import work.WorkLogger;

public final class NetworkNotRoamingController extends BaseConstraintController {
    public static final Companion Companion = new Companion(null);
    private static final String tag;
    private final int constraintId;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        // If prefixTag returns null, the check below throws during static initialisation, and the
        // class fails to load.
        String prefixed = WorkLogger.prefixTag(StringLookup.resolveString(23598));
        Intrinsics.checkNotNullExpressionValue(prefixed, StringLookup.resolveString(23599));
        tag = prefixed;
    }

    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, StringLookup.resolveString(23600));
        this.constraintId = 7;
    }

    @Override
    public boolean a(WorkSpec work) {
        Intrinsics.checkNotNullParameter(work, StringLookup.resolveString(23601));
        return work.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    protected int e() {
        return this.constraintId;
    }

    @Override
    public boolean f(Object obj) {
        return isConstrainedValue((NetworkFlags) obj);
    }

    protected boolean isConstrainedValue(NetworkFlags networkFlags) {
        Intrinsics.checkNotNullParameter(networkFlags, StringLookup.resolveString(23602));
        // Example: connected while roaming gives true (blocked), and disconnected always gives
        // true. Only connected and not roaming gives false.
        return !networkFlags.isConnected() || !networkFlags.isNotRoaming();
    }
}
