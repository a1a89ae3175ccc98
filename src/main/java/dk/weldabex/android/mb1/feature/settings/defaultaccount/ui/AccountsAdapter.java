/*
 * Renders a list of AccountListItem in a RecyclerView and diffs updates with AccountDiffCallback.
 * getItemViewType maps each item kind to an ordinal of ViewType, and onCreateViewHolder turns that
 * ordinal back into the matching binding and holder. The payload overload of onBindViewHolder does
 * the binding. Account rows go to a radio holder along with the constructor's callback, headers go
 * to AccountViewHolder, and footer and spacer rows are inflated but never bound.
 */
package dk.weldabex.android.mb1.feature.settings.defaultaccount.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContainerViewBinding;
import app.ui.binding.IconRowBinding;
import app.ui.binding.PlaceholderBinding;
import app.ui.binding.RadioItemBinding;

import expenditure.adapters.ResultCallback;
import ui.accountoverview.FooterViewHolder;
import radio.RadioItemViewHolder;
import ui.accountoverview.SpaceViewHolder;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class AccountsAdapter extends ListAdapter {
    private final ResultCallback callback;

    public AccountsAdapter(ResultCallback callback) {
        super(AccountDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(callback, StringLookup.resolveString(4557));

        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringLookup.resolveString(4560));

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // getEntries lists enum constants in ordinal order, so the ordinal from getItemViewType
        // indexes back to the same constant. A view type outside that range would throw.
        return switch ((ViewType) ViewType.getEntries().get(viewType)) {
            case ACCOUNT -> {
                RadioItemBinding binding = RadioItemBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, StringLookup.resolveString(4561));
                // The callback is handed only to account rows.
                yield new RadioItemViewHolder(binding, callback);
            }
            case HEADER -> {
                IconRowBinding binding = IconRowBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, StringLookup.resolveString(4561));
                yield new AccountViewHolder(binding);
            }
            case FOOTER -> {
                PlaceholderBinding binding = PlaceholderBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, StringLookup.resolveString(4561));
                yield new FooterViewHolder(binding);
            }
            case SPACE -> {
                ContainerViewBinding binding = ContainerViewBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, StringLookup.resolveString(4561));
                yield new SpaceViewHolder(binding);
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        AccountListItem item = (AccountListItem) this.getItem(position);

        // Kinds are checked in the same order as in onBindViewHolder, and an item of any other
        // AccountListItem implementation throws.
        if (item instanceof AccountListItem.HeaderItem2) return ViewType.HEADER.ordinal();
        if (item instanceof AccountListItem.AccountItem) return ViewType.ACCOUNT.ordinal();
        // Footer and spacer are matched by equals against their singletons, which holds for any
        // instance of that class.
        if (Intrinsics.areEqual(item, AccountListItem.FooterItem.INSTANCE)) return ViewType.FOOTER.ordinal();
        if (Intrinsics.areEqual(item, AccountListItem.SpaceItem.INSTANCE)) return ViewType.SPACE.ordinal();
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(4558));
        Intrinsics.checkNotNullParameter(payloads, StringLookup.resolveString(4559));

        AccountListItem item = (AccountListItem) this.getItem(position);

        // The holder cast relies on onCreateViewHolder having built the holder type that matches
        // this item's view type.
        if (item instanceof AccountListItem.HeaderItem2) {
            ((AccountViewHolder) holder).bindHeader((AccountListItem.HeaderItem2) item);
        } else if (item instanceof AccountListItem.AccountItem) {
            ((RadioItemViewHolder) holder).bind(((AccountListItem.AccountItem) item).getAccount(), ((AccountListItem.AccountItem) item).getSelected());
        } else if (Intrinsics.areEqual(item, AccountListItem.FooterItem.INSTANCE)) {
        } else if (Intrinsics.areEqual(item, AccountListItem.SpaceItem.INSTANCE)) {
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(4562));
    }
}
