package app.productadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.productactions.model.LoanCalculationDetail;

/**
 * A loan calculation as a list: the screens flatten it into group names (strings, shown as
 * headings; a footer text the same way) each followed by its details (name and value).
 */
public class LoanCalculationAdapter extends BaseAdapter {
    private static final int GROUP = 0;
    private static final int DETAIL = 1;

    private final Context context;
    private final List<?> items;

    public LoanCalculationAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof LoanCalculationDetail ? DETAIL : GROUP;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = items.get(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (item instanceof LoanCalculationDetail) {
            View row = convertView != null ? convertView : inflater.inflate(R.layout.loan_calculation_detail, parent, false);
            LoanCalculationDetail detail = (LoanCalculationDetail) item;
            ((TextView) row.findViewById(R.id.loanCalculationName)).setText(detail.getDetailName());
            ((TextView) row.findViewById(R.id.loanCalculationValue)).setText(detail.getDetailValue());
            return row;
        }
        TextView heading = convertView != null ? (TextView) convertView
                : (TextView) inflater.inflate(R.layout.loan_calculation_group, parent, false);
        heading.setText(item == null ? null : item.toString());
        return heading;
    }
}
