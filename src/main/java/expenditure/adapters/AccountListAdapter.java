package expenditure.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dk.weldabex.android.mb1.common.model.MobileBankAccount;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureAccountGroup;

import java.util.ArrayList;
import java.util.List;

import res.ViewIds;

/**
 * Spinner rows for choosing what the expenditure screens look at: a header row first (the text
 * given), then the accounts, then the account groups. Each account or group row carries its item
 * as the view tag ViewIds.accountItemTag; the header and the empty-list row carry none. With
 * nothing to choose, the row after the header shows the empty message.
 */
public class AccountListAdapter extends BaseAdapter {
    private final Context context;
    private final String header;
    private final List<MobileBankAccount> accounts = new ArrayList<>();
    private final List<ExpenditureAccountGroup> groups = new ArrayList<>();
    private int emptyMessageRes;

    public AccountListAdapter(Context context, String header) {
        this.context = context;
        this.header = header;
    }

    public void setEmptyMessageRes(int emptyMessageRes) {
        this.emptyMessageRes = emptyMessageRes;
        notifyDataSetChanged();
    }

    public void addPrimaryItems(List<MobileBankAccount> items) {
        accounts.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<ExpenditureAccountGroup> items) {
        groups.addAll(items);
        notifyDataSetChanged();
    }

    /** The position of the account or group with this id, or fallback when none has it. */
    public int indexOf(String id, int fallback) {
        for (int position = 1; position < getCount(); position++) {
            Object item = getItem(position);
            if (item instanceof MobileBankAccount && ((MobileBankAccount) item).getAccountId().equals(id)) {
                return position;
            }
            if (item instanceof ExpenditureAccountGroup && id != null && id.equals(((ExpenditureAccountGroup) item).getAccountGroupId())) {
                return position;
            }
        }
        return fallback;
    }

    /** Lets go of the rows when the screen goes. */
    public void resetHelper() {
        accounts.clear();
        groups.clear();
        notifyDataSetChanged();
    }

    private boolean isEmpty(int position) {
        return position == 1 && accounts.isEmpty() && groups.isEmpty();
    }

    @Override
    public int getCount() {
        return 1 + Math.max(1, accounts.size() + groups.size());
    }

    @Override
    public Object getItem(int position) {
        if (position == 0) {
            return header;
        }
        if (isEmpty(position)) {
            return emptyMessageRes != 0 ? context.getString(emptyMessageRes) : null;
        }
        int index = position - 1;
        return index < accounts.size() ? accounts.get(index) : groups.get(index - accounts.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private String textOf(Object item) {
        if (item instanceof MobileBankAccount) {
            MobileBankAccount account = (MobileBankAccount) item;
            return account.getAccountName() != null ? account.getAccountName() : account.getAccountIdForDisplay();
        }
        if (item instanceof ExpenditureAccountGroup) {
            return ((ExpenditureAccountGroup) item).getAccountGroupName();
        }
        return item == null ? null : item.toString();
    }

    private View row(int position, View convertView, ViewGroup parent, int layout) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        Object item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(textOf(item));
        view.setTag(ViewIds.accountItemTag, item instanceof MobileBankAccount || item instanceof ExpenditureAccountGroup ? item : null);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return row(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }
}
