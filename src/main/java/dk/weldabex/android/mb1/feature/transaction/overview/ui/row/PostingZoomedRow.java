/*
 * Binds one posting in the zoomed form of the transaction overview list, showing its description,
 * signed amount, book balance, date and a reconciled checkbox. The adapter creates holders through
 * FACTORY and calls bind. bind computes the amount text, colour, balance texts and background,
 * then passes them to bindViews, which applies them to the holder. Two listeners leave the row: a
 * tap on the row invokes the Function2 with the row and its posting, and a tap on the checkbox
 * reports the new checked state to the ReconcileListener. RowState decides whether the balance and
 * checkbox show, and setReconciled writes into the posting so the next bind reflects it.
 */
package dk.weldabex.android.mb1.feature.transaction.overview.ui.row;

import kotlin.jvm.functions.Function2;
import listener.ReconcileListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import theme.ColorResources;

import app.res.DrawableResources;
import app.res.StringIds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AmountFormatter;
import app.core.CurrencyTextUtils;
import app.core.DateFormats;

import app.ui.binding.AltCheckRowBinding;

import dk.weldabex.android.mb1.common.view.widget.CheckBox;
import dk.weldabex.android.mb1.feature.transaction.common.model.Posting;

import adapter.ReconcilableRow;
import adapter.Row;
import rows.RowState;

import belnora.StringLookup;

public final class PostingZoomedRow extends Row implements ReconcilableRow {
    /**
     * A single shared factory; PostingZoomedRowFactory has no fields, so one instance serves every
     * row of this type.
     */
    public static final PostingZoomedRow.PostingZoomedRowFactory FACTORY = new PostingZoomedRow.PostingZoomedRowFactory((DefaultConstructorMarker) null);

    /** The factory under the name the overview adapter calls it by. */
    public static final PostingZoomedRow.PostingZoomedRowFactory Companion = FACTORY;
    private final Context context;
    private final Posting posting;
    private final boolean initiallyExpanded;
    /**
     * Invoked with (this row, posting) when the row container is tapped.
     */
    private final Function2 listener;
    private final ReconcileListener reconcileListener;
    /**
     * Supplies the balance-visible and reconcilable flags, which are read on every bind.
     */
    private RowState rowState;
    /**
     * Set from initiallyExpanded and not changed in this class. When false, the date is made
     * INVISIBLE instead of shown.
     */
    private boolean dateVisible;

    public PostingZoomedRow(Context context, Posting posting, boolean initiallyExpanded, Function2 listener, ReconcileListener reconcileListener, RowState state) {
        // Java requires the super call first, so the posting reaches RowType.getItemId before the
        // null checks below run.
        super(RowType.POSTING_ZOOMED, RowType.Companion.getItemId(posting));
        Intrinsics.checkNotNullParameter(context, StringLookup.a(25702));
        Intrinsics.checkNotNullParameter(posting, StringLookup.a(25703));
        Intrinsics.checkNotNullParameter(listener, StringLookup.a(25704));
        Intrinsics.checkNotNullParameter(reconcileListener, StringLookup.a(25705));
        Intrinsics.checkNotNullParameter(state, StringLookup.a(25706));
        this.context = context;
        this.posting = posting;
        this.initiallyExpanded = initiallyExpanded;
        this.listener = listener;
        this.reconcileListener = reconcileListener;
        this.rowState = state;
        this.dateVisible = initiallyExpanded;
    }

    @Override
    public String getStableKey() {
        // The stable key is the posting's timestamp, so two postings with the same timestamp
        // return the same key.
        return this.posting.getPostingTimestamp();
    }

