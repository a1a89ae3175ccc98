/*
 * Lists pension entries as cards in a RecyclerView, each card showing a title, a body and a link
 * button. The pension screen passes entries through submitList. ListAdapter diffs them with the
 * shared item callback, off the main thread. onCreateViewHolder then inflates a card binding, and
 * onBindViewHolder fills it through the holder's bind. The single click callback given to the
 * constructor is shared by every holder and receives the tapped entry's link URL.
 */
package pension.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardTwoTextBinding;

import dk.weldabex.android.mb1.feature.letpension.model.PensionInfo;

import app.res.StringIds;

import belnora.StringLookup;

public final class PensionAdapter extends ListAdapter<PensionInfo, PensionAdapter.PensionViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Both checks compare whole entries. An entry whose fields change therefore counts as removed
     * and reinserted, not updated in place.
     */
    private static final DiffUtil.ItemCallback<PensionInfo> diffCallback = new DiffUtil.ItemCallback<PensionInfo>() {
        @Override
        public boolean areContentsTheSame(PensionInfo pensionInfo, PensionInfo pensionInfo2) {
            Intrinsics.checkNotNullParameter(pensionInfo, StringLookup.get(5532));
            Intrinsics.checkNotNullParameter(pensionInfo2, StringLookup.get(5533));
            return Intrinsics.areEqual(pensionInfo, pensionInfo2);
        }

        @Override
        public boolean areItemsTheSame(PensionInfo pensionInfo, PensionInfo pensionInfo2) {
            Intrinsics.checkNotNullParameter(pensionInfo, StringLookup.get(5534));
            Intrinsics.checkNotNullParameter(pensionInfo2, StringLookup.get(5535));
            return Intrinsics.areEqual(pensionInfo, pensionInfo2);
        }
    };

    /**
     * Click handler taking the link URL, handed unchanged to every holder.
     */
    private final Function1 callback;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class PensionViewHolder extends RecyclerView.ViewHolder {

        private final CardTwoTextBinding binding;

        private final Function1 callback;

        public PensionViewHolder(CardTwoTextBinding cardTwoTextBinding, Function1 callback) {
            super(cardTwoTextBinding.getRoot());
            Intrinsics.checkNotNullParameter(cardTwoTextBinding, StringLookup.get(5548));
            Intrinsics.checkNotNullParameter(callback, StringLookup.get(5549));
            this.binding = cardTwoTextBinding;
            this.callback = callback;
        }

        /**
         * Rebinding a recycled holder replaces its click listener, so a tap always reports the URL
         * of the entry now shown, not an earlier one.
         */
        public final void bind(PensionInfo pensionInfo) {
            Intrinsics.checkNotNullParameter(pensionInfo, StringLookup.get(5550));
            CardTwoTextBinding cardTwoTextBinding = this.binding;
            cardTwoTextBinding.titleText.setText(pensionInfo.getTitle());
            cardTwoTextBinding.bodyText.setText(pensionInfo.getBody());
            cardTwoTextBinding.linkButton.setText(pensionInfo.getLinkButtonText());
            cardTwoTextBinding.linkButton.setOnClickListener(view -> this.callback.invoke(pensionInfo.getLinkButtonUrl()));
            // Announces the button with a formatted string resource that takes the link text as
            // its argument.
            cardTwoTextBinding.linkButton.setContentDescription(
                    this.itemView.getContext().getString(StringIds.linkButtonDescription, pensionInfo.getLinkButtonText()));
        }
    }

    public PensionAdapter(Function1 callback) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(callback, StringLookup.get(24284));
        this.callback = callback;
    }

    /** The entries as the pension screen hands them on (its list is typed as Any there). */
    @SuppressWarnings("unchecked")
    public final void submitList(java.util.Collection<?> items) {
        // Copying into a fresh list gives ListAdapter a new instance, which it needs in order to
        // run a diff, because resubmitting the same list object is ignored. A null collection
        // fails in the ArrayList constructor. An element that is not a PensionInfo only fails when
        // its row is bound.
        submitList(new java.util.ArrayList<PensionInfo>((java.util.Collection<PensionInfo>) items));
    }

    @Override
    public void onBindViewHolder(PensionViewHolder pensionViewHolder, int position) {
        Intrinsics.checkNotNullParameter(pensionViewHolder, StringLookup.get(24285));
        PensionInfo pensionInfo = getItem(position);
        Intrinsics.checkNotNullExpressionValue(pensionInfo, StringLookup.get(24286));
        pensionViewHolder.bind(pensionInfo);
    }

    @Override
    public PensionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, StringLookup.get(24287));
        // attachToParent is false because the RecyclerView adds the card view itself.
        CardTwoTextBinding cardTwoTextBinding = CardTwoTextBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(cardTwoTextBinding, StringLookup.get(24288));
        return new PensionViewHolder(cardTwoTextBinding, this.callback);
    }
}
