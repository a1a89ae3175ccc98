/*
 * Feeds a RecyclerView with AccountListItem rows through a ListAdapter, which diffs each newly
 * submitted list against the old one using the nested AccountDiffCallback to match rows by key and
 * detect changes. For each position, getItemViewType turns the row's class into a ViewType
 * ordinal, onCreateViewHolder inflates the binding and holder for that ordinal, and the
 * payload-aware onBindViewHolder casts the holder back and binds the row. Account and
 * selected-account holders receive the two click callbacks given to the constructor, and footer
 * and spacer rows are created but never bound. The case numbers in onCreateViewHolder must line up
 * with the ViewType ordinals returned by getItemViewType, or the casts during binding fail.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui.edit.accounts;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.adapter.AccountViewHolder;
import app.accounts.adapter.HeaderViewHolder;
import app.accounts.adapter.MessageViewHolder;
import app.accounts.adapter.ToggleViewHolder;

import app.ui.binding.CheckBoxRowBinding;
import app.ui.binding.ContainerViewBinding;
import app.ui.binding.DividerLabelBinding;
import app.ui.binding.ImageHeaderBinding;
import app.ui.binding.PlaceholderBinding;
import app.ui.binding.TitleValueRowBinding;

import ui.accountoverview.FooterViewHolder;
import ui.accountoverview.SpaceViewHolder;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import belnora.StringLookup;

/**
 * Declared with the raw ListAdapter type, so getItem returns Object and every use casts it to
 * AccountListItem.
 */
public final class AccountsAdapter extends ListAdapter {

    /**
     * Click callbacks handed to the view holders
     */
    private final Function1 onSelectClick;
    /**
     * Takes a String, per the constructor signature, while onSelectClick takes a
     * RecyclerView.ViewHolder; each is wrapped in a method reference when its holder is created.
     */
    private final Function1 onAccountClick;

