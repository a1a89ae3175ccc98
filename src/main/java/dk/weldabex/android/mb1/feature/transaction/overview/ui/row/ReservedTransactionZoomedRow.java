/*
 * Binds a reserved transaction in the zoomed form of the transaction overview list, using the
 * AltCheckRowBinding layout that PostingZoomedRow also inflates. It draws the same content as
 * ReservedTransactionRow: the short place as description, the amount text coloured by sign,
 * background and separator by selection, the place view and checkbox hidden, and the balance view
 * emptied to zero width. bind only derives the colour and background; bindReserved then sets every
 * view, including the description. A tap goes to the optional ReservedTransactionListener with the
 * transaction and the tapped view.
 */
package dk.weldabex.android.mb1.feature.transaction.overview.ui.row;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import theme.ColorResources;

import app.res.DrawableResources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CurrencyTextUtils;
import app.core.ViewAccessibility;

import app.ui.binding.AltCheckRowBinding;

import dk.weldabex.android.mb1.common.view.widget.CheckBox;
import dk.weldabex.android.mb1.feature.transaction.common.model.ReservedTransaction;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.TransactionOverviewAdapter;

import adapter.Row;

import belnora.StringLookup;

public final class ReservedTransactionZoomedRow extends Row {
    /**
     * A single shared factory; it has no fields, so one instance serves every row of this type.
     */
    public static final ReservedTransactionZoomedRow.ReservedTransactionZoomedRowFactory FACTORY = new ReservedTransactionZoomedRow.ReservedTransactionZoomedRowFactory((DefaultConstructorMarker) null);

    /** The factory under the name the overview adapter calls it by. */
    public static final ReservedTransactionZoomedRow.ReservedTransactionZoomedRowFactory Companion = FACTORY;
    private final Context context;
    /**
     * May be null: the constructor does not check it, and taps are dropped when it is null.
     */
    private final TransactionOverviewAdapter.ReservedTransactionListener listener;
    private final ReservedTransaction reservedTransaction;

