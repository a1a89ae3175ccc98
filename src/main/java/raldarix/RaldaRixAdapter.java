/*
 * Shows a mixed list of party items, header items and other items in a RecyclerView.
 * getItemViewType maps each item's class to a view type, and onCreateViewHolder inflates the
 * matching binding and holder for that type. onBindViewHolder binds party and header rows with
 * their items and then animates every row through the base adapter.
 */
package raldarix;

import app.res.Ids;
import app.notice.AnimatedAdapter;
import app.ui.binding.CardRowBinding;
import app.ui.binding.ContentBinding;
import app.ui.binding.FrameTextBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.feature.raldarix.model.HeaderItem;
import dk.weldabex.android.mb1.feature.raldarix.model.PartyItem;
import dk.weldabex.android.mb1.feature.raldarix.ui.PartyView;

import viewholders.ItemViewHolder;

import java.util.List;

public final class RaldaRixAdapter extends AnimatedAdapter {

    public RaldaRixAdapter(FragmentActivity fragment, List items) {
        super(fragment, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A party row gets a PartyView on a card-row layout; any type other than the two known ids
        // falls through to a generic ItemViewHolder.
        if (viewType == Ids.SLOTGROUP_PARTY_VIEW) {
            FragmentActivity frag = this.context;
            CardRowBinding binding = CardRowBinding.inflate(inflater, parent, false);
            return new PartyView(frag, binding);
        } else if (viewType == Ids.SLOTGROUP_HEADER_VIEW) {
            FragmentActivity frag = this.context;
            FrameTextBinding binding = FrameTextBinding.inflate(inflater, parent, false);
            return new HeaderViewHolder(frag, binding);
        } else {
            FragmentActivity frag = this.context;
            ContentBinding binding = ContentBinding.inflate(inflater, parent, false);
            return new ItemViewHolder(frag, binding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        if (item instanceof PartyItem) {
            return Ids.SLOTGROUP_PARTY_VIEW;
        } else if (item instanceof HeaderItem) {
            return Ids.SLOTGROUP_HEADER_VIEW;
        } else {
            // Items that are neither parties nor headers get type 0, which onCreateViewHolder maps
            // to the generic content holder.
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item at this position, so each cast below matches the
        // holder that onCreateViewHolder created for that same type.
        int type = getItemViewType(position);
        if (type == Ids.SLOTGROUP_PARTY_VIEW) {
            PartyView vh = (PartyView) holder;
            Object item = this.items.get(position);
            vh.bindParty((PartyItem) item);
        } else if (type == Ids.SLOTGROUP_HEADER_VIEW) {
            HeaderViewHolder vh = (HeaderViewHolder) holder;
            Object item = this.items.get(position);
            vh.bind((HeaderItem) item);
        }
        // Every row is animated, including generic rows that receive no item data.
        animateItem(holder.itemView, position);
    }
}
