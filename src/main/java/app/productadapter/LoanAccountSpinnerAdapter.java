package app.productadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.productactions.model.LoanAccount;

/**
 * The accounts a loan can be paid out to or paid from, for a spinner: each row shows the
 * account's name and its balance with the currency. A null list shows no accounts.
 */
public class LoanAccountSpinnerAdapter extends BaseAdapter {
    private final Context context;
    private final List<LoanAccount> accounts;

    public LoanAccountSpinnerAdapter(Context context, List<LoanAccount> accounts) {
        this.context = context;
        this.accounts = accounts == null ? new ArrayList<>() : accounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public LoanAccount getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.loan_account_row, parent, false);
        LoanAccount account = accounts.get(position);
        ((TextView) row.findViewById(R.id.loanAccountName)).setText(account.getName());
        String amount = account.getAmountTxt();
        if (amount != null && account.getCurrency() != null && !account.getCurrency().isEmpty()) {
            amount = amount + " " + account.getCurrency();
        }
        ((TextView) row.findViewById(R.id.loanAccountAmount)).setText(amount);
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
