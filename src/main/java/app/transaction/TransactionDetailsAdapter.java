/*
 * Feeds a RecyclerView with transaction detail rows, turning each list item into one of three row
 * kinds. getItemViewType maps the item's class to a view type, onCreateViewHolder inflates the
 * matching binding and holder for that type, and onBindViewHolder recomputes the type so it can
 * cast the holder and the item back and bind them. Header and pair items get their own holders;
 * any other item gets the generic ItemViewHolder, which receives no data on bind.
 */
package app.transaction;

import kotlin.jvm.internal.Intrinsics;

import app.res.SlotGroupH;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.feature.transaction.details.model.TransactionDetailsHeaderInfo;
import dk.weldabex.android.mb1.feature.transaction.details.model.TransactionDetailsPairInfo;

import java.util.ArrayList;

import app.ui.binding.AvatarBinding;
import app.ui.binding.ContentBinding;
import app.ui.binding.ItemStatsBinding;

import transactiondetails.TransactionDetailsItem;

import viewholders.ItemViewHolder;

import belnora.StringLookup;

public final class TransactionDetailsAdapter extends RecyclerView.Adapter {
    private final FragmentActivity fragment;
    /**
     * Held by reference rather than copied, and every position is read from it directly, so the
     * owner must keep it in step with RecyclerView's notify calls.
     */
    private final ArrayList items;

    public TransactionDetailsAdapter(FragmentActivity fragment, ArrayList items) {
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(27380));
        Intrinsics.checkNotNullParameter(items, StringLookup.resolveString(27381));
        this.fragment = fragment;
        this.items = items;
    }

    /**
     * Each binding is inflated with the parent for its layout parameters but is not attached,
     * because RecyclerView attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, StringLookup.resolveString(27382));
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        if (i == SlotGroupH.transactionDetailsHeader) {
            FragmentActivity tVar = this.fragment;
            ItemStatsBinding itemStatsBindingInflate = ItemStatsBinding.inflate(layoutInflaterFrom, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(itemStatsBindingInflate, StringLookup.resolveString(27383));
            return new HeaderViewHolder(tVar, itemStatsBindingInflate);
        }
        if (i == SlotGroupH.transactionDetailsPair) {
            FragmentActivity tVar2 = this.fragment;
            AvatarBinding avatarBindingInflate = AvatarBinding.inflate(layoutInflaterFrom, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(avatarBindingInflate, StringLookup.resolveString(27383));
            return new PairViewHolder(tVar2, avatarBindingInflate);
        }
        // Any type other than the two ids falls through to the generic content row.
        FragmentActivity tVar3 = this.fragment;
        ContentBinding contentBindingInflate = ContentBinding.inflate(layoutInflaterFrom, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(contentBindingInflate, StringLookup.resolveString(27383));
        return new ItemViewHolder(tVar3, contentBindingInflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Each entry must be a TransactionDetailsItem, or this cast throws ClassCastException.
        TransactionDetailsItem item = (TransactionDetailsItem) this.items.get(i);
        if (item instanceof TransactionDetailsHeaderInfo) {
            return SlotGroupH.transactionDetailsHeader;
        }
        if (item instanceof TransactionDetailsPairInfo) {
            return SlotGroupH.transactionDetailsPair;
        }
        // Other item kinds report type 0, which reaches the generic row as long as neither id
        // equals 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, StringLookup.resolveString(27384));
        // The type is recomputed from the item, so the casts below match the holder that
        // onCreateViewHolder made for the same type.
        int itemViewType = getItemViewType(i);
        if (itemViewType == SlotGroupH.transactionDetailsHeader) {
            Object obj = this.items.get(i);
            Intrinsics.checkNotNull(obj, StringLookup.resolveString(27385));
            ((HeaderViewHolder) viewHolder).bind((TransactionDetailsHeaderInfo) obj);
        } else if (itemViewType == SlotGroupH.transactionDetailsPair) {
            Object obj2 = this.items.get(i);
            Intrinsics.checkNotNull(obj2, StringLookup.resolveString(27386));
            ((PairViewHolder) viewHolder).bind((TransactionDetailsPairInfo) obj2);
        }
    }
}
