/*
 * Renders one future transaction into a recycled list row built from AltCheckRowBinding, showing
 * receiver, coloured amount, balance, date and a selection marker. onBindViewHolder computes the
 * amount text and colour, the spoken balance and the background, then bindViews writes them into
 * the holder's views and also resolves the receiver text itself. The holder must come from
 * FutureTransactionZoomedFactory for the cast in binding to succeed. Selection is read on each
 * bind, so a change in it appears only after the row is bound again.
 */
package dk.weldabex.android.mb1.feature.transaction.overview.ui.row;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.res.DrawableResources;
import app.res.StringIds;

import colors.ColorResources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.feature.transaction.common.model.FutureTransaction;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.list.FutureTransactionListener;

import app.core.CurrencyTextUtils;
import app.core.DateFormats;

import appcompat.DrawableHelper;

import compat.ColorHelper;

import app.ui.binding.AltCheckRowBinding;

import rows.BaseRow;

/**
 * Zoomed variant of the future transaction row.
 */
public final class FutureTransactionZoomedRow extends BaseRow {

    /**
     * Null is allowed; row taps are then ignored.
     */
    @Nullable
    private final FutureTransactionListener listener;
    @NotNull
    private final FutureTransaction transaction;
    @NotNull
    private final Context context;
    /**
     * When false the date view turns INVISIBLE, which hides the text but keeps its space in the
     * layout.
     */
    private boolean showDate;

    public FutureTransactionZoomedRow(
            @NotNull Context context,
            @NotNull FutureTransaction transaction,
            boolean showDate,
            @Nullable FutureTransactionListener listener) {
        // Uses the same getFutureTransactionItemId as the regular row but its own row type,
        // FUTURE_TRANSACTION_ZOOMED.
        super(RowType.FUTURE_TRANSACTION_ZOOMED, RowType.Companion.getFutureTransactionItemId(transaction));
        this.context = context;
        this.transaction = transaction;
        this.showDate = showDate;
        this.listener = listener;
    }

    private void bindViews(FutureTransactionZoomedViewHolder viewHolder, String amountString, int
            descriptionColor, String balanceDescription, Drawable background) {
        String receiverString = transaction.getShortTextReceiver();
        // Blank or whitespace-only receiver text is replaced by getAccountTo, so a short text of "
        // " shows the account instead.
        if (kotlin.text.StringsKt.isBlank(receiverString)) receiverString = transaction.getAccountTo();
        viewHolder.getReceiverView().setText(receiverString);

        viewHolder.getAmountView().setText(amountString);
        // The spoken amount is the sanitized form of the displayed text.
        viewHolder.getAmountView().setContentDescription(CurrencyTextUtils.
                sanitizeAmount(amountString));
        viewHolder.getAmountView().setTextColor(descriptionColor);

        viewHolder.getBalanceView().setText(transaction.getMiddleBalanceTxt());
        viewHolder.getBalanceView().setContentDescription(balanceDescription);
        viewHolder.getDateView().setVisibility(showDate ? View.VISIBLE : View.INVISIBLE);
        viewHolder.getDateView().setText(DateFormats.formatter.
                formatLocalDateShort(transaction.getDate()));
        // The long date format is what screen readers announce, while the short one is displayed.
        viewHolder.getDateView().setContentDescription(DateFormats.formatter.
                formatLocalDateLong(transaction.getDate()));
        // GONE when not selected, so the indicator leaves no gap in unselected rows.
        viewHolder.getIndicatorView().setVisibility(isSelected() ? View.VISIBLE : View.GONE);
        viewHolder.getContainer().setBackground(background);
        // The listener is replaced on every bind because holders are recycled; the captured
        // transaction is always the one of the row being bound.
        viewHolder.getContainer().setOnClickListener(v ->
        {
            if (listener != null) {
                listener.onRowClick(transaction, v);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder) {
        // Only holders from FutureTransactionZoomedFactory pass this cast; others throw
        // ClassCastException.
        FutureTransactionZoomedViewHolder vh = (FutureTransactionZoomedViewHolder) viewHolder;

        String amountString = transaction.amountTxtWithCurrency(context);
        // Zero counts as positive: an amount of 0 gets the positive colour, -1 the negative one.
        int amountColor = (transaction.getAmount().signum() >= 0) ?
                ColorHelper.getColor(context, ColorResources.positive) :
                ColorHelper.getColor(context, ColorResources.negative);
        // The balance description wraps the sanitized middle balance text in the balanceFormat
        // string.
        String balanceDescription = context.getString(StringIds.balanceFormat,
                CurrencyTextUtils.sanitizeAmount(transaction.getMiddleBalanceTxt()));
        // The same isSelected value drives both this background and the indicator's visibility.
        Drawable background = DrawableHelper.getDrawable(context,
                isSelected() ? DrawableResources.selectedBackground : DrawableResources.defaultBackground);

        bindViews(vh, amountString, amountColor, balanceDescription, background);
    }

    @SuppressWarnings({"WeakerAccess", "EmptyMethod", "unused"})
    public static final class FutureTransactionZoomedFactory {

        @NotNull
        public final RecyclerView.ViewHolder create(@NotNull ViewGroup parent) {
            AltCheckRowBinding binding = AltCheckRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FutureTransactionZoomedViewHolder(binding);
        }

        private FutureTransactionZoomedFactory() {
        }
    }

    @NotNull
    public static final FutureTransactionZoomedFactory factory = new FutureTransactionZoomedFactory();

    /** The factory under the name the overview adapter calls it by. */
    public static final FutureTransactionZoomedFactory Companion = factory;

    public static final class FutureTransactionZoomedViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private ConstraintLayout container;
        @NotNull
        private TextView receiverView;
        @NotNull
        private TextView amountView;
        @NotNull
        private TextView balanceView;
        @NotNull
        private TextView dateView;
        @NotNull
        private View indicatorView;

        @NotNull
        public final TextView getAmountView() { return amountView; }

        @NotNull
        public final TextView getBalanceView() { return balanceView; }

        @NotNull
        public final TextView getDateView() { return dateView; }

        @NotNull
        public final View getIndicatorView() { return indicatorView; }

        @NotNull
        public final ConstraintLayout getContainer() { return container; }

        @NotNull
        public final TextView getReceiverView() { return receiverView; }

        /**
         * Takes the same view roles as the regular row: caption for receiver, title for amount,
         * value for balance, subtitle for date, divider for the indicator.
         */
        public FutureTransactionZoomedViewHolder(@NotNull AltCheckRowBinding binding) {
            super(binding.getRoot());
            this.container = binding.rowLayout;
            this.receiverView = binding.captionText;
            this.amountView = binding.titleText;
            this.balanceView = binding.valueText;
            this.dateView = binding.subtitleText;
            this.indicatorView = binding.dividerView;
        }
    }
}
