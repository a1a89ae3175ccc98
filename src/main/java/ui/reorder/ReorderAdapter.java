/*
 * RecyclerView adapter for the reorder list, and the ReorderListener that SwipeReorderCallback
 * drives. A drag moves the item within the shared items list and tells the view about the move,
 * while swipes do nothing. Items that are CardItemHolder get the card layout and a
 * MessageTextHolder and are bound to their data. All other items get an ItemViewHolder over
 * ContentBinding and are only animated.
 */
package ui.reorder;

import app.notice.AnimatedAdapter;
import app.home.cards.MessageTextHolder;
import app.res.LayoutIds;
import app.ui.binding.CardIconBinding;
import app.ui.binding.ContentBinding;
import landingpage.state.CardItemHolder;
import viewholders.ItemViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import belnora.StringLookup;

public final class ReorderAdapter extends AnimatedAdapter implements ReorderListener {

    public ReorderAdapter(FragmentActivity activity, List list) {
        super(activity, list);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, StringLookup.resolveString(20567));
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The view type comes from getItemViewType, which returns LayoutIds.cardItem for card
        // items and 0 for everything else.
        if (viewType == LayoutIds.cardItem) {
            FragmentActivity activity = ((AnimatedAdapter) this).context;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, StringLookup.resolveString(20569));
            // The view is inflated without attaching it, because RecyclerView adds item views
            // itself.
            CardIconBinding cardIconBinding = CardIconBinding.inflate(inflater, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardIconBinding, StringLookup.resolveString(20568));
            return new MessageTextHolder(activity, cardIconBinding);
        }
        FragmentActivity activity = ((AnimatedAdapter) this).context;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, StringLookup.resolveString(20569));
        ContentBinding contentBinding = ContentBinding.inflate(inflater, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentBinding, StringLookup.resolveString(20568));
        return new ItemViewHolder(activity, contentBinding);
    }

    @Override
    public void onItemSwipedLeft(int position) {
        // No operation
    }

    @Override
    public void onItemSwipedRight(int position) {
        // No operation
    }

    /**
     * Moves the item through adjacent swaps, so every item in between shifts by one. Moving index
     * 1 to 3 in [A,B,C,D] runs swap(1,2) and then swap(2,3), giving [A,C,D,B]. When both positions
     * are equal, neither branch swaps anything. It always returns true.
     */
    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(((AnimatedAdapter) this).items, i, i + 1);
            }
        } else {
            // Moving upward ends with the swap (toPosition+1, toPosition). For example, from 3 to
            // 1 in [A,B,C,D] runs swap(3,2) and then swap(2,1), giving [A,D,B,C].
            int lowest = toPosition + 1;
            if (lowest <= fromPosition) {
                int i = fromPosition;
                while (true) {
                    Collections.swap(((AnimatedAdapter) this).items, i, i - 1);
                    if (i == lowest) {
                        break;
                    }
                    i--;
                }
            }
        }
        // The list is already updated at this point, so the view's move animation matches the
        // data.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public final int getItemViewType(int position) {
        return ((AnimatedAdapter) this).items.get(position) instanceof CardItemHolder ? LayoutIds.cardItem : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(20570));
        // Only card items receive data here; other holders keep whatever their inflated layout
        // shows.
        if (getItemViewType(position) == LayoutIds.cardItem) {
            Object obj = ((AnimatedAdapter) this).items.get(position);
            // Throws if the item at this position is null, before the cast.
            kotlin.jvm.internal.Intrinsics.checkNotNull(obj, StringLookup.resolveString(20571));
            ((MessageTextHolder) holder).bindMessage((CardItemHolder) obj);
        }
        // Runs for every position, whatever the view type.
        animateItem(holder.itemView, position);
    }
}
