/*
 * Shows a mixed list of provisioning items in a RecyclerView, using one of four row layouts per
 * item. getItemViewType picks a layout id from the runtime class of each item, and
 * onCreateViewHolder inflates the matching binding and view holder for that id. onBindViewHolder
 * repeats the same lookup to cast both holder and item back to their concrete types. The three
 * methods must stay in step, so a new row kind has to be added to all of them.
 */
package app.insurance;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.ui.binding.CaptionTextBinding;
import app.ui.binding.ContentBinding;
import app.ui.binding.MessageTextBinding;
import app.ui.binding.QuadTextBinding;
import app.wallet.provisioning.PrimaryProvisioner;
import app.wallet.provisioning.ProvisioningItem;
import app.wallet.provisioning.SecondaryProvisioner;

import dk.weldabex.android.mb1.feature.insurance.page.model.InsuranceOverviewListItem;

import java.util.List;

import belnora.StringLookup;

import viewholders.ItemViewHolder;

public final class OverviewAdapter extends RecyclerView.Adapter {
    private final FragmentActivity activity;
    /**
     * The list is held by reference, not copied. The adapter never calls a notify method itself,
     * so whoever changes this list must tell the RecyclerView.
     */
    private final List items;

    public OverviewAdapter(FragmentActivity activity, List items) {
        Intrinsics.checkNotNullParameter(activity, StringLookup.resolveString(19936));
        Intrinsics.checkNotNullParameter(items, StringLookup.resolveString(19937));
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeId) {
        Intrinsics.checkNotNullParameter(parent, StringLookup.resolveString(19938));
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // One lookup message serves all four inflate null checks below.
        String message = StringLookup.resolveString(19939);
        if (typeId == LayoutIds.insuranceItem) {
            FragmentActivity host = this.activity;
            QuadTextBinding binding = QuadTextBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, message);
            return new InsuranceViewHolder(host, binding);
        } else if (typeId == LayoutIds.titleItem) {
            FragmentActivity host = this.activity;
            CaptionTextBinding binding = CaptionTextBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, message);
            return new TitleViewHolder(host, binding);
        } else if (typeId == LayoutIds.headerItem) {
            FragmentActivity host = this.activity;
            MessageTextBinding binding = MessageTextBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, message);
            return new HeaderViewHolder(host, binding);
        } else {
            FragmentActivity host = this.activity;
            ContentBinding binding = ContentBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, message);
            return new ItemViewHolder(host, binding);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every element must be a ProvisioningItem, or this cast throws ClassCastException.
        ProvisioningItem provisioningItem = (ProvisioningItem) this.items.get(position);
        // The checks run in this order, so an item that matches more than one type gets the first
        // matching layout.
        if (provisioningItem instanceof InsuranceOverviewListItem) {
            return LayoutIds.insuranceItem;
        }
        if (provisioningItem instanceof SecondaryProvisioner) {
            return LayoutIds.titleItem;
        }
        // 0 marks an item that is none of the three types.
        return provisioningItem instanceof PrimaryProvisioner ? LayoutIds.headerItem : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(19940));
        // This uses the same mapping as onCreateViewHolder, which is what makes each holder cast
        // below match the holder built for this type. Rows of the generic type match none of the
        // branches and are left unbound.
        int itemViewType = getItemViewType(position);
        if (itemViewType == LayoutIds.insuranceItem) {
            InsuranceViewHolder insuranceHolder = (InsuranceViewHolder) holder;
            Object item = this.items.get(position);
            Intrinsics.checkNotNull(item, StringLookup.resolveString(19941));
            insuranceHolder.bindInsuranceItem((InsuranceOverviewListItem) item);
        } else if (itemViewType == LayoutIds.titleItem) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            Object item = this.items.get(position);
            Intrinsics.checkNotNull(item, StringLookup.resolveString(19942));
            titleHolder.bindTitle((SecondaryProvisioner) item);
        } else if (itemViewType == LayoutIds.headerItem) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            Object item = this.items.get(position);
            Intrinsics.checkNotNull(item, StringLookup.resolveString(19943));
            headerHolder.bindHeader((PrimaryProvisioner) item);
        }
    }
}
