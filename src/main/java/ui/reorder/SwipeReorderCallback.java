/*
 * ItemTouchHelper callback that passes drag moves and swipe directions on to a ReorderListener by
 * adapter position. A long press starts a vertical drag, and onMove hands the start and target
 * positions to the listener. Swipe flags are declared, but touch never starts a swipe. While a
 * swipe is drawn, the item moves with the finger and fades out.
 */
package ui.reorder;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import belnora.StringLookup;

public final class SwipeReorderCallback extends ItemTouchHelper.Callback {

    private final ReorderListener listener;

    public SwipeReorderCallback(ReorderListener listener) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, StringLookup.resolveString(20267));
        this.listener = listener;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, StringLookup.resolveString(20268));
        // 16 is ItemTouchHelper.START and 32 is END; any other direction is ignored.
        if (direction != 16) {
            if (direction != 32) {
                return;
            }
            this.listener.onItemSwipedRight(viewHolder.getAdapterPosition());
            return;
        }
        this.listener.onItemSwipedLeft(viewHolder.getAdapterPosition());
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, StringLookup.resolveString(20269));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, StringLookup.resolveString(20270));
        // The drag flags 3 are UP|DOWN, and the swipe flags 48 are START|END.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 48);
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, StringLookup.resolveString(20271));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, StringLookup.resolveString(20272));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, StringLookup.resolveString(20273));
        // 1 is ACTION_STATE_SWIPE. The alpha is 1 - |dX|/width, so with a width of 400 and dX of
        // -100 the alpha is 0.75, and at a full width it reaches 0.
        if (actionState == 1) {
            float width = viewHolder.itemView.getWidth();
            float abs = 1.0f - (Math.abs(dX) / ((float) width));
            View view = viewHolder.itemView;
            view.setAlpha(abs);
            view.setTranslationX(dX);
            return;
        }
        // Drag and idle states use the default drawing.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, StringLookup.resolveString(20274));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, StringLookup.resolveString(20275));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, StringLookup.resolveString(20276));
        // The helper only moves the dragged view when this returns true, and the adapter always
        // returns true.
        return this.listener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }
}
