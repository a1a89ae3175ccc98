/*
 * Renders one future transaction into a recycled list row: receiver, signed and coloured amount,
 * balance, date and a selection marker. onBindViewHolder gathers the derived values (receiver
 * fallback, amount text and colour, spoken balance text, background) and hands them to bindViews,
 * which writes them into the views of FutureTransactionViewHolder. The factory builds that holder
 * from a CheckRowBinding, and binding only works on holders it built. Selection is read through
 * isSelected at bind time, so a change in selection shows only after the row is bound again.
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

import app.ui.binding.CheckRowBinding;

import kotlin.text.StringsKt;

import rows.BaseRow;

/**
 * Displays a single future transaction with receiver, amount, balance and date.
 * It is optionally possible to hide the date.
 */
public final class FutureTransactionRow extends BaseRow {

    /**
     * May be null; a tap on the row then does nothing.
     */
    @Nullable
    private final FutureTransactionListener listener;
    @NotNull
    private final FutureTransaction transaction;
    @NotNull
    private final Context context;
    /**
     * When false the date view is made INVISIBLE, not GONE, so it still keeps its space in the
     * layout.
     */
    private boolean showDate;

    public FutureTransactionRow(
            @NotNull Context context,
            @NotNull FutureTransaction transaction,
            boolean showDate,
            @Nullable FutureTransactionListener listener) {
        // The item id is derived from the transaction rather than from the row's position in the
        // list.
        super(RowType.FUTURE_TRANSACTION, RowType.Companion.getFutureTransactionItemId(transaction));
        this.context = context;
        this.transaction = transaction;
        this.showDate = showDate;
        this.listener = listener;
    }

    private void bindViews(FutureTransactionViewHolder holder, String amountTxt, int descriptionColor, String
            balanceContentDescription, Drawable background) {
        holder.getAmountView().setText(amountTxt);
        // Screen readers get the amount after CurrencyTextUtils.sanitizeAmount, not the raw
        // display text.
        holder.getAmountView().setContentDescription(CurrencyTextUtils.
                sanitizeAmount(amountTxt));
        holder.getAmountView().setTextColor(descriptionColor);

        holder.getBalanceView().setText(transaction.getMiddleBalanceTxt());
        holder.getBalanceView().setContentDescription(balanceContentDescription);
        holder.getDateView().setVisibility(showDate ? View.VISIBLE : View.INVISIBLE);
        // The short date is displayed while the long form is set as the spoken description.
        holder.getDateView().setText(DateFormats.formatter.
                formatLocalDateShort(transaction.getDate()));
        holder.getDateView().setContentDescription(DateFormats.formatter.
                formatLocalDateLong(transaction.getDate()));
        // The indicator uses GONE when the row is not selected, so it then takes no space.
        holder.getIndicatorView().setVisibility(isSelected() ? View.VISIBLE : View.GONE);
        holder.getContainer().setBackground(background);
        // The click listener is set on every bind because holders are reused; the lambda captures
        // this row's transaction, so a recycled holder reports the row it was last bound to.
        holder.getContainer().setOnClickListener(v->
        {
            if (listener != null) {
                listener.onRowClick(transaction, v);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder) {
        // Throws ClassCastException if the holder was not built by FutureTransactionFactory.
        FutureTransactionViewHolder viewHolder = (FutureTransactionViewHolder) holder;

        // Fill information fields
        String receiverStr = transaction.getShortTextReceiver();
        // isBlank counts whitespace-only text as blank, so a short receiver text of "  " falls
        // back to getAccountTo.
        if (StringsKt.isBlank(receiverStr)) receiverStr = transaction.getAccountTo();
        viewHolder.getReceiverView().setText(receiverStr);

        String amountText = transaction.amountTxtWithCurrency(context);
        // signum() >= 0 puts zero with the positives: 0.00 gets the positive colour, -12.50 the
        // negative one.
        int amountColor = (transaction.getAmount().signum() >= 0) ?
                ColorHelper.getColor(context, ColorResources.positive) :
                ColorHelper.getColor(context, ColorResources.negative);
        // The spoken balance fills the balanceFormat string with the sanitized middle balance
        // text.
        String balanceContentDescription = context.getString(StringIds.balanceFormat,
                CurrencyTextUtils.sanitizeAmount(transaction.getMiddleBalanceTxt()));
        // Background and indicator both follow isSelected, so a selected row changes both
        // together.
        Drawable background = DrawableHelper.getDrawable(context, isSelected() ? DrawableResources.selectedBackground : DrawableResources.defaultBackground);

        bindViews(viewHolder, amountText, amountColor, balanceContentDescription, background);
    }

    @SuppressWarnings({"WeakerAccess", "EmptyMethod", "unused"})
    public static final class FutureTransactionFactory {

        private FutureTransactionFactory() {
        }

        @NotNull
        public final RecyclerView.ViewHolder create(@NotNull ViewGroup parent) {
            CheckRowBinding binding = CheckRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FutureTransactionViewHolder(binding);
        }
    }

    @NotNull
    public static final FutureTransactionFactory factory = new FutureTransactionFactory();

    /** The factory under the name the overview adapter calls it by. */
    public static final FutureTransactionFactory Companion = factory;

    public static final class FutureTransactionViewHolder extends RecyclerView.ViewHolder {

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
         * Maps the CheckRowBinding views to row roles: caption to receiver, title to amount, value
         * to balance, subtitle to date and divider to the selection indicator.
         */
        public FutureTransactionViewHolder(@NotNull CheckRowBinding binding) {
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
