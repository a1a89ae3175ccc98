package app.core;

import static belnora.StringLookup.resolveString;

import androidx.constraintlayout.widget.c_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintConnections {

    public static final void clearTop(c_2 $this$clearTop, int viewId) {
        Intrinsics.checkNotNullParameter($this$clearTop, resolveString(6986));
        $this$clearTop.q(viewId, 5, -1, 5);
    }

    public static final void clearBottom(c_2 $this$clearBottom, int viewId) {
        Intrinsics.checkNotNullParameter($this$clearBottom, resolveString(6987));
        $this$clearBottom.q(viewId, 6, -1, 6);
    }

    public static final void connectStartToStart(c_2 $this$connectStartToStart, int startId, int endId, int margin) {
        Intrinsics.checkNotNullParameter($this$connectStartToStart, resolveString(6988));
        $this$connectStartToStart.r(startId, 5, endId, 5, margin);
    }

    public static void connectStartToStartDefault(c_2 constraint, int startId, int endId, int margin, int i, Object object) {
        if ((i & 4) != 0) {
            margin = 0;
        }
        connectStartToStart(constraint, startId, endId, margin);
    }

    public static final void connectEndToEnd(c_2 $this$connectEndToEnd, int endId, int startId, int margin) {
        Intrinsics.checkNotNullParameter($this$connectEndToEnd, resolveString(6989));
        $this$connectEndToEnd.r(endId, 7, startId, 7, margin);
    }

    public static void connectEndToEndDefault(c_2 constraint, int endId, int startId, int margin, int i, Object object) {
        if ((i & 4) != 0) {
            margin = 0;
        }
        connectEndToEnd(constraint, endId, startId, margin);
    }

    public static final void connectEndToStart(c_2 $this$connectEndToStart, int endId, int startId, int margin) {
        Intrinsics.checkNotNullParameter($this$connectEndToStart, resolveString(6990));
        $this$connectEndToStart.r(endId, 7, startId, 6, margin);
    }
    public static void connectEndToStartDefault(c_2 constraint, int endId, int startId, int margin, int i, Object object) {
        if ((i & 4) != 0) {
            margin = 0;
        }
        connectEndToStart(constraint, endId, startId, margin);
    }

    public static final void connectStartToEnd(c_2 $this$connectStartToEnd, int startId, int endId, int margin) {
        Intrinsics.checkNotNullParameter($this$connectStartToEnd, resolveString(6991));
        $this$connectStartToEnd.r(startId, 6, endId, 7, margin);
    }
    public static void connectStartToEndDefault(c_2 constraint, int startId, int endId, int margin, int i, Object object) {
        if ((i & 4) != 0) {
            margin = 0;
        }
        connectStartToEnd(constraint, startId, endId, margin);
    }

    public static final void connectTopToBottom(c_2 $this$connectTopToBottom, int topId, int bottomId, int margin) {
        Intrinsics.checkNotNullParameter($this$connectTopToBottom, resolveString(6992));
        $this$connectTopToBottom.r(topId, 3, bottomId, 4, margin);
    }
    public static void connectTopToBottomDefault(c_2 constraint, int topId, int bottomId, int margin, int i, Object object) {
        if ((i & 4) != 0) {
            margin = 0;
        }
        connectTopToBottom(constraint, topId, bottomId, margin);
    }



}
