/*
 * A RecyclerView ListAdapter for the account overview. It holds AccountOverviewItem values (group
 * headers, accounts, a footer and two kinds of spacer), and AccountOverviewDiffCallback decides
 * how they change. getItemViewType turns each item into a ViewType ordinal. onCreateViewHolder
 * turns that ordinal back into a ViewType, inflates the matching binding and builds its holder.
 * The payload-aware onBindViewHolder binds headers and accounts. The three click callbacks are
 * handed to the holders when they are created.
 */
package dk.weldabex.android.mb1.feature.account.accountoverview.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.ui.binding.AccountFrameBinding;
import app.ui.binding.ContainerViewBinding;
import app.ui.binding.IconRowBinding;
import app.ui.binding.PlaceholderBinding;
import app.ui.binding.PlainViewBinding;

import ui.accountoverview.AccountViewHolder;
import holders.FloatingActionButtonSpaceViewHolder;
import ui.accountoverview.FooterViewHolder;
import ui.accountoverview.HeaderViewHolder;
import ui.accountoverview.SpaceViewHolder;

import belnora.StringLookup;

public final class AccountOverviewAdapter extends ListAdapter<AccountOverviewItem, RecyclerView.ViewHolder> {

    /**
     * onHeaderClick goes to each HeaderViewHolder. onAccountClick and onAccountSwitch go to each
     * AccountViewHolder.
     */
    private final Function1 onHeaderClick;
    private final Function1 onAccountClick;
    private final Function1 onAccountSwitch;

    public AccountOverviewAdapter(Function1 onHeaderClick, Function1 onAccountClick, Function1 onAccountSwitch) {
        super(AccountOverviewDiffCallback.INSTANCE);
        // Each callback is checked for null, and a null one throws an exception at construction.
        Intrinsics.checkNotNullParameter(onHeaderClick, StringLookup.resolveString(7292));
        Intrinsics.checkNotNullParameter(onAccountClick, StringLookup.resolveString(7293));
        Intrinsics.checkNotNullParameter(onAccountSwitch, StringLookup.resolveString(7294));
        this.onHeaderClick = onHeaderClick;
        this.onAccountClick = onAccountClick;
        this.onAccountSwitch = onAccountSwitch;
    }

    /**
     * Binding happens in the payload overload below. RecyclerView calls that overload, so this one
     * only checks its argument.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(7299));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(7295));
        Intrinsics.checkNotNullParameter(payloads, StringLookup.resolveString(7296));
        // payloads is empty for a full bind, and otherwise holds what the diff callback produced.
        // Both are passed unchanged to the holder. Each cast depends on getItemViewType and
        // onCreateViewHolder having paired the item with that holder type. The footer and spacers
        // have nothing to bind, and any other subtype throws.
        AccountOverviewItem item = getItem(position);
        if (item instanceof AccountOverviewItem.Header) {
            ((HeaderViewHolder) holder).bind((AccountOverviewItem.Header) item, payloads);
            return;
        }
        if (item instanceof AccountOverviewItem.AccountItem) {
            ((AccountViewHolder) holder).bind((AccountOverviewItem.AccountItem) item, payloads);
            return;
        }
        if (item instanceof AccountOverviewItem.FooterItem) {
            return;
        }
        if (item instanceof AccountOverviewItem.FloatingActionButtonSpaceItem) {
            return;
        }
        if (item instanceof AccountOverviewItem.SpaceItem) {
            return;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringLookup.resolveString(7297));

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is an ordinal returned by getItemViewType, so indexing the entries list in
        // declaration order gives back that same constant. For example, ACCOUNT.ordinal() maps
        // back to ACCOUNT.
        ViewType type = ViewType.getEntries().get(viewType);
        switch (type) {
            case HEADER:
                HeaderViewHolder.Companion companion = HeaderViewHolder.Companion;
                IconRowBinding binding = IconRowBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, StringLookup.resolveString(7298));
                return new HeaderViewHolder(binding, onHeaderClick);
            case ACCOUNT:
                AccountFrameBinding binding2 = AccountFrameBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding2, StringLookup.resolveString(7298));
                return new AccountViewHolder(binding2, onAccountClick, onAccountSwitch);
            case FOOTER:
                PlaceholderBinding binding3 = PlaceholderBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding3, StringLookup.resolveString(7298));
                return new FooterViewHolder(binding3);
            case SPACE:
                ContainerViewBinding binding4 = ContainerViewBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding4, StringLookup.resolveString(7298));
                return new SpaceViewHolder(binding4);
            case FLOATING_ACTION_BUTTON_SPACE:
                PlainViewBinding binding5 = PlainViewBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding5, StringLookup.resolveString(7298));
                return new FloatingActionButtonSpaceViewHolder(binding5);
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public int getItemViewType(int position) {
        AccountOverviewItem item = getItem(position);
        if (item instanceof AccountOverviewItem.Header) {
            return ViewType.HEADER.ordinal();
        }
        if (item instanceof AccountOverviewItem.AccountItem) {
            return ViewType.ACCOUNT.ordinal();
        }
        if (Intrinsics.areEqual(item, AccountOverviewItem.FooterItem.INSTANCE)) {
            return ViewType.FOOTER.ordinal();
        }
        if (Intrinsics.areEqual(item, AccountOverviewItem.FloatingActionButtonSpaceItem.INSTANCE)) {
            return ViewType.SPACE.ordinal();
        }
        if (Intrinsics.areEqual(item, AccountOverviewItem.SpaceItem.INSTANCE)) {
            return ViewType.FLOATING_ACTION_BUTTON_SPACE.ordinal();
        }
        throw new NoWhenBranchMatchedException();
    }
}
