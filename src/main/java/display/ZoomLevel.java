package display;

import app.core.ApiLevelChecks;

/**
 * Whether the screen is zoomed (font and display scale together) so far that the lists use their
 * zoomed rows; the threshold is ApiLevelChecks'.
 */
public final class ZoomLevel {
    public static final Companion Companion = new Companion();

    private ZoomLevel() {
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean isZoomed(int combinedScale) {
            return ApiLevelChecks.Companion.isAboveThreshold(combinedScale);
        }
    }
}
