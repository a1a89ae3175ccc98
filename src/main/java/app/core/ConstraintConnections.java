/*
 * Extension-style helpers that connect one edge of a view in a ConstraintSet to an edge of another
 * view. They pass ConstraintSet's side numbers 3 (TOP), 4 (BOTTOM), 6 (START) and 7 (END) to
 * connect. Each takes the set as its first argument, as a Kotlin receiver, and throws at once when
 * it is null. Each ...Default method takes a bit mask of the parameters the caller left out; bit 4
 * stands for the margin, which then becomes 0 before the call is passed on.
 */
package app.core;

import static belnora.StringLookup.resolveString;

import androidx.constraintlayout.widget.ConstraintSet;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintConnections {

    /**
     * Points the view's top at id -1, ConstraintSet.UNSET, on the same side, instead of at another
     * view; clearBottom does the same for side 4.
     */
    public static final void clearTop(ConstraintSet $this$clearTop, int viewId) {
        Intrinsics.checkNotNullParameter($this$clearTop, resolveString(6986));
        $this$clearTop.connect(viewId, 3, -1, 3);
    }

    public static final void clearBottom(ConstraintSet $this$clearBottom, int viewId) {
        Intrinsics.checkNotNullParameter($this$clearBottom, resolveString(6987));
        $this$clearBottom.connect(viewId, 4, -1, 4);
    }

    public static final void connectStartToStart(ConstraintSet $this$connectStartToStart, int startId, int endId, int margin) {
        Intrinsics.checkNotNullParameter($this$connectStartToStart, resolveString(6988));
        // Lines the two start edges up, with the start of startId offset from the start of endId
        // by margin pixels.
        $this$connectStartToStart.connect(startId, 6, endId, 6, margin);
    }

    public static void connectStartToStartDefault(ConstraintSet constraint, int startId, int endId, int margin, int i, Object object) {
        // Example: i = 4 sets margin to 0 whatever was passed, while i = 0 keeps the caller's
        // margin.
        if ((i & 4) != 0) {
            margin = 0;
        }
        connectStartToStart(constraint, startId, endId, margin);
    }

    public static final void connectEndToEnd(ConstraintSet $this$connectEndToEnd, int endId, int startId, int margin) {
        Intrinsics.checkNotNullParameter($this$connectEndToEnd, resolveString(6989));
        $this$connectEndToEnd.connect(endId, 7, startId, 7, margin);
    }

    public static void connectEndToEndDefault(ConstraintSet constraint, int endId, int startId, int margin, int i, Object object) {
        if ((i & 4) != 0) {
            margin = 0;
        }
        connectEndToEnd(constraint, endId, startId, margin);
    }

    public static final void connectEndToStart(ConstraintSet $this$connectEndToStart, int endId, int startId, int margin) {
        Intrinsics.checkNotNullParameter($this$connectEndToStart, resolveString(6990));
        // The end of endId meets the start of startId, so endId comes before startId in the
        // reading direction, margin apart.
        $this$connectEndToStart.connect(endId, 7, startId, 6, margin);
    }
    public static void connectEndToStartDefault(ConstraintSet constraint, int endId, int startId, int margin, int i, Object object) {
        if ((i & 4) != 0) {
            margin = 0;
        }
        connectEndToStart(constraint, endId, startId, margin);
    }

    public static final void connectStartToEnd(ConstraintSet $this$connectStartToEnd, int startId, int endId, int margin) {
        Intrinsics.checkNotNullParameter($this$connectStartToEnd, resolveString(6991));
        $this$connectStartToEnd.connect(startId, 6, endId, 7, margin);
    }
    public static void connectStartToEndDefault(ConstraintSet constraint, int startId, int endId, int margin, int i, Object object) {
        if ((i & 4) != 0) {
            margin = 0;
        }
        connectStartToEnd(constraint, startId, endId, margin);
    }

    public static final void connectTopToBottom(ConstraintSet $this$connectTopToBottom, int topId, int bottomId, int margin) {
        Intrinsics.checkNotNullParameter($this$connectTopToBottom, resolveString(6992));
        // The top of topId sits below the bottom of bottomId, margin apart.
        $this$connectTopToBottom.connect(topId, 3, bottomId, 4, margin);
    }
    public static void connectTopToBottomDefault(ConstraintSet constraint, int topId, int bottomId, int margin, int i, Object object) {
        if ((i & 4) != 0) {
            margin = 0;
        }
        connectTopToBottom(constraint, topId, bottomId, margin);
    }



}
