/*
 * An ItemTouchHelper callback that lets account rows be dragged up and down, but only within their
 * own group. Swiping is turned off. Long-press dragging is also off, so a drag starts only when
 * ItemTouchHelper.startDrag is called for a holder. Each move that is accepted is passed to the
 * AccountMoveListener as both account ids and both holder positions.
 */
package dk.weldabex.android.mb1.feature.account.accountoverview.ui;

import callbacks.AccountMoveListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ui.accountoverview.AccountViewHolder;

import belnora.StringLookup;

public final class AccountOverviewSwipeCallback extends ItemTouchHelper.Callback {
    private final AccountMoveListener listener;

    public AccountOverviewSwipeCallback(AccountMoveListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, StringLookup.resolveString(7357));
        this.listener = listener;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, StringLookup.resolveString(7358));
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, StringLookup.resolveString(7359));
        Intrinsics.checkNotNullParameter(viewHolder, StringLookup.resolveString(7360));
        // Allows dragging up and down, with no swipe direction.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Both holders must be AccountViewHolders with an account key. A header, a footer or a spacer
     * as either side refuses the move. Returning false for different group ids keeps an account
     * inside its own group. Returning true tells ItemTouchHelper the move was accepted after the
     * listener has been told.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, StringLookup.resolveString(7361));
        Intrinsics.checkNotNullParameter(viewHolder, StringLookup.resolveString(7362));
        Intrinsics.checkNotNullParameter(target, StringLookup.resolveString(7363));
        AccountViewHolder sourceHolder = viewHolder instanceof AccountViewHolder ? (AccountViewHolder) viewHolder : null;
        AccountOverviewItem.AccountItem.AccountKey sourceAccKey = sourceHolder != null ? sourceHolder.getAccountKey() : null;
        AccountViewHolder targetHolder = target instanceof AccountViewHolder ? (AccountViewHolder) target : null;
        AccountOverviewItem.AccountItem.AccountKey targetAccKey = targetHolder != null ? targetHolder.getAccountKey() : null;
        if (sourceAccKey != null && targetAccKey != null) {
            if (!Intrinsics.areEqual(sourceAccKey.getGroupId(), targetAccKey.getGroupId())) {
                return false;
            }
            // The listener receives the source account id and position, then the target account id
            // and position, each position read from its holder.
            listener.onAccountMove(
                    sourceAccKey.getAccountId(),
                    ((AccountViewHolder) viewHolder).getItemPosition(),
                    targetAccKey.getAccountId(),
                    ((AccountViewHolder) target).getItemPosition()
            );
            return true;
        }
        return false;
    }
}
