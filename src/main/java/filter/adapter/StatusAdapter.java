/*
 * Status filter list on the base adapter's default row. Selection compares status numbers, and
 * binding sets the status name and the selection colour.
 */
package filter.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import dk.weldabex.android.mb1.feature.outbox.filter.model.Status;

import java.util.List;

public final class StatusAdapter extends BaseFilterAdapter {
    public StatusAdapter(List items, BaseFilterAdapter.OnItemClickListener clickListener) {
        super(items, clickListener);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        return isSameStatus((Status) obj, (Status) obj2);
    }

    @Override
    public void bindItem(BaseFilterAdapter.ViewHolder viewHolder, Object obj, boolean selected) {
        bindStatus(viewHolder, (Status) obj, selected);
    }

    /**
     * Null maps to a null number, so null against null matches, while status 3 against null does
     * not. There is no clear-item rule here.
     */
    public boolean isSameStatus(Status status, Status status2) {
        return Intrinsics.areEqual(status != null ? Integer.valueOf(status.getStatusNumber()) : null, status2 != null ? Integer.valueOf(status2.getStatusNumber()) : null);
    }

    public void bindStatus(BaseFilterAdapter.ViewHolder holder, Status item, boolean selected) {
        TextView titleView = holder.getTitleView();
        titleView.setText(item.getStatusName());
        titleView.setTextColor(selected ? holder.getSelectedColor() : holder.getUnselectedColor());
    }
}
