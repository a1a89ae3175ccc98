/*
 * Lists the label/value pairs of a payment details response as RecyclerView rows. showDetails, or
 * setDetails which forwards to it, replaces the adapter's own row list with one PaymentRow per
 * record detail and then notifies the view. onCreateViewHolder inflates the same TextPairBinding
 * layout for every position. onBindViewHolder lets the PaymentRow at that position fill the
 * holder. The row list is private and changes only through this adapter's own methods.
 */
package outbox.details.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextPairBinding;

import dk.weldabex.android.mb1.feature.outbox.details.model.GetPaymentDetailsResponse;
import dk.weldabex.android.mb1.feature.payment.common.model.PaymentDetailsLabelValue;

import java.util.ArrayList;

import belnora.StringLookup;

public final class PaymentAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * The list starts empty, so no rows show until showDetails runs.
     */
    private final ArrayList rows;

    public PaymentAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(15865));
        this.context = context;
        this.rows = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringLookup.resolveString(15866));
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TextPairBinding binding = TextPairBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringLookup.resolveString(15867));
        return new PaymentRowViewHolder(binding);
    }

    /** The names the details screen calls these by. */
    public final void setDetails(GetPaymentDetailsResponse response) {
        showDetails(response);
    }

    public final void clear() {
        clearRows();
    }

    /**
     * This empties the list without calling a notify method. showDetails calls
     * notifyDataSetChanged once it has refilled the list.
     */
    public final void clearRows() {
        this.rows.clear();
    }

    public final void showDetails(GetPaymentDetailsResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(15868));
        // Clearing first keeps rows from an earlier response from piling up. The single notify
        // after refilling means the view only ever sees the finished list.
        clearRows();
        addRows(response);
        notifyDataSetChanged();
    }

    private final void addRows(GetPaymentDetailsResponse response) {
        int index = 0;
        // A null detail list leaves the rows empty instead of failing.
        if (response.getRecordDetails() != null) {
            for (PaymentDetailsLabelValue paymentDetailsLabelValue : response.getRecordDetails()) {
                int nextIndex = index + 1;
                PaymentRow paymentRow = new PaymentRow(paymentDetailsLabelValue);
                boolean isLast = true;
                // With three details, index 0 gets first=true, index 2 gets last=true, and index 1
                // gets neither. A single detail is both first and last.
                paymentRow.setFirst(index == 0);
                if (index != response.getRecordDetails().size() - 1) {
                    isLast = false;
                }
                paymentRow.setLast(isLast);
                this.rows.add(paymentRow);
                index = nextIndex;
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(15869));
        // The casts assume every row is a PaymentRow and every holder came from onCreateViewHolder
        // above.
        Object row = this.rows.get(position);
        Intrinsics.checkNotNullExpressionValue(row, StringLookup.resolveString(15870));
        ((PaymentRow) row).bind((PaymentRowViewHolder) holder);
    }

    /**
     * Wraps one label/value pair together with the first/last position flags that addRows sets.
     * bind writes the pair into a holder.
     */
    private final class PaymentRow {
        private boolean first;
        private boolean last;
        private final PaymentDetailsLabelValue value;

        public PaymentRow(PaymentDetailsLabelValue paymentDetailsLabelValue) {
            Intrinsics.checkNotNullParameter(paymentDetailsLabelValue, StringLookup.resolveString(20554));
            this.value = paymentDetailsLabelValue;
        }

        public final void bind(PaymentRowViewHolder paymentRowViewHolder) {
            Intrinsics.checkNotNullParameter(paymentRowViewHolder, StringLookup.resolveString(20555));
            // The label is hidden when it equals the marker text
            if (Intrinsics.areEqual(this.value.getLabel(), StringLookup.resolveString(20556))) {
                // 8 is View.GONE, so the hidden label takes no space.
                paymentRowViewHolder.getLabelView().setVisibility(8);
            } else {
                paymentRowViewHolder.getLabelView().setText(this.value.getLabel());
                // The label is set back to VISIBLE (0) because holders are recycled and may arrive
                // hidden from an earlier row.
                paymentRowViewHolder.getLabelView().setVisibility(0);
            }
            // The value is written in both branches, so it always overwrites whatever a recycled
            // holder showed.
            paymentRowViewHolder.getValueView().setText(this.value.getValue());
        }

        public final void setFirst(boolean first) {
            this.first = first;
        }

        public final void setLast(boolean last) {
            this.last = last;
        }
    }

    /**
     * Caches the two text views of the inflated TextPairBinding, with primaryText as the label and
     * secondaryText as the value.
     */
    private static final class PaymentRowViewHolder extends RecyclerView.ViewHolder {
        private final TextView labelView;
        private final TextView valueView;

        public PaymentRowViewHolder(TextPairBinding textPairBinding) {
            super(textPairBinding.getRoot());
            Intrinsics.checkNotNullParameter(textPairBinding, StringLookup.resolveString(20574));
            TextView labelText = textPairBinding.primaryText;
            Intrinsics.checkNotNullExpressionValue(labelText, StringLookup.resolveString(20575));
            this.labelView = labelText;
            TextView valueText = textPairBinding.secondaryText;
            Intrinsics.checkNotNullExpressionValue(valueText, StringLookup.resolveString(20576));
            this.valueView = valueText;
        }

        public final TextView getLabelView() {
            return this.labelView;
        }

        public final TextView getValueView() {
            return this.valueView;
        }
    }
}
