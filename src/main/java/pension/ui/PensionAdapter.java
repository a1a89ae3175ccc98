package pension.ui;

import B9.l_2;

import C9.f_2;
import C9.j_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardTwoTextBinding;

import dk.weldabex.android.mb1.feature.letpension.model.PensionInfo;

import app.res.StringIds;

import belnora.StringLookup;

/**
 * Lists pension cards; link clicks are forwarded to the callback with the entry's URL.
 */
public final class PensionAdapter extends ListAdapter<PensionInfo, PensionAdapter.PensionViewHolder> {
    public static final Companion Companion = new Companion(null);
    private static final DiffUtil.ItemCallback<PensionInfo> diffCallback = new DiffUtil.ItemCallback<PensionInfo>() {
        // Both the identity and the content checks use full equality. A changed field therefore
        // counts as a different item, which means remove-and-insert rather than an update
        // animation.
        @Override
        public boolean a(PensionInfo pensionInfo, PensionInfo pensionInfo2) {
            j_2.e(pensionInfo, StringLookup.get(5532));
            j_2.e(pensionInfo2, StringLookup.get(5533));
            return j_2.a(pensionInfo, pensionInfo2);
        }

        @Override
        public boolean b(PensionInfo pensionInfo, PensionInfo pensionInfo2) {
            j_2.e(pensionInfo, StringLookup.get(5534));
            j_2.e(pensionInfo2, StringLookup.get(5535));
            return j_2.a(pensionInfo, pensionInfo2);
        }
    };

    private final l_2 callback;

    public static final class Companion {

        private Companion() {
        }

        public Companion(f_2 marker) {
            this();
        }
    }

    public static final class PensionViewHolder extends RecyclerView.ViewHolder {

        private final CardTwoTextBinding binding;

        private final l_2 callback;

        /**
         * The root view is read from the binding before the null check runs.
         */
        public PensionViewHolder(CardTwoTextBinding cardTwoTextBinding, l_2 callback) {
            super(cardTwoTextBinding.getRoot());
            j_2.e(cardTwoTextBinding, StringLookup.get(5548));
            j_2.e(callback, StringLookup.get(5549));
            this.binding = cardTwoTextBinding;
            this.callback = callback;
        }

        /**
         * Rebinds every field and the click listener, so a recycled holder never keeps the
         * previous entry's URL.
         */
        public final void bind(PensionInfo pensionInfo) {
            j_2.e(pensionInfo, StringLookup.get(5550));
            CardTwoTextBinding cardTwoTextBinding = this.binding;
            cardTwoTextBinding.titleText.setText(pensionInfo.getTitle());
            cardTwoTextBinding.bodyText.setText(pensionInfo.getBody());
            cardTwoTextBinding.linkButton.setText(pensionInfo.getLinkButtonText());
            cardTwoTextBinding.linkButton.setOnClickListener(view -> this.callback.o(pensionInfo.getLinkButtonUrl()));
            // Gives the link a spoken description that includes its visible text, for screen
            // readers.
            cardTwoTextBinding.linkButton.setContentDescription(
                    this.itemView.getContext().getString(StringIds.linkButtonDescription, pensionInfo.getLinkButtonText()));
        }
    }

    public PensionAdapter(l_2 callback) {
        super(diffCallback);
        j_2.e(callback, StringLookup.get(24284));
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(PensionViewHolder pensionViewHolder, int position) {
        j_2.e(pensionViewHolder, StringLookup.get(24285));
        PensionInfo pensionInfo = getItem(position);
        j_2.d(pensionInfo, StringLookup.get(24286));
        pensionViewHolder.bind(pensionInfo);
    }

    @Override
    public PensionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        j_2.e(viewGroup, StringLookup.get(24287));
        // Views are not attached to the parent here; the RecyclerView attaches them itself.
        CardTwoTextBinding cardTwoTextBinding = CardTwoTextBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        j_2.d(cardTwoTextBinding, StringLookup.get(24288));
        return new PensionViewHolder(cardTwoTextBinding, this.callback);
    }
}