    /**
     * All binding happens here: RecyclerView calls this overload for every bind, with an empty
     * payload list for a full bind or with the objects from getChangePayload for a partial one.
     * Only AccountViewHolder receives the payloads; the other holders get just the row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(18200));
        Intrinsics.checkNotNullParameter(payloads, StringLookup.resolveString(18201));

        // The holder's class is inferred from the row's class, which holds as long as
        // getItemViewType picked the holder for this same row.
        AccountListItem item = (AccountListItem) getItem(position);
        if (item instanceof AccountListItem.CardHeaderItem) {
            ((MessageViewHolder) holder).bind((AccountListItem.CardHeaderItem) item);
        } else if (item instanceof AccountListItem.AccountHeaderItem) {
            ((HeaderViewHolder) holder).bind((AccountListItem.AccountHeaderItem) item);
        } else if (item instanceof AccountListItem.AccountItem) {
            ((AccountViewHolder) holder).bind((AccountListItem.AccountItem) item, payloads);
        } else if (item instanceof AccountListItem.SelectedAccountItem) {
            ((ToggleViewHolder) holder).bind((AccountListItem.SelectedAccountItem) item);
        } else if (!(item instanceof AccountListItem.SpaceItem) && !(item instanceof AccountListItem.FooterItem)) {
            // Footer and spacer rows fall through without binding, so only a row class outside the
            // six listed reaches this throw.
            throw new NoWhenBranchMatchedException();
        }

    }

    /**
     * typeIndex is the ordinal that getItemViewType returned, so get(typeIndex) recovers that same
     * ViewType entry before switching on its ordinal.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeIndex) {
        Intrinsics.checkNotNullParameter(parent, StringLookup.resolveString(18202));

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewType type = (ViewType) ViewType.getEntries().get(typeIndex);
        // Each case inflates its binding with attachToRoot false, because RecyclerView attaches
        // the returned view itself; every case uses the same lookup for its non-null check
        // message.
        switch (type.ordinal()) {
            case 0:
                TitleValueRowBinding binding = TitleValueRowBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, StringLookup.resolveString(18203));
                return new MessageViewHolder(binding);

            case 1:
                DividerLabelBinding dividerLabelBinding = DividerLabelBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(dividerLabelBinding, StringLookup.resolveString(18203));
                return new HeaderViewHolder(dividerLabelBinding);

            case 2:
                CheckBoxRowBinding checkBoxRowBinding = CheckBoxRowBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(checkBoxRowBinding, StringLookup.resolveString(18203));
                // Account rows get onAccountClick, and case 3 below hands onSelectClick to the
                // toggle holder instead; every holder shares the two callbacks fixed at
                // construction.
                return new AccountViewHolder(checkBoxRowBinding, onAccountClick::invoke);

            case 3:
                ImageHeaderBinding imageHeaderBinding = ImageHeaderBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(imageHeaderBinding, StringLookup.resolveString(18203));
                return new ToggleViewHolder(imageHeaderBinding, onSelectClick::invoke);

            case 4:
                PlaceholderBinding placeholderBinding = PlaceholderBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(placeholderBinding, StringLookup.resolveString(18203));
                return new FooterViewHolder(placeholderBinding);

            case 5:
                ContainerViewBinding containerViewBinding = ContainerViewBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(containerViewBinding, StringLookup.resolveString(18203));
                return new SpaceViewHolder(containerViewBinding);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps each row class to a ViewType ordinal; the order of the checks does not matter because
     * the row classes are distinct final classes. Example: a FooterItem at position 3 returns
     * ViewType.FOOTER.ordinal(), which onCreateViewHolder must route to FooterViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        AccountListItem item = (AccountListItem) getItem(position);
        if (item instanceof AccountListItem.AccountItem) {
            return ViewType.ACCOUNT.ordinal();
        }
        if (item instanceof AccountListItem.FooterItem) {
            return ViewType.FOOTER.ordinal();
        }
        if (item instanceof AccountListItem.CardHeaderItem) {
            return ViewType.CARD_HEADER.ordinal();
        }
        if (item instanceof AccountListItem.AccountHeaderItem) {
            return ViewType.ACCOUNT_HEADER.ordinal();
        }
        if (item instanceof AccountListItem.SelectedAccountItem) {
            return ViewType.SELECTED_ACCOUNT.ordinal();
        }
        if (item instanceof AccountListItem.SpaceItem) {
            return ViewType.SPACE.ordinal();
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The payload-aware overload above does the binding, and RecyclerView enters through it, so
     * this overload only checks that the holder is non-null.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(18204));
    }

    /**
     * Tells DiffUtil how rows map between an old and a new list: areItemsTheSame picks a key per
     * row type, areContentsTheSame decides whether a matched row needs rebinding, and
     * getChangePayload supplies a partial-update payload. It holds no state, so one shared
     * INSTANCE serves every adapter.
     */
    private static final class AccountDiffCallback extends DiffUtil.ItemCallback<AccountListItem> {

        public static final AccountDiffCallback INSTANCE = new AccountDiffCallback();

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame accepted, so the key is already
         * equal and each branch compares the rest. Example: two AccountHeaderItems with the same
         * title and subtitles "1 account" and "2 accounts" count as the same item with changed
         * contents, so that row is rebound in place.
         */
        @Override
        public boolean areContentsTheSame(AccountListItem oldItem, AccountListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, StringLookup.resolveString(23041));
            Intrinsics.checkNotNullParameter(newItem, StringLookup.resolveString(23042));