    @Override
    public void setReconciled(boolean value) {
        // Writes straight into the posting. The checkbox shows the new value only once bind runs
        // again and reads isReconciled.
        this.posting.setReconciled(value);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.a(25708));
        PostingZoomedViewHolder viewHolder = (PostingZoomedViewHolder) holder;
        // The amount text comes from the posting's amount. Its sign picks the colour, and signum()
        // of 0 counts as non-negative, so a zero amount is drawn with AMOUNT_POSITIVE.
        String amountTxt = AmountFormatter.format(this.posting.getAmount().getAmount());
        int amountColor = this.posting.getAmount().getAmount().signum() >= 0 ? ColorResources.AMOUNT_POSITIVE : ColorResources.AMOUNT_NEGATIVE;
        int amountColorInt = androidx.core.content.ContextCompat.getColor(this.context, amountColor);
        String bookBalanceTxt = AmountFormatter.format(this.posting.getBookBalance().getAmount());
        // Spoken text for the balance: balanceFormat filled with the sanitized book-balance text.
        String balanceString = this.context.getString(StringIds.balanceFormat, new Object[]{CurrencyTextUtils.sanitizeAmount(bookBalanceTxt)});
        Intrinsics.checkNotNullExpressionValue(balanceString, StringLookup.a(25709));
        // Selected rows get the ROW_SELECTED background and all other rows get ROW_DEFAULT.
        int drawableId = this.isSelected() ? DrawableResources.ROW_SELECTED : DrawableResources.ROW_DEFAULT;
        Drawable background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.context, drawableId);
        // Throws NullPointerException if the formatter returned null, before any view is touched.
        Intrinsics.checkNotNull(amountTxt);
        this.bindViews(viewHolder, amountTxt, amountColorInt, bookBalanceTxt, balanceString, background);
    }

    private final void bindViews(PostingZoomedViewHolder holder, String amountTxt, int amountColor, String bookBalanceTxt, String balanceString, Drawable background) {
        holder.getDescriptionView().setText(this.posting.getShortDescription());
        holder.getAmountView().setText(amountTxt);
        holder.getAmountView().setContentDescription(CurrencyTextUtils.sanitizeAmount(amountTxt));
        holder.getAmountView().setTextColor(amountColor);
        holder.getBalanceView().setText(bookBalanceTxt);
        holder.getBalanceView().setContentDescription(balanceString);
        // The balance is GONE (8) unless RowState reports it visible.
        holder.getBalanceView().setVisibility(!this.rowState.isBalanceVisible() ? 8 : 0);
        // The date uses INVISIBLE (4), not GONE, so a hidden date still keeps its space and the
        // row layout does not shift.
        holder.getDateView().setVisibility(!this.dateVisible ? 4 : 0);
        // The date is shown in short form, and the long form becomes its content description for
        // screen readers.
        holder.getDateView().setText(DateFormats.formatter.formatLocalDateShort(this.posting.getPostingDate()));
        holder.getDateView().setContentDescription(DateFormats.formatter.formatLocalDateLong(this.posting.getPostingDate()));
        // The separator shows only while the row is selected.
        holder.getSeparatorView().setVisibility(!this.isSelected() ? 8 : 0);
        holder.getContainer().setBackground(background);
        // Each bind replaces the listener, so a reused holder reports this row and this posting.
        holder.getContainer().setOnClickListener(view -> this.listener.invoke(this, this.posting));

        // The checkbox is GONE (8) unless RowState marks the row reconcilable.
        holder.getReconciledCheckBox().setVisibility(!this.rowState.isReconcilable() ? 8 : 0);
        CompoundButton checkBox = holder.getReconciledCheckBox();
        // isReconciled is a nullable Boolean, and null is shown as unchecked.
        Boolean reconciled = this.posting.isReconciled();
        boolean notReconciled = false;
        checkBox.setChecked(reconciled != null ? reconciled : notReconciled);
        // A click listener, not a checked-change listener, so setChecked above reports nothing
        // while binding. Only a user tap fires it, after the box has toggled, so isChecked gives
        // the new state.
        holder.getReconciledCheckBox().setOnClickListener(view -> {
            // The listener sits on the app's CheckBox widget, so the cast below matches the
            // clicked view.
            Intrinsics.checkNotNull(view, StringLookup.a(25707));
            this.reconcileListener.onReconciledChanged(this, this.posting, ((CheckBox) view).isChecked());
        });
    }

    /**
     * Caches the seven AltCheckRowBinding views that bindViews sets.
     */
    private static final class PostingZoomedViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout container;
        private TextView amountView;
        private TextView descriptionView;
        private TextView balanceView;
        private TextView dateView;
        private CheckBox reconciledCheckBox;
        private View separatorView;

        public PostingZoomedViewHolder(AltCheckRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, StringLookup.a(1522));
            // Mapping in this layout: captionText holds the description, titleText the amount,
            // valueText the balance and subtitleText the date.
            ConstraintLayout rowLayout = binding.rowLayout;
            Intrinsics.checkNotNullExpressionValue(rowLayout, StringLookup.a(1523));
            this.container = rowLayout;
            TextView captionText = binding.captionText;
            Intrinsics.checkNotNullExpressionValue(captionText, StringLookup.a(1524));
            this.descriptionView = captionText;
            TextView titleText = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(titleText, StringLookup.a(1525));
            this.amountView = titleText;
            TextView valueText = binding.valueText;
            Intrinsics.checkNotNullExpressionValue(valueText, StringLookup.a(1526));
            this.balanceView = valueText;
            TextView subtitleText = binding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(subtitleText, StringLookup.a(1527));
            this.dateView = subtitleText;
            CheckBox bindingCheckBox = binding.checkBox;
            Intrinsics.checkNotNullExpressionValue(bindingCheckBox, StringLookup.a(1528));
            this.reconciledCheckBox = bindingCheckBox;
            View dividerView = binding.dividerView;
            Intrinsics.checkNotNullExpressionValue(dividerView, StringLookup.a(1529));
            this.separatorView = dividerView;
        }

        public final TextView getAmountView() {
            return this.amountView;
        }

        public final TextView getBalanceView() {
            return this.balanceView;
        }

        public final CheckBox getReconciledCheckBox() {
            return this.reconciledCheckBox;
        }

        public final TextView getDateView() {
            return this.dateView;
        }

        public final View getSeparatorView() {
            return this.separatorView;
        }

        public final ConstraintLayout getContainer() {
            return this.container;
        }

        public final TextView getDescriptionView() {
            return this.descriptionView;
        }
    }

    public static final class PostingZoomedRowFactory {
        public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, StringLookup.a(1595));
            // attachToRoot is false because RecyclerView adds item views itself.
            AltCheckRowBinding binding = AltCheckRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.a(1596));
            return new PostingZoomedViewHolder(binding);
        }

        /** {@link #createViewHolder} as the search result's adapter calls it. */
        public final RecyclerView.ViewHolder create(ViewGroup parent) {
            return createViewHolder(parent);
        }

        private PostingZoomedRowFactory() {
        }

        /**
         * The marker argument is ignored. This constructor only delegates to the private one so
         * that FACTORY can be built.
         */
        public PostingZoomedRowFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
