/*
 * Feeds mortgage loans into an Android list widget, one row per loan showing amount, name and
 * address. getView inflates a row once, keeps its three TextViews in a ViewHolder stored as the
 * view tag, and reuses them when the widget recycles the row. assign then writes the loan's
 * values, and rows alternate between two backgrounds by position. setItems replaces the list and
 * notifies the widget so it redraws, and a null list is treated as empty.
 */
package app.mortgage3;

import app.res.DrawableResources;

import app.res.LayoutIds;

import app.res.SlotGroupH;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageLoan;

import java.util.List;

import belnora.StringLookup;

public class MortgageListAdapter extends BaseAdapter {

    protected List<MortgageLoan> items;
    protected final LayoutInflater inflater;
    protected final Context context;


    public MortgageListAdapter(Context context, List<MortgageLoan> items) {
        this.items = items;
        this.context = context;
        // The inflater is looked up once here through the context's system services and reused for
        // every row.
        this.inflater = (LayoutInflater) context.getSystemService(StringLookup.resolveString(27269));
    }

    public void setItems(List<MortgageLoan> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (items != null) {
            return items.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The id comes from the loan's hashCode, so two equal loans share an id; a null entry
        // yields 0.
        if ((items != null) && (items.get(i) != null)) {
            return items.get(i).hashCode();
        }
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.mortgageLoanItem, parent, false);
            holder = new ViewHolder();
            holder.amountText = (TextView) convertView.findViewById(SlotGroupH.amountText);
            holder.nameText = (TextView) convertView.findViewById(SlotGroupH.nameText);
            holder.addressText = (TextView) convertView.findViewById(SlotGroupH.addressText);
            convertView.setTag(holder);

        } else {
            // A recycled view whose tag is not a ViewHolder leaves holder null, and assign then
            // skips the row, so its old text stays.
            if (convertView.getTag() instanceof ViewHolder) {
                holder = (ViewHolder) convertView.getTag();
            }
        }

        // getItem returns null for a null list, so this check also covers that case.
        if ((getItem(i) instanceof MortgageLoan)) {
            MortgageLoan item = (MortgageLoan) getItem(i);
            assign(item, holder);
        }

        View divider = convertView.findViewById(SlotGroupH.rowBackground);
        if (divider != null) {
            // Even positions get one background and odd positions the other, for example row 0
            // even and row 3 odd; it is set on every bind because a recycled row may come from a
            // position of the other parity.
            divider.setBackgroundResource(i % 2 == 0 ? DrawableResources.evenRowBackground : DrawableResources.oddRowBackground);
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView nameText;
        TextView addressText;
        TextView amountText;
    }

    /**
     * Each field is set when present and cleared when a value is missing, so a recycled view does
     * not keep its old text.
     */
    private void assign(final MortgageLoan data, ViewHolder holder) {
        if ((holder != null) && (data != null)) {
            // The amount is shown only when a currency is also present, although the currency
            // itself is not displayed.
            if ((data.getAmountTxt() != null) && (data.getCurrency() != null)) {
                holder.amountText.setText(data.getAmountTxt());
            } else {
                holder.amountText.setText("");
            }
            if (data.getDisplayName() != null) {
                holder.nameText.setText(data.getDisplayName());
            } else {
                holder.nameText.setText("");
            }
            if (data.getPropertyAddress() != null) {
                holder.addressText.setText(data.getPropertyAddress());
            } else {
                holder.addressText.setText("");
            }
        }
    }
}
