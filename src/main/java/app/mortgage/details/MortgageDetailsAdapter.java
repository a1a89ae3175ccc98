/*
 * RecyclerView adapter over a mixed list of mortgage detail items. getItemViewType turns each
 * element's class into a view type: logo, info, or 0 for anything else. onCreateViewHolder builds
 * a LogoViewHolder, an InfoViewHolder or a generic ItemViewHolder to match. onBindViewHolder binds
 * only logos and infos. The list is kept by reference, so the caller's later changes show once the
 * adapter is notified.
 */
package app.mortgage.details;

import app.res.ViewIds;
import app.ui.binding.ContentBinding;
import app.ui.binding.IconLabelBinding;
import app.ui.binding.LinearRowBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageDetailsInfo;
import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageDetailsLogo;

import viewholders.ItemViewHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import belnora.StringLookup;

public final class MortgageDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FragmentActivity host;
    /**
     * Raw list whose elements can be of any type; getItemViewType sorts them by class.
     */
    private final ArrayList items;

    public MortgageDetailsAdapter(FragmentActivity host, ArrayList items) {
        Intrinsics.checkNotNullParameter(host, StringLookup.resolveString(5074));
        Intrinsics.checkNotNullParameter(items, StringLookup.resolveString(5075));
        this.host = host;
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringLookup.resolveString(5076));
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        String checkMessage = StringLookup.resolveString(5077);
        // View ids double as view-type keys; any other value, including 0, falls through to the
        // generic holder.
        if (viewType == ViewIds.mortgage_details_logo) {
            FragmentActivity logoHost = this.host;
            // attachToParent is false because RecyclerView attaches the row itself.
            IconLabelBinding logoBinding = IconLabelBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(logoBinding, checkMessage);
            return new LogoViewHolder(logoHost, logoBinding);
        }
        if (viewType == ViewIds.mortgage_details_info) {
            FragmentActivity infoHost = this.host;
            LinearRowBinding infoBinding = LinearRowBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(infoBinding, checkMessage);
            return new InfoViewHolder(infoHost, infoBinding);
        }
        FragmentActivity itemHost = this.host;
        ContentBinding itemBinding = ContentBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, checkMessage);
        return new ItemViewHolder(itemHost, itemBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        // A MortgageDetailsLogo maps to mortgage_details_logo, a MortgageDetailsInfo to
        // mortgage_details_info, and anything else, such as a String, to 0.
        return item instanceof MortgageDetailsLogo ? ViewIds.mortgage_details_logo : item instanceof MortgageDetailsInfo ? ViewIds.mortgage_details_info : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(5078));
        // The type is worked out again from the item, not read from the holder, so it has to match
        // what onCreateViewHolder got for this position; the casts below depend on that.
        int itemViewType = getItemViewType(position);
        if (itemViewType != ViewIds.mortgage_details_logo) {
            if (itemViewType == ViewIds.mortgage_details_info) {
                Object info = this.items.get(position);
                Intrinsics.checkNotNull(info, StringLookup.resolveString(5080));
                ((InfoViewHolder) holder).bindInfo((MortgageDetailsInfo) info);
                return;
            }
            // Type-0 items get no binding; their ItemViewHolder shows the layout as inflated.
            return;
        }
        Object logo = this.items.get(position);
        Intrinsics.checkNotNull(logo, StringLookup.resolveString(5079));
        ((LogoViewHolder) holder).bindLogo((MortgageDetailsLogo) logo);
    }
}