            if (oldItem instanceof AccountListItem.CardHeaderItem && newItem instanceof AccountListItem.CardHeaderItem) {
                return Intrinsics.areEqual(((AccountListItem.CardHeaderItem) oldItem).getSecondary(), ((AccountListItem.CardHeaderItem) newItem).getSecondary()) && Intrinsics.areEqual(((AccountListItem.CardHeaderItem) oldItem).getPrimary(), ((AccountListItem.CardHeaderItem) newItem).getPrimary());
            }
            if (oldItem instanceof AccountListItem.AccountHeaderItem && newItem instanceof AccountListItem.AccountHeaderItem) {
                return Intrinsics.areEqual(((AccountListItem.AccountHeaderItem) oldItem).getSubtitle(), ((AccountListItem.AccountHeaderItem) newItem).getSubtitle());
            }
            // Full equality, so a change to name, selected or enabled counts as changed content.
            if (oldItem instanceof AccountListItem.AccountItem && newItem instanceof AccountListItem.AccountItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
            if (oldItem instanceof AccountListItem.SelectedAccountItem && newItem instanceof AccountListItem.SelectedAccountItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
            if (oldItem instanceof AccountListItem.FooterItem && newItem instanceof AccountListItem.FooterItem) {
                return true;
            }
            if (oldItem instanceof AccountListItem.SpaceItem && newItem instanceof AccountListItem.SpaceItem) {
                return true;
            }

            // Fallback for pairs that no branch above covers; equals returns false across row
            // classes.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        /**
         * True when two rows stand for the same list entry: same class and same key (label, title
         * or account number), with the footer and spacer singletons always matching their own
         * kind. Rows of different classes are never the same item, so DiffUtil removes the old row
         * and inserts the new one.
         */
        @Override
        public boolean areItemsTheSame(AccountListItem oldItem, AccountListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, StringLookup.resolveString(23043));
            Intrinsics.checkNotNullParameter(newItem, StringLookup.resolveString(23044));

            if (oldItem instanceof AccountListItem.CardHeaderItem && newItem instanceof AccountListItem.CardHeaderItem) {
                return Intrinsics.areEqual(((AccountListItem.CardHeaderItem) oldItem).getLabel(), ((AccountListItem.CardHeaderItem) newItem).getLabel());
            }
            if (oldItem instanceof AccountListItem.AccountHeaderItem && newItem instanceof AccountListItem.AccountHeaderItem) {
                return Intrinsics.areEqual(((AccountListItem.AccountHeaderItem) oldItem).getTitle(), ((AccountListItem.AccountHeaderItem) newItem).getTitle());
            }
            // Matching on the number alone means toggling an account's selection is reported as a
            // change, not as a removal plus an insertion.
            if (oldItem instanceof AccountListItem.AccountItem && newItem instanceof AccountListItem.AccountItem) {
                return Intrinsics.areEqual(((AccountListItem.AccountItem) oldItem).getNumber(), ((AccountListItem.AccountItem) newItem).getNumber());
            }
            if (oldItem instanceof AccountListItem.SelectedAccountItem && newItem instanceof AccountListItem.SelectedAccountItem) {
                return Intrinsics.areEqual(((AccountListItem.SelectedAccountItem) oldItem).getNumber(), ((AccountListItem.SelectedAccountItem) newItem).getNumber());
            }
            if (oldItem instanceof AccountListItem.FooterItem && newItem instanceof AccountListItem.FooterItem) {
                return true;
            }
            if (oldItem instanceof AccountListItem.SpaceItem && newItem instanceof AccountListItem.SpaceItem) {
                return true;
            }

            return false;
        }

        /**
         * For account rows the whole new AccountItem becomes the payload; it arrives in the
         * payloads list of onBindViewHolder and is passed to AccountViewHolder.bind. For other row
         * types the base class returns null, which gives a full rebind with no payload.
         */
        @Override
        public Object getChangePayload(AccountListItem oldItem, AccountListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, StringLookup.resolveString(23045));
            Intrinsics.checkNotNullParameter(newItem, StringLookup.resolveString(23046));

            if (oldItem instanceof AccountListItem.AccountItem && newItem instanceof AccountListItem.AccountItem) {
                return newItem;
            }

            return super.getChangePayload(oldItem, newItem);
        }

    }

    /**
     * Hands the shared diff callback to ListAdapter, then stores the callbacks; both must be
     * non-null or Intrinsics throws.
     */
    public AccountsAdapter(Function1<? super RecyclerView.ViewHolder, kotlin.Unit> onSelectClick, Function1<? super String, kotlin.Unit> onAccountClick) {
        super(AccountDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(onSelectClick, StringLookup.resolveString(18198));
        Intrinsics.checkNotNullParameter(onAccountClick, StringLookup.resolveString(18199));
        this.onSelectClick = onSelectClick;
        this.onAccountClick = onAccountClick;
    }
}
