/*
 * Binds one reserved transaction as a row of the transaction overview list, using the
 * CheckRowBinding layout. bind sets the description, picks the amount colour from the sign and the
 * background from the selection state, then calls bindReserved for the rest. bindReserved sets the
 * amount text, hides the place view and the checkbox, and empties the balance view to zero width.
 * A tap on the row goes to the optional ReservedTransactionListener with the transaction and the
 * tapped view; when there is no listener the tap does nothing.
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

import app.ui.binding.CheckRowBinding;

import dk.weldabex.android.mb1.common.view.widget.CheckBox;
import dk.weldabex.android.mb1.feature.transaction.common.model.ReservedTransaction;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.TransactionOverviewAdapter;

import adapter.Row;

import belnora.StringLookup;

public final class ReservedTransactionRow extends Row {
    /**
     * A single shared factory; it has no fields, so one instance serves every row of this type.
     */
    public static final ReservedTransactionRow.ReservedTransactionRowFactory FACTORY = new ReservedTransactionRow.ReservedTransactionRowFactory((DefaultConstructorMarker) null);

    /** The factory under the name the overview adapter calls it by. */
    public static final ReservedTransactionRow.ReservedTransactionRowFactory Companion = FACTORY;
    private final Context context;
    /**
     * May be null: the constructor does not check it, and taps are dropped when it is null.
     */
    private final TransactionOverviewAdapter.ReservedTransactionListener listener;
    private final ReservedTransaction reservedTransaction;

    public ReservedTransactionRow(Context context, ReservedTransaction reservedTransaction, TransactionOverviewAdapter.ReservedTransactionListener listener) {
        // The id comes from RowType for this reserved transaction. ReservedTransactionZoomedRow
        // asks for the same id but passes its own row type.
        super(RowType.RESERVED_TRANSACTION, RowType.Companion.getReservedItemId(reservedTransaction));
        Intrinsics.checkNotNullParameter(context, StringLookup.a(25782));
        Intrinsics.checkNotNullParameter(reservedTransaction, StringLookup.a(25783));
        this.context = context;
        this.reservedTransaction = reservedTransaction;
        this.listener = listener;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.a(25784));
        // The cast expects a holder built by ReservedTransactionRowFactory.
        ReservedTransactionViewHolder viewHolder = (ReservedTransactionViewHolder) holder;
        viewHolder.getDescriptionView().setText(this.reservedTransaction.getShortPlace());
        // signum() of 0 counts as non-negative, so a zero amount gets AMOUNT_POSITIVE.
        int amountColor = this.reservedTransaction.getAmount().signum() >= 0 ? ColorResources.AMOUNT_POSITIVE : ColorResources.AMOUNT_NEGATIVE;
        int amountColorInt = androidx.core.content.ContextCompat.getColor(this.context, amountColor);
        // Selected rows get the ROW_SELECTED background and all other rows get ROW_DEFAULT.
        int drawableId = this.isSelected() ? DrawableResources.ROW_SELECTED : DrawableResources.ROW_DEFAULT;
        Drawable background = androidx.core.content.ContextCompat.getDrawable(this.context, drawableId);
        this.bindReserved(viewHolder, amountColorInt, background);
    }

    private final void bindReserved(ReservedTransactionViewHolder holder, int amountColor, Drawable background) {
        // The shown amount is the transaction's preformatted text; only the colour comes from the
        // numeric amount.
        holder.getAmountView().setText(this.reservedTransaction.getAmountTxt());
        holder.getAmountView().setContentDescription(CurrencyTextUtils.sanitizeAmount(this.reservedTransaction.getAmountTxt()));
        holder.getAmountView().setTextColor(amountColor);
        // The place view is set GONE (8) on every bind, because this row never shows it.
        holder.getPlaceView().setVisibility(8);
        ViewAccessibility.show(holder.getBalanceView());
        // The balance text is cleared and its width set to 0 px on every bind, so the view stays
        // in the layout but shows nothing and takes no width.
        holder.getBalanceView().setText(null);
        holder.getBalanceView().setWidth(0);
        // The separator shows only while the row is selected.
        holder.getSeparatorView().setVisibility(!this.isSelected() ? 8 : 0);
        holder.getContainer().setBackground(background);
        // The listener is replaced on every bind, and the null check happens at tap time, not at
        // bind time.
        holder.getContainer().setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.onReservedTransactionClick(this.reservedTransaction, view);
            }
        });

        // The checkbox is GONE (8) after every bind, so reserved rows never show it.
        holder.getCheckBox().setVisibility(8);
    }

    /**
     * Caches the seven CheckRowBinding views that bind and bindReserved set.
     */
    public static final class ReservedTransactionViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout container;
        private TextView descriptionView;
        private TextView amountView;
        private TextView placeView;
        private TextView balanceView;
        private CheckBox checkBox;
        private View separatorView;

        public ReservedTransactionViewHolder(CheckRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, StringLookup.a(839));
            // Mapping in this layout: captionText holds the description, titleText the amount,
            // valueText the place and subtitleText the balance.
            ConstraintLayout rowLayout = binding.rowLayout;
            Intrinsics.checkNotNullExpressionValue(rowLayout, StringLookup.a(840));
            this.container = rowLayout;
            TextView captionText = binding.captionText;
            Intrinsics.checkNotNullExpressionValue(captionText, StringLookup.a(841));
            this.descriptionView = captionText;
            TextView titleText = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(titleText, StringLookup.a(842));
            this.amountView = titleText;
            TextView valueText = binding.valueText;
            Intrinsics.checkNotNullExpressionValue(valueText, StringLookup.a(843));
            this.placeView = valueText;
            TextView subtitleText = binding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(subtitleText, StringLookup.a(844));
            this.balanceView = subtitleText;
            CheckBox bindingCheckBox = binding.checkBox;
            Intrinsics.checkNotNullExpressionValue(bindingCheckBox, StringLookup.a(845));
            this.checkBox = bindingCheckBox;
            View dividerView = binding.dividerView;
            Intrinsics.checkNotNullExpressionValue(dividerView, StringLookup.a(846));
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

    public static final class ReservedTransactionRowFactory {
        public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, StringLookup.a(859));
            // attachToRoot is false because RecyclerView adds item views itself.
            CheckRowBinding binding = CheckRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.a(860));
            return new ReservedTransactionViewHolder(binding);
        }

        /** {@link #createViewHolder} as the search result's adapter calls it. */
        public final RecyclerView.ViewHolder create(ViewGroup parent) {
            return createViewHolder(parent);
        }

        private ReservedTransactionRowFactory() {
        }

        /**
         * The marker argument is ignored. This constructor only delegates to the private one so
         * that FACTORY can be built.
         */
        public ReservedTransactionRowFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
