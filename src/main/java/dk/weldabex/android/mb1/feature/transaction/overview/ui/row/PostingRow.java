/*
 * Renders one account posting into a recycled list row with description, coloured amount, book
 * balance, date, a selection marker and a reconciliation check box, and reports taps back to its
 * owner. onBindViewHolder formats amount and book balance with AmountFormatter and picks colour
 * and background, then bindViews fills the views and attaches two click handlers. A tap on the row
 * goes to rowListener with the row and posting, a tap on the check box goes to checkListener with
 * the box's checked state, and setReconciled writes a state back into the posting. Which parts
 * show depends on displayOptions, which can be replaced after construction.
 */
package dk.weldabex.android.mb1.feature.transaction.overview.ui.row;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;
import callbacks.ReconcileListener;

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

import dk.weldabex.android.mb1.common.view.widget.CheckBox;
import dk.weldabex.android.mb1.feature.transaction.common.model.Posting;

import app.core.AmountFormatter;
import app.core.CurrencyTextUtils;
import app.core.DateFormats;

import appcompat.DrawableHelper;

import compat.ColorHelper;

import app.ui.binding.CheckRowBinding;

import rows.BaseRow;
import rows.ReconcilableRow;
import rows.RowState;

/**
 * Displays a single posting with description, amount, balance and date,
 * and a check box showing its reconciliation status.
 */
public final class PostingRow extends BaseRow implements ReconcilableRow {

    @NotNull
    private final Posting posting;
    /**
     * Only used to seed dateVisible, so editable rows show their date.
     */
    private final boolean editable;
    @NotNull
    private final Context context;
    /**
     * Raw Function2 called with this row and its posting on a row tap; its result is ignored.
     */
    @NotNull
    private final Function2 rowListener;
    @NotNull
    private final ReconcileListener checkListener;

    /**
     * Set once from editable and not changed in this class; false makes the date INVISIBLE rather
     * than GONE, so its space stays.
     */
    private boolean dateVisible;
    /**
     * Replaced through setDisplayOptions or setFormatter; the new options show only when the row
     * is bound again.
     */
    @NotNull
    private RowState displayOptions;

    public PostingRow(@NotNull Context context, @NotNull Posting posting, boolean editable, @NotNull
    Function2 rowListener, @NotNull ReconcileListener checkListener, @NotNull RowState
                              displayOptions) {
        super(RowType.POSTING, RowType.Companion.getPostingItemId(posting));
        this.context = context;
        this.posting = posting;
        this.editable = editable;
        this.rowListener = rowListener;
        this.checkListener = checkListener;
        this.displayOptions = displayOptions;
        this.dateVisible = editable;
    }

    /**
     * Returns the posting's own timestamp text unchanged.
     */
    @NotNull
    @Override
    public String getTimestamp() {
        return posting.getPostingTimestamp();
    }

    private void bindViews(PostingViewHolder holder, String amountTxt, int descriptionColor, String
            balanceTxt, String balanceContentDescription, Drawable background) {
        holder.getAmountView().setText(amountTxt);
        holder.getAmountView().setContentDescription(CurrencyTextUtils.
                sanitizeAmount(amountTxt));
        holder.getAmountView().setTextColor(descriptionColor);

        holder.getBalanceView().setText(balanceTxt);
        holder.getBalanceView().setContentDescription(balanceContentDescription);
        // A hidden balance uses GONE, so unlike the date it frees its space.
        holder.getBalanceView().setVisibility(displayOptions.isBalanceVisible() ? View.VISIBLE :
                View.GONE);

        holder.getDateView().setVisibility(dateVisible ? View.VISIBLE : View.INVISIBLE);
        holder.getDateView().setText(DateFormats.formatter.
                formatLocalDateShort(posting.getPostingDate()));
        holder.getDateView().setContentDescription(DateFormats.formatter.
                formatLocalDateLong(posting.getPostingDate()));
        holder.getStatusView().setVisibility(isSelected() ? View.VISIBLE : View.GONE);
        holder.getContainer().setBackground(background);
        // Row taps go through onClickRow, which ignores the view and calls rowListener with the
        // row and posting.
        holder.getContainer().setOnClickListener(v -> onClickRow(this, v));

        // Hide or show recon status
        holder.getCheckBox().setVisibility(displayOptions.isCheckVisible() ? View.VISIBLE :
                View.GONE);

        // isReconciled can return null, which is shown as unchecked; the null check keeps a null
        // Boolean from being unboxed, which would throw NullPointerException.
        holder.getCheckBox().setChecked(posting.isReconciled() != null ? (boolean) posting.isReconciled() : false);
        // On a tap, passes the box's current checked state, with this row and its posting, to
        // checkListener.
        holder.getCheckBox().setOnClickListener(q -> onCheckedChanged(this, q));
    }

