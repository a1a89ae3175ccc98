/*
 * Shows one party as a card. The party name, upper-cased with the AppLanguage locale, goes into
 * the card's text view. Each of the party's envelopes becomes a two-text row inside the card's
 * content layout. EnvelopeRows builds or reuses those rows, keeps each row's view holder in its
 * root view tag, and binds one envelope into each row. A tap on a row must pass the RateLimiter
 * that all rows of this card share, and it reaches the hosting activity only if that activity
 * implements EnvelopeSelectListener.
 */
package dk.weldabex.android.mb1.feature.raldarix.ui;

import kotlin.jvm.internal.Intrinsics;

import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppLanguage;
import app.core.RateLimiter;

import app.ui.binding.CardRowBinding;
import app.ui.binding.TwoTextLayoutBinding;

import viewholders.FragmentViewHolder;

import dk.weldabex.android.mb1.feature.raldarix.model.EnvelopeItem;
import dk.weldabex.android.mb1.feature.raldarix.model.PartyItem;

import belnora.StringLookup;

public final class PartyView extends FragmentViewHolder<CardRowBinding> {
    private final CardRowBinding binding2;
    /**
     * There is one limiter per card, so rapid taps on any of its rows are filtered together rather
     * than row by row.
     */
    private final RateLimiter clickGuard;
    private final EnvelopeRows envelopeRows;

    /**
     * The hosting activity implements this to receive the tapped envelope; notifySelected checks
     * for it at runtime, so an activity without it simply ignores taps.
     */
    public interface EnvelopeSelectListener {
        void onEnvelopeSelected(EnvelopeItem signingFlowItem);
    }

