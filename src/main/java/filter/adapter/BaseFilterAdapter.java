/*
 * Base adapter for single-selection filter lists. It holds the items and one selected value, and
 * on each bind it wires the row click to the listener, then shows the indicator and passes the
 * selection state to bindItem whenever areItemsTheSame matches the item with the selection.
 * Subclasses supply the comparison and the item binding, while setItems and setSelected replace
 * state and redraw every row.
 */
package filter.adapter;

import kotlin.jvm.internal.Intrinsics;

import res.ColorIds;
import app.res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseFilterAdapter extends RecyclerView.Adapter {
    private final OnItemClickListener clickListener;
    /**
     * Null until setSelected is called. Subclass comparisons must accept null, which here means
     * nothing is selected.
     */
    private Object selected;
    private List items;

    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    /**
     * Both colours are resolved once per holder. The layout must contain the row, title, divider
     * and indicator views, or the matching checkNotNull fails.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final int selectedColor;
        private final int unselectedColor;
        private final View row;
        private final TextView titleView;
        private final View divider;
        private final View indicator;

        public ViewHolder(View view) {
            super(view);
            this.selectedColor = androidx.core.content.ContextCompat.getColor(view.getContext(), ColorIds.selectedColor);
            this.unselectedColor = androidx.core.content.ContextCompat.getColor(view.getContext(), ColorIds.unselectedColor);
            View findViewById = view.findViewById(ViewIds.filterItemRow);
            Intrinsics.checkNotNull(findViewById);
            this.row = findViewById;
            View findViewById2 = view.findViewById(ViewIds.filterItemTitle);
            Intrinsics.checkNotNull(findViewById2);
            this.titleView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(ViewIds.filterItemDivider);
            Intrinsics.checkNotNull(findViewById3);
            this.divider = findViewById3;
            View findViewById4 = view.findViewById(ViewIds.filterItemIndicator);
            Intrinsics.checkNotNull(findViewById4);
            this.indicator = findViewById4;
        }

        public final View getRow() {
            return this.row;
        }

        public final View getIndicator() {
            return this.indicator;
        }

        public final int getSelectedColor() {
            return this.selectedColor;
        }

        public final int getUnselectedColor() {
            return this.unselectedColor;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }

    public BaseFilterAdapter(List items, OnItemClickListener clickListener) {
        this.clickListener = clickListener;
        this.items = items;
    }

    /**
     * Clicking only reports the item. Selection changes only if the listener calls setSelected.
     */
    private static void handleRowClick(BaseFilterAdapter adapter, Object item, View view) {
        adapter.clickListener.onItemClick(item);
    }

    public final List getItems() {
        return this.items;
    }

    public abstract boolean areItemsTheSame(Object obj, Object obj2);

    public abstract void bindItem(ViewHolder viewHolder, Object obj, boolean selected);

    public void bind(ViewHolder holder, final int position) {
        final Object obj = this.items.get(position);
        // The lambda captures the item from this bind, so a recycled row that is bound again gets
        // a fresh listener for its new item.
        holder.getRow().setOnClickListener(view -> handleRowClick(this, obj, view));
        // The item goes first and the current selection second, which is the order the subclass
        // comparisons receive.
        boolean areItemsTheSame = areItemsTheSame(obj, this.selected);
        // The values 0 and 8 are View.VISIBLE and View.GONE, so a hidden indicator takes no space
        // in the row.
        holder.getIndicator().setVisibility(areItemsTheSame ? 0 : 8);
        bindItem(holder, obj, areItemsTheSame);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.filterRow, parent, false);
        Intrinsics.checkNotNull(view);
        return new ViewHolder(view);
    }

    /**
     * notifyDataSetChanged redraws every row; there is no diffing between the old and new lists.
     */
    public final void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final void setSelected(Object obj) {
        this.selected = obj;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The items list must not be null, or this call fails.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        // The cast holds as long as every holder comes from onCreateViewHolder in this class or a
        // subclass.
        bind((ViewHolder) viewHolder, i2);
    }
}
