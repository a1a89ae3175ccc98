/*
 * Lets a RecyclerView reorder rows by vertical drag and reports each move to a listener. The
 * callback never changes the adapter itself. When both the dragged row and the target row are
 * ToggleViewHolders, it passes their labels and order indices to the listener, which is left to
 * update the data.
 */
package app.recycler;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.accounts.adapter.ToggleViewHolder;

import belnora.StringLookup;

public final class GroupReorderCallback extends ItemTouchHelper.Callback {

    /**
     * Receives the dragged label, dragged index, target label and target index, in that order.
     */
    private final Function4 listener;

    public GroupReorderCallback(Function4<? super String, ? super Integer, ? super String, ? super Integer, kotlin.Unit> listener) {
        super();
        Intrinsics.checkNotNullParameter(listener,
                StringLookup.resolveString(1263));
        this.listener = listener;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder,
                StringLookup.resolveString(1264));
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView,
                StringLookup.resolveString(1265));
        Intrinsics.checkNotNullParameter(viewHolder,
                StringLookup.resolveString(1266));
        // Drag flags 3 combine ItemTouchHelper.UP (1) and DOWN (2). Swipe flags 0 allow no swipe
        // direction.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * With long-press drag off, a drag starts only when code calls ItemTouchHelper.startDrag.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView,
                StringLookup.resolveString(1267));
        Intrinsics.checkNotNullParameter(viewHolder,
                StringLookup.resolveString(1268));
        Intrinsics.checkNotNullParameter(target,
                StringLookup.resolveString(1269));
        // Returning true tells ItemTouchHelper the move was accepted. Any pairing involving
        // another holder type returns false and reports nothing.
        if (viewHolder instanceof ToggleViewHolder && target instanceof ToggleViewHolder) {
            Function4 listener = this.listener;
            ToggleViewHolder holder = (ToggleViewHolder) viewHolder;
            String label = holder.getLabel();
            Integer index = holder.getOrderIndex();
            holder = (ToggleViewHolder) target;
            listener.invoke(label, index, holder.getLabel(), holder.getOrderIndex());
            return true;
        }
        return false;
    }

}
