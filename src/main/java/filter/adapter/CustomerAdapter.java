/*
 * Customer filter list on the base adapter's default row. Selection treats a clear item and null
 * as the same; otherwise it compares customer keys, and binding sets the name and the selection
 * colour.
 */
package filter.adapter;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.outbox.filter.model.Customer;

import java.util.List;

public final class CustomerAdapter extends BaseFilterAdapter {
    public CustomerAdapter(List items, BaseFilterAdapter.OnItemClickListener clickListener) {
        super(items, clickListener);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        return isSameCustomer((Customer) obj, (Customer) obj2);
    }

    @Override
    public void bindItem(BaseFilterAdapter.ViewHolder viewHolder, Object obj, boolean selected) {
        bindCustomer(viewHolder, (Customer) obj, selected);
    }

    /**
     * A clear item matches null or another clear item, so it counts as selected when nothing is
     * chosen. Two non-null customers with the same key, for example K7, match even if their other
     * fields differ.
     */
    public boolean isSameCustomer(Customer customer, Customer customer2) {
        if (Intrinsics.areEqual(customer, customer2)) {
            return true;
        }
        if (customer == null && customer2 != null && customer2.isClearItem()) {
            return true;
        }
        if (customer2 == null && customer != null && customer.isClearItem()) {
            return true;
        }
        if (customer != null && customer.isClearItem() && customer2 != null && customer2.isClearItem()) {
            return true;
        }
        // The case of both values being null has already returned true through areEqual above, so
        // only a single null reaches this check.
        if (customer == null || customer2 == null) {
            return false;
        }
        return Intrinsics.areEqual(customer.getCustomerKey(), customer2.getCustomerKey());
    }

    public void bindCustomer(BaseFilterAdapter.ViewHolder holder, Customer item, boolean selected) {
        holder.getTitleView().setText(item.getName());
        holder.getTitleView().setTextColor(selected ? holder.getSelectedColor() : holder.getUnselectedColor());
    }
}
