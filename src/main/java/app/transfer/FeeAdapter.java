/*
 * RecyclerView adapter that shows TransferItem rows. onCreateViewHolder inflates an
 * ImageTextBinding for the fee view type and wraps it in a FeeViewHolder together with the host
 * activity; onBindViewHolder casts the holder and the item at that position and calls bind. The
 * row count is the size of the list given to the constructor.
 */
package app.transfer;

import app.notice.BaseActivity;

import app.payment.transfer.TransferItem;

import app.res.ViewIds;

import app.ui.binding.ContentBinding;

import app.ui.binding.ImageTextBinding;

import kotlin.jvm.internal.Intrinsics;

import viewholders.ItemViewHolder;

import belnora.StringLookup;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class FeeAdapter extends RecyclerView.Adapter {

    private final BaseActivity host;
    private List items;

    public FeeAdapter(BaseActivity host, List items) {
        super();
        Intrinsics.checkNotNullParameter(host, StringLookup.resolveString(15028));
        Intrinsics.checkNotNullParameter(items, StringLookup.resolveString(15029));
        this.host = host;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringLookup.resolveString(15030));

        LayoutInflater from = LayoutInflater.from(parent.getContext());

        // Fee rows get an ImageTextBinding inside a FeeViewHolder; any other view type falls
        // through to a ContentBinding inside an ItemViewHolder.
        if (viewType == ViewIds.feeItem) {
            BaseActivity baseActivity = host;
            // attachToParent is false because RecyclerView attaches the returned holder's view
            // itself.
            ImageTextBinding itemViewBinding = ImageTextBinding.inflate(from, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemViewBinding, StringLookup.resolveString(15031));
            return new FeeViewHolder(baseActivity, itemViewBinding);
        }

        BaseActivity baseActivity = host;
        ContentBinding itemViewBinding = ContentBinding.inflate(from, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemViewBinding, StringLookup.resolveString(15031));
        return new ItemViewHolder(baseActivity, itemViewBinding);
    }

    @Override
    public int getItemCount() {
        // Tracks the list passed in; that list is read directly here and is not copied.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports the fee type, so each row is created and bound as a FeeViewHolder.
        return ViewIds.feeItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(15032));
        // The casts need the holder to be a FeeViewHolder and the element to be a TransferItem;
        // anything else throws ClassCastException.
        if (getItemViewType(position) == ViewIds.feeItem) {
            TransferItem item = (TransferItem) items.get(position);
            ((FeeViewHolder) holder).bind(item);
        }
    }
}
