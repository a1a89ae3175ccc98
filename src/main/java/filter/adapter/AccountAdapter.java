/*
 * Account filter list built on BaseFilterAdapter. Rows are inflated from DetailRowBinding, and
 * selection treats a clear item and null as the same, otherwise comparing account ids. Binding
 * colours the title, amount and id texts together and shows the amount with a currency only when
 * it differs from the base currency.
 */
package filter.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.res.StringIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import dk.weldabex.android.mb1.feature.outbox.filter.model.Account;

import java.util.List;

import app.ui.binding.DetailRowBinding;

import belnora.StringLookup;

public final class AccountAdapter extends BaseFilterAdapter {

    /**
     * Adds two text views from the detail row on top of the base holder's shared views.
     */
    public static final class AccountViewHolder extends ViewHolder {
        private final TextView amountView;
        private final TextView accountIdView;

        /**
         * Passing the root to the base holder makes it find the shared row, title, divider and
         * indicator views there. The detail row layout must contain all of them, or checkNotNull
         * fails.
         */
        public AccountViewHolder(DetailRowBinding binding) {
            super(binding.getRoot());
            // The binding's titleText is stored as amountView and valueText as accountIdView;
            // these names describe what bindAccount writes into each view.
            TextView textView = binding.titleText;
            this.amountView = textView;
            TextView textView2 = binding.valueText;
            this.accountIdView = textView2;
        }

        public final TextView getAmountView() {
            return this.amountView;
        }

        public final TextView getAccountIdView() {
            return this.accountIdView;
        }
    }

    public AccountAdapter(List items, BaseFilterAdapter.OnItemClickListener clickListener) {
        super(items, clickListener);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        return isSameAccount((Account) obj, (Account) obj2);
    }

    @Override
    public void bindItem(BaseFilterAdapter.ViewHolder viewHolder, Object obj, boolean selected) {
        bindAccount(viewHolder, (Account) obj, selected);
    }

    /**
     * Replaces the base layout with DetailRowBinding. bindAccount casts the holder to
     * AccountViewHolder, and that cast only works because of this override.
     */
    @Override
    public BaseFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DetailRowBinding it = DetailRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AccountViewHolder(it);
    }

    /**
     * Equal objects match first. A clear item then matches null or another clear item, so when
     * nothing is selected the clear row shows as selected. Otherwise two non-null accounts match
     * on account id alone, so two accounts with id A1 and different amounts count as the same.
     */
    public boolean isSameAccount(Account account, Account account2) {
        if (Intrinsics.areEqual(account, account2)) {
            return true;
        }
        if (account == null && account2 != null && account2.isClearItem()) {
            return true;
        }
        if (account2 == null && account != null && account.isClearItem()) {
            return true;
        }
        if (account != null && account.isClearItem() && account2 != null && account2.isClearItem()) {
            return true;
        }
        if (account == null || account2 == null) {
            return false;
        }
        return Intrinsics.areEqual(account.getAccountId(), account2.getAccountId());
    }

    public void bindAccount(BaseFilterAdapter.ViewHolder holder, Account item, boolean selected) {
        AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
        Context context = holder.getTitleView().getContext();
        // One colour is picked from the selection state and applied to all three text views.
        int color = selected ? holder.getSelectedColor() : holder.getUnselectedColor();
        holder.getTitleView().setTextColor(color);
        accountViewHolder.getAmountView().setTextColor(color);
        accountViewHolder.getAccountIdView().setTextColor(color);
        holder.getTitleView().setText(item.getName());
        TextView amountView = accountViewHolder.getAmountView();
        String amountTxt = item.getAmountTxt();
        // The placeholder covers a missing amount or id. With amount 100,00 and the base currency
        // the row shows just 100,00. With another currency it is formatted through
        // amountWithCurrency. A null amount shows the placeholder whatever the currency.
        String placeholder = StringLookup.a(3766);
        // The currency is only shown when it differs from the base currency
        amountView.setText(amountTxt != null
                ? item.getCurrency() != null && !Intrinsics.areEqual(context.getString(StringIds.baseCurrency), item.getCurrency())
                ? context.getString(StringIds.amountWithCurrency, item.getAmountTxt(), item.getCurrency()) : item.getAmountTxt() : placeholder);
        accountViewHolder.getAccountIdView().setText(item.getAccountId() != null ? item.getAccountId() : placeholder);
    }
}
