package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ApiLevelChecks {
    public static final Companion INSTANCE = new Companion(null);
    public static final Companion companion = INSTANCE;
    public static final Companion Companion = INSTANCE;

    /** The companion's check as Kotlin callers reach it (by the class). */
    public static boolean isAboveThreshold(int apiLevel) {
        return INSTANCE.isAboveThreshold(apiLevel);
    }

    public static final class Companion {

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /** The name BaseActivity asks the check under. */
        public final boolean isAvailable(int value) {
            return isAboveThreshold(value);
        }

        public final boolean isAboveThreshold(int apiLevel) {
            // True only for values strictly above 440. At 440 itself it is false.
            return apiLevel > 440;
        }

        /** The rows' zoomed form is used when the summed text and display scale passes the threshold. */
        public final boolean isZoomed(int combinedScale) {
            return isAboveThreshold(combinedScale);
        }
    }
}