    public ReservedTransactionZoomedRow(Context context, ReservedTransaction reservedTransaction, TransactionOverviewAdapter.ReservedTransactionListener listener) {
        // Uses the same RowType id lookup as ReservedTransactionRow, but with
        // RESERVED_TRANSACTION_ZOOMED as the row type.
        super(RowType.RESERVED_TRANSACTION_ZOOMED, RowType.Companion.getReservedItemId(reservedTransaction));
        Intrinsics.checkNotNullParameter(context, StringLookup.a(25763));
        Intrinsics.checkNotNullParameter(reservedTransaction, StringLookup.a(25764));
        this.context = context;
        this.reservedTransaction = reservedTransaction;
        this.listener = listener;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.a(25765));
        // The cast expects a holder built by ReservedTransactionZoomedRowFactory.
        ReservedTransactionZoomedViewHolder viewHolder = (ReservedTransactionZoomedViewHolder) holder;
        // signum() of 0 counts as non-negative, so a zero amount gets AMOUNT_POSITIVE.
        int amountColor = this.reservedTransaction.getAmount().signum() >= 0 ? ColorResources.AMOUNT_POSITIVE : ColorResources.AMOUNT_NEGATIVE;
        int amountColorInt = androidx.core.content.ContextCompat.getColor(this.context, amountColor);
        // Selected rows get the ROW_SELECTED background and all other rows get ROW_DEFAULT.
        int drawableId = this.isSelected() ? DrawableResources.ROW_SELECTED : DrawableResources.ROW_DEFAULT;
        Drawable background = androidx.core.content.ContextCompat.getDrawable(this.context, drawableId);
        this.bindReserved(viewHolder, amountColorInt, background);
    }

    private final void bindReserved(ReservedTransactionZoomedViewHolder holder, int amountColor, Drawable background) {
        // The description is set here, unlike in ReservedTransactionRow, where bind sets it.
        holder.getDescriptionView().setText(this.reservedTransaction.getShortPlace());
        holder.getAmountView().setText(this.reservedTransaction.getAmountTxt());
        holder.getAmountView().setContentDescription(CurrencyTextUtils.sanitizeAmount(this.reservedTransaction.getAmountTxt()));
        holder.getAmountView().setTextColor(amountColor);
        // The place view is set GONE (8) on every bind, because this row never shows it.
        holder.getPlaceView().setVisibility(8);
        ViewAccessibility.show(holder.getBalanceView());
        // The balance text is cleared and its width set to 0 px, so the view stays in the layout
        // but shows nothing and takes no width.
        holder.getBalanceView().setText(null);
        holder.getBalanceView().setWidth(0);
        // The separator shows only while the row is selected.
        holder.getSeparatorView().setVisibility(!this.isSelected() ? 8 : 0);
        holder.getContainer().setBackground(background);
        // The listener is replaced on every bind, and the null check happens at tap time.
        holder.getContainer().setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.onReservedTransactionClick(this.reservedTransaction, view);
            }
        });

        // The shared layout's checkbox is GONE (8) after every bind, so reserved rows never show
        // it.
        holder.getCheckBox().setVisibility(8);
    }

    /**
     * Caches the seven AltCheckRowBinding views that bindReserved sets.
     */
    public static final class ReservedTransactionZoomedViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout container;
        private TextView descriptionView;
        private TextView amountView;
        private TextView placeView;
        private TextView balanceView;
        private CheckBox checkBox;
        private View separatorView;

        public ReservedTransactionZoomedViewHolder(AltCheckRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, StringLookup.a(3091));
            // Here valueText holds the place and subtitleText the balance. PostingZoomedRow uses
            // the same layout the other way round, with valueText as the balance and subtitleText
            // as the date.
            ConstraintLayout rowLayout = binding.rowLayout;
            Intrinsics.checkNotNullExpressionValue(rowLayout, StringLookup.a(3092));
            this.container = rowLayout;
            TextView captionText = binding.captionText;
            Intrinsics.checkNotNullExpressionValue(captionText, StringLookup.a(3093));
            this.descriptionView = captionText;
            TextView titleText = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(titleText, StringLookup.a(3094));
            this.amountView = titleText;
            TextView valueText = binding.valueText;
            Intrinsics.checkNotNullExpressionValue(valueText, StringLookup.a(3095));
            this.placeView = valueText;
            TextView subtitleText = binding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(subtitleText, StringLookup.a(3096));
            this.balanceView = subtitleText;
            CheckBox bindingCheckBox = binding.checkBox;
            Intrinsics.checkNotNullExpressionValue(bindingCheckBox, StringLookup.a(3097));
            this.checkBox = bindingCheckBox;
            View dividerView = binding.dividerView;
            Intrinsics.checkNotNullExpressionValue(dividerView, StringLookup.a(3098));
            this.separatorView = dividerView;
        }

        public final TextView getAmountView() {
            return this.amountView;
        }

        public final CheckBox getCheckBox() {
            return this.checkBox;
        }

        public final TextView getBalanceView() {
            return this.balanceView;
        }

        public final View getSeparatorView() {
            return this.separatorView;
        }

        public final TextView getPlaceView() {
            return this.placeView;
        }

        public final ConstraintLayout getContainer() {
            return this.container;
        }

        public final TextView getDescriptionView() {
            return this.descriptionView;
        }
    }

    public static final class ReservedTransactionZoomedRowFactory {
        public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, StringLookup.a(3120));
            // attachToRoot is false because RecyclerView adds item views itself.
            AltCheckRowBinding binding = AltCheckRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.a(3121));
            return new ReservedTransactionZoomedViewHolder(binding);
        }

        /** {@link #createViewHolder} as the search result's adapter calls it. */
        public final RecyclerView.ViewHolder create(ViewGroup parent) {
            return createViewHolder(parent);
        }

        private ReservedTransactionZoomedRowFactory() {
        }

        /**
         * The marker argument is ignored. This constructor only delegates to the private one so
         * that FACTORY can be built.
         */
        public ReservedTransactionZoomedRowFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
