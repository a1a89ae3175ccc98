/*
 * ListView adapter for a list that mixes section headers and name/value detail rows. A String
 * element becomes a header, with the title shown and name and value gone. A MortgageLoanDetail
 * element becomes a name/value pair with the title gone. Rows reuse a RowHolder kept in the view's
 * tag. setItems replaces the list and refreshes the view, and every row reports itself disabled.
 */
package app.mortgage.details;

import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageLoanDetail;

import java.util.List;

import belnora.StringLookup;

public class MortgageLoanDetailAdapter extends BaseAdapter {
    protected final Context context;
    protected final LayoutInflater inflater;
    /**
     * Can be null; getCount, getItem and getItemId then treat the list as empty.
     */
    protected List items;

    /**
     * Holds the three text views found once at inflate time, so recycled rows skip findViewById.
     */
    private static class RowHolder {
        TextView titleView;
        TextView nameView;
        TextView valueView;
    }

    public MortgageLoanDetailAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(StringLookup.resolveString(4849));
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        List list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        List list = this.items;
        if (list != null) {
            return list.get(position);
        }
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        List list = this.items;
        // A null list or a null element gives id 0; otherwise the id is the element's hashCode, so
        // equal elements share an id.
        if (list == null || list.get(position) == null) {
            return 0L;
        }
        return this.items.get(position).hashCode();
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder rowHolder;
        if (convertView == null) {
            convertView = this.inflater.inflate(LayoutIds.mortgage_loan_detail_item, parent, false);
            rowHolder = new RowHolder();
            rowHolder.titleView = (TextView) convertView.findViewById(ViewIds.loan_detail_header);
            rowHolder.nameView = (TextView) convertView.findViewById(ViewIds.loan_detail_name);
            rowHolder.valueView = (TextView) convertView.findViewById(ViewIds.loan_detail_value);
            convertView.setTag(rowHolder);
        } else if (convertView.getTag() instanceof RowHolder) {
            rowHolder = (RowHolder) convertView.getTag();
        } else {
            rowHolder = null;
        }
        // Elements that are neither type leave the row's texts and visibility as the recycled view
        // last had them.
        if (getItem(position) instanceof MortgageLoanDetail) {
            MortgageLoanDetail mortgageLoanDetail = (MortgageLoanDetail) getItem(position);
            rowHolder.nameView.setText(mortgageLoanDetail.getDetailName());
            rowHolder.valueView.setText(mortgageLoanDetail.getDetailValue());
            // Each branch sets all three visibilities (8 is GONE, 0 is VISIBLE) because a recycled
            // view may last have shown the other kind of row.
            rowHolder.titleView.setVisibility(8);
            rowHolder.nameView.setVisibility(0);
            rowHolder.valueView.setVisibility(0);
        } else if (getItem(position) instanceof String) {
            String str = (String) getItem(position);
            rowHolder.titleView.setText(str);
            rowHolder.titleView.setVisibility(0);
            rowHolder.nameView.setVisibility(8);
            rowHolder.valueView.setVisibility(8);
        }
        // The null check lets a layout without loan_detail_row skip the striping.
        View rowView = convertView.findViewById(ViewIds.loan_detail_row);
        if (rowView != null) {
            // Even positions get the regular background and odd ones the alternate, so position 3
            // is alternate.
            rowView.setBackgroundResource(position % 2 == 0 ? DrawableResources.list_row_background : DrawableResources.list_row_background_alternate);
        }
        return convertView;
    }

    @Override // android.widget.BaseAdapter, android.widget.ListAdapter
    public boolean isEnabled(int position) {
        // Returns false for every position, so no row can be tapped or selected.
        return false;
    }
}
