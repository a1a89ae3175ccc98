/*
 * Shows a mixed list of contact, advisor and empty-advisor entries in a RecyclerView, with
 * DiffUtil working out updates from item equality. getItemViewType maps each entry's class to a
 * ViewType ordinal. onCreateViewHolder turns that ordinal back into a ViewType and inflates one of
 * two layouts depending on a size check on the parent's context. onBindViewHolder then casts the
 * holder and binds the item. The two constructor callbacks are passed on to the holders that
 * accept them and are never invoked here.
 */
package dk.weldabex.android.mb1.feature.contact.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ApiLevelChecks;
import app.core.ContextUtils;
import app.ui.binding.AltImageCardBinding;
import app.ui.binding.ButtonCardBinding;
import app.ui.binding.CardButtonTextBinding;
import app.ui.binding.CardImageBinding;
import app.ui.binding.ImageCardBinding2;
import app.ui.binding.ImageUrlCardBinding;
import contact.ui.ContactItemViewHolder;
import contact.ui.CompactContactViewHolder;
import contact.ui.DetailViewHolder;
import contact.ui.AvatarViewHolder;
import contact.ui.SummaryViewHolder;
import contact.ui.ImageViewHolder;

import dk.weldabex.android.mb1.feature.contact.ui.ContactListItem.AdvisorItem;
import dk.weldabex.android.mb1.feature.contact.ui.ContactListItem.ContactItem;
import dk.weldabex.android.mb1.feature.contact.ui.ContactListItem.EmptyAdvisorItem;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class ContactListAdapter extends ListAdapter {

    public static final Companion companion = new Companion(null);
    /**
     * Both checks compare whole items with equals, so an entry whose name, phone or flag changes
     * no longer counts as the same item. DiffUtil then reports a removal plus an insertion rather
     * than an in-place change, and areContentsTheSame only ever receives equal items.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return sameItem((ContactListItem) oldItem, (ContactListItem) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return sameContent((ContactListItem) oldItem, (ContactListItem) newItem);
        }

        public boolean sameItem(ContactListItem oldItem, ContactListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, StringLookup.get(4717));
            Intrinsics.checkNotNullParameter(newItem, StringLookup.get(4718));
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean sameContent(ContactListItem oldItem, ContactListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, StringLookup.get(4719));
            Intrinsics.checkNotNullParameter(newItem, StringLookup.get(4720));
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    private final Function1 onAdvisorAction;
    private final Function1 onContactAction;

    /**
     * Both callbacks must be non-null; they are stored and passed to view holders as each holder
     * is created.
     */
    public ContactListAdapter(Function1 onAdvisorAction, Function1 onContactAction) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onAdvisorAction, StringLookup.get(3974));
        Intrinsics.checkNotNullParameter(onContactAction, StringLookup.get(3975));
        this.onAdvisorAction = onAdvisorAction;
        this.onContactAction = onContactAction;
    }

    /**
     * viewType must be an index into ViewType.getEntries(); getItemViewType keeps that true by
     * returning ordinals. Each case builds one of two holders depending on isLargeLayout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringLookup.get(3976));
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ApiLevelChecks.Companion companion = ApiLevelChecks.companion;
        Context context = parent.getContext();
        String contextCheck = StringLookup.get(3977);
        Intrinsics.checkNotNullExpressionValue(context, contextCheck);
        // Computed once per call from the parent's context and reused by every case below.
        boolean isLargeLayout = companion.isAboveThreshold(ContextUtils.fromContext(context));
        // A viewType outside the entries list throws from get before the switch is reached.
        ViewType type = (ViewType) ViewType.getEntries().get(viewType);
        String bindingCheck = StringLookup.get(3978);
        // Holders for ordinal 0 receive both callbacks, those for ordinal 1 receive none, and
        // those for ordinal 2 receive only onContactAction.
        switch (type.ordinal()) {
            case 0:
                if (isLargeLayout) {
                    Context context2 = parent.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, contextCheck);
                    // attachToRoot is false because RecyclerView attaches the item view itself.
                    AltImageCardBinding inflate = AltImageCardBinding.inflate(inflater, parent, false);
                    Intrinsics.checkNotNullExpressionValue(inflate, bindingCheck);
                    return new CompactContactViewHolder(context2, inflate, this.onAdvisorAction, this.onContactAction);
                }
                Context context3 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, contextCheck);
                ImageCardBinding2 inflate2 = ImageCardBinding2.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, bindingCheck);
                return new ContactItemViewHolder(context3, inflate2, this.onAdvisorAction, this.onContactAction);
            case 1:
                if (isLargeLayout) {
                    Context context4 = parent.getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, contextCheck);
                    CardImageBinding inflate3 = CardImageBinding.inflate(inflater, parent, false);
                    Intrinsics.checkNotNullExpressionValue(inflate3, bindingCheck);
                    return new AvatarViewHolder(context4, inflate3);
                }
                Context context5 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, contextCheck);
                ImageUrlCardBinding inflate4 = ImageUrlCardBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate4, bindingCheck);
                return new ImageViewHolder(context5, inflate4);
            case 2:
                if (isLargeLayout) {
                    CardButtonTextBinding inflate5 = CardButtonTextBinding.inflate(inflater, parent, false);
                    Intrinsics.checkNotNullExpressionValue(inflate5, bindingCheck);
                    return new DetailViewHolder(inflate5, this.onContactAction);
                }
                ButtonCardBinding inflate6 = ButtonCardBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate6, bindingCheck);
                return new SummaryViewHolder(inflate6, this.onContactAction);
            // Any ordinal above 2 has no layout and throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the ordinal that onCreateViewHolder decodes. Any ContactListItem implementation
     * other than the three checked here throws.
     */
    @Override
    public int getItemViewType(int position) {
        ContactListItem item = (ContactListItem) getItem(position);
        if (item instanceof ContactItem) {
            return ViewType.CONTACT.ordinal();
        }
        if (item instanceof AdvisorItem) {
            return ViewType.ADVISOR.ordinal();
        }
        if (item instanceof EmptyAdvisorItem) {
            return ViewType.EMPTY_ADVISOR.ordinal();
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The holder class to cast to is chosen from a flag on the item: isFavorite for contacts,
     * isOnline for advisors and isVisible for empty-advisor entries. Each cast succeeds only when
     * the holder created for that position is of the chosen class; otherwise a ClassCastException
     * is thrown.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.get(3979));
        ContactListItem item = (ContactListItem) getItem(position);
        if (item instanceof ContactItem) {
            if (((ContactItem) item).isFavorite()) {
                ((DetailViewHolder) holder).bind((ContactItem) item);
            } else {
                ((SummaryViewHolder) holder).bind((ContactItem) item);
            }
        } else if (item instanceof AdvisorItem) {
            if (((AdvisorItem) item).isOnline()) {
                ((CompactContactViewHolder) holder).bind((AdvisorItem) item);
            } else {
                ((ContactItemViewHolder) holder).bind((AdvisorItem) item);
            }
        } else if (!(item instanceof EmptyAdvisorItem)) {
            throw new NoWhenBranchMatchedException();
        } else if (((EmptyAdvisorItem) item).isVisible()) {
            ((AvatarViewHolder) holder).bind((EmptyAdvisorItem) item);
        } else {
            ((ImageViewHolder) holder).bind((EmptyAdvisorItem) item);
        }
    }

    /**
     * Empty companion whose marker-taking constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