    /**
     * The cast holds because this handler is only attached to the holder's CheckBox.
     */
    private static void onCheckedChanged(PostingRow row, @NotNull View view) {
        row.checkListener.onReconcileChanged(row, row.posting, ((CheckBox) view).isChecked());
    }

    private static void onClickRow(PostingRow row, View view) {
        row.rowListener.invoke(row, row.posting);
    }


    /**
     * Writes the new state into the posting only; the check box shows it once the row is bound
     * again.
     */
    @Override
    public void setReconciled(boolean isChecked) {
        this.posting.setReconciled(isChecked);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder) {
        PostingViewHolder viewHolder = (PostingViewHolder) holder;

        // Fill description field
        viewHolder.getDescriptionView().setText(posting.getShortDescription());

        // Fill amount field
        String amountTxt = AmountFormatter.format(posting.getAmount().getAmount());
        // Zero counts as positive: 0.00 gets the positive colour, -250.00 the negative one.
        int descriptionColor = (posting.getAmount().getAmount().signum() >= 0) ?
                ColorHelper.getColor(context, ColorResources.positive) :
                ColorHelper.getColor(context, ColorResources.negative);

        // Fill balance field
        String balanceTxt = AmountFormatter.format(posting.getBookBalance().getAmount());
        // The spoken balance puts the sanitized book balance text into the balanceFormat string.
        String balanceContentDescription = context.getString(StringIds.balanceFormat,
                CurrencyTextUtils.sanitizeAmount(balanceTxt));
        // The selected background goes with the status marker shown in bindViews, both read from
        // isSelected.
        Drawable background = DrawableHelper.getDrawable(context, isSelected() ? DrawableResources.selectedBackground : DrawableResources.defaultBackground);

        bindViews(viewHolder,
                amountTxt,
                descriptionColor,
                balanceTxt,
                balanceContentDescription,
                background);
    }

    @SuppressWarnings({"WeakerAccess", "EmptyMethod", "unused"})
    public static final class PostingFactory {

        @NotNull
        public final RecyclerView.ViewHolder create(@NotNull ViewGroup parent) {
            CheckRowBinding binding = CheckRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PostingViewHolder(binding);
        }

        private PostingFactory() {
        }
    }

    @NotNull
    public static final PostingFactory factory = new PostingFactory();

    /** The factory under the name the overview adapter calls it by. */
    public static final PostingFactory Companion = factory;

    /**
     * Private, so callers only see the RecyclerView.ViewHolder returned by the factory;
     * onBindViewHolder still needs one of these to pass its cast.
     */
    private static final class PostingViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private ConstraintLayout container;
        @NotNull
        private TextView descriptionView;
        @NotNull
        private TextView amountView;
        @NotNull
        private TextView balanceView;
        @NotNull
        private TextView dateView;
        @NotNull
        private View statusView;
        @NotNull
        private CheckBox checkBox;

        @NotNull
        public final TextView getAmountView() {
            return amountView;
        }

        @NotNull
        public final TextView getBalanceView() {
            return balanceView;
        }

        @NotNull
        public final CheckBox getCheckBox() {
            return checkBox;
        }

        @NotNull
        public final TextView getDateView() {
            return dateView;
        }

        @NotNull
        public final View getStatusView() {
            return statusView;
        }

        @NotNull
        public final ConstraintLayout getContainer() {
            return container;
        }

        @NotNull
        public final TextView getDescriptionView() {
            return descriptionView;
        }

        /**
         * Same binding as the future transaction row, but the caption holds the description and
         * the check box is kept as well.
         */
        public PostingViewHolder(@NotNull CheckRowBinding binding) {
            super(binding.getRoot());
            this.container = binding.rowLayout;
            this.descriptionView = binding.captionText;
            this.amountView = binding.titleText;
            this.balanceView = binding.valueText;
            this.dateView = binding.subtitleText;
            this.checkBox = binding.checkBox;
            this.statusView = binding.dividerView;
        }
    }

    /**
     * Only stores the options; nothing changes on screen until onBindViewHolder runs for this row
     * again.
     */
    public final void setDisplayOptions(@NotNull RowState displayOptions) {
        this.displayOptions = displayOptions;
    }

    /** The name the adapter hands the new row state by: {@link #setDisplayOptions}. */
    public final void setFormatter(@NotNull RowState displayOptions) {
        // Delegates so both names update displayOptions through one path.
        setDisplayOptions(displayOptions);
    }
}