    public PartyView(FragmentActivity fragment, CardRowBinding binding) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(23437));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(23438));
        this.binding2 = binding;
        this.clickGuard = new RateLimiter();
        this.envelopeRows = new EnvelopeRows();
    }

    public void bindParty(PartyItem item) {
        Intrinsics.checkNotNullParameter(item, StringLookup.resolveString(23439));
        TextView textView = ((CardRowBinding) getBinding()).text;
        // Upper-casing uses the locale from AppLanguage rather than the device default, so the
        // case rules follow the app's language setting.
        String upperCase = item.getPartyName().toUpperCase(AppLanguage.locales.getLocale());
        Intrinsics.checkNotNullExpressionValue(upperCase, StringLookup.resolveString(23440));
        textView.setText(upperCase);
        // binding2 is the same binding that was passed to the constructor; its content layout is
        // the LinearLayout that hosts the envelope rows.
        this.envelopeRows.populate(this.binding2.content, item);
    }

    public final void notifySelected(EnvelopeItem item) {
        Intrinsics.checkNotNullParameter(item, StringLookup.resolveString(23441));
        // When the activity does not implement the listener, the call does nothing and the tap is
        // dropped without error.
        if (getFragment() instanceof EnvelopeSelectListener) {
            FragmentActivity fragment = getFragment();
            Intrinsics.checkNotNull(fragment, StringLookup.resolveString(23442));
            ((EnvelopeSelectListener) fragment).onEnvelopeSelected(item);
        }
    }

    public final class EnvelopeRows {

        /**
         * Holds the three views of one row. titleView is the binding's subtitleText and detailView
         * is its titleText; bindEnvelope writes the envelope name into titleView and the date and
         * time into detailView.
         */
        public final class EnvelopeViewHolder extends RecyclerView.ViewHolder {
            private final ConstraintLayout container;
            private final TextView detailView;
            private final TwoTextLayoutBinding binding2;
            private final TextView titleView;

            public EnvelopeViewHolder(TwoTextLayoutBinding binding) {
                super(binding.getRoot());
                Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(11812));
                this.binding2 = binding;
                TextView subtitleText = binding.subtitleText;
                Intrinsics.checkNotNullExpressionValue(subtitleText, StringLookup.resolveString(11813));
                this.titleView = subtitleText;
                TextView titleText = binding.titleText;
                Intrinsics.checkNotNullExpressionValue(titleText, StringLookup.resolveString(11814));
                this.detailView = titleText;
                ConstraintLayout container = binding.container;
                Intrinsics.checkNotNullExpressionValue(container, StringLookup.resolveString(11815));
                this.container = container;
            }

            public final TextView getDetailView() {
                return this.detailView;
            }

            public final TextView getTitleView() {
                return this.titleView;
            }

            public final ConstraintLayout getContainer() {
                return this.container;
            }
        }

        public EnvelopeRows() {
        }

        /**
         * Both date and time must be non-null to build the combined text; if either is missing,
         * the detail line gets a fixed fallback string instead. The string resolved from lookup
         * 14176 goes on both sides of the separator resource, giving date, spacer, separator,
         * spacer, time.
         */
        private final void bindEnvelope(EnvelopeItem item, EnvelopeViewHolder holder) {
            holder.getTitleView().setText(item.getEnvelopeName());
            if (item.getDateTxt() != null && item.getTimeTxt() != null) {
                TextView detailView = holder.getDetailView();
                String dateTxt = item.getDateTxt();
                String string2 = PartyView.this.getFragment().getString(StringIds.date_time_separator);
                String timeTxt = item.getTimeTxt();
                String resolveString = StringLookup.resolveString(14176);
                detailView.setText(dateTxt + resolveString + string2 + resolveString + timeTxt);
            } else {
                holder.getDetailView().setText(StringLookup.resolveString(14177));
            }
            // A new listener replaces the row's previous one on every bind, so a reused row always
            // reports the envelope it currently shows.
            View container = holder.getContainer();
            final PartyView partyView = PartyView.this;
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    PartyView.EnvelopeRows.onEnvelopeClick(partyView, item, clickedView);
                }
            });
        }

        /**
         * This is static, with the outer view passed in. It returns early when the limiter refuses
         * the tap, so a dropped tap sends nothing to the activity.
         */
        private static final void onEnvelopeClick(PartyView partyView, EnvelopeItem item, View view) {
            if (!partyView.clickGuard.shouldProceed()) {
                return;
            }
            partyView.notifySelected(item);
        }

        private final void addEnvelopeRow(ViewGroup parent) {
            // The row is inflated against the parent without attaching and then added explicitly,
            // so it gets the parent's layout params and is added exactly once.
            TwoTextLayoutBinding twoTextLayoutBinding = TwoTextLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(twoTextLayoutBinding, StringLookup.resolveString(14178));
            TwoTextLayoutBinding binding = twoTextLayoutBinding;
            EnvelopeViewHolder holder = new EnvelopeViewHolder(binding);
            // The tag is how populate later finds this row's holder; a child without such a tag
            // fails the non-null check there.
            binding.getRoot().setTag(holder);
            parent.addView(binding.getRoot());
        }

        public final void populate(LinearLayout layout, PartyItem item) {
            Intrinsics.checkNotNullParameter(item, StringLookup.resolveString(14179));
            Intrinsics.checkNotNull(layout);
            // Rows are rebuilt only when their count differs from the envelope count or there are
            // none. For example, 3 existing rows with 3 envelopes are reused as they are, while 2
            // rows with 3 envelopes are cleared and 3 new rows are inflated. With zero envelopes
            // and zero rows, the clear runs and the loop adds nothing.
            if (layout.getChildCount() != item.getEnvelopeList().size() || layout.getChildCount() == 0) {
                layout.removeAllViews();
                int size = item.getEnvelopeList().size();
                for (int i = 0; i < size; i++) {
                    addEnvelopeRow(layout);
                }
            }
            // Binding runs on every call, whether rows were reused or rebuilt, so list index i
            // always maps to child i.
            int size2 = item.getEnvelopeList().size();
            for (int i2 = 0; i2 < size2; i2++) {
                EnvelopeItem envelopeItem = item.getEnvelopeList().get(i2);
                View childAt = layout.getChildAt(i2);
                Object tag = childAt.getTag();
                Intrinsics.checkNotNull(tag, StringLookup.resolveString(14180));
                bindEnvelope(envelopeItem, (EnvelopeViewHolder) tag);
            }
        }
    }
}
