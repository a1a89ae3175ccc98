/*
 * A RecyclerView adapter that flattens a paged list of payments into rows: a header, one row per
 * payment, and a trailing loading row while more pages exist. setItems starts over and setLoading
 * only refreshes the tail; both go through appendRows, which keeps at most one loading row at the
 * end. Each row's view type is its RowType ordinal, which onCreateViewHolder maps back to a
 * holder. When the loading row is bound, the adapter asks the listener for the next page.
 */
package dk.weldabex.android.mb1.feature.outbox.singlepaymentoverview.ui

import callbacks.LoadMoreListener
import expenditure.adapters.ResultCallback
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.res.DrawableResources
import app.res.StringIds
import app.ui.binding.DetailsLayoutBinding
import app.ui.binding.SimpleFrameBinding
import app.ui.binding.SimpleLinearBinding
import dk.weldabex.android.mb1.feature.outbox.common.model.Payment
import selmelor.StatusTinter
import belnora.StringLookup

class SinglesAdapter(
        val context: Context
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Order is fixed: the header at index 0 when present, then payments, then at most one loading
     * row, always last.
     */
    private val rows = ArrayList<Row>()
    var loadMoreListener: LoadMoreListener? = null
    var paymentClickListener: ResultCallback? = null

    /** The list screen's way of setting the listeners (with lambdas). */
    fun setPaymentClickListener(listener: (Payment) -> Unit) {
        // The callback's argument is cast to Payment, so it must only ever be called with one.
        paymentClickListener = ResultCallback { listener(it as Payment) }
    }

    fun setLoadMoreListener(listener: () -> Unit) {
        loadMoreListener = LoadMoreListener { listener() }
    }

    fun setItems(payments: List<Payment>, hasMorePages: Boolean) {
        // Clearing first lets appendRows add the header again when the new list is not empty.
        rows.clear()
        appendRows(payments, hasMorePages)
    }

    fun setLoading(hasMorePages: Boolean) {
        // With no payments, this only refreshes the tail: a loading row is removed and added back
        // only if hasMorePages is true.
        appendRows(ArrayList(), hasMorePages)
    }

    private fun appendRows(payments: List<Payment>, hasMorePages: Boolean) {
        // The header is added only to an empty list and only when this batch has payments, so an
        // empty first page shows no rows at all.
        if (rows.isEmpty()) {
            if (payments.isNotEmpty()) {
                rows.add(Row(RowType.HEADER))
            }
        } else {
            val lastRow = rows.last()
            if (lastRow.type == RowType.LOADING) {
                // should display only one loading row at a time
                rows.remove(lastRow)
            }
        }

        payments.forEachIndexed { index, payment ->
            val paymentRow = PaymentRow(payment).apply {
                // For example, with 3 payments and hasMorePages false, only index 2 is last; with
                // hasMorePages true, no row in the batch is last.
                isLast = index == payments.size - 1 && !hasMorePages
            }
            rows.add(paymentRow)
        }

        if (hasMorePages) {
            rows.add(Row(RowType.LOADING))
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType as an ordinal, so entries[viewType] turns it back
        // into the same RowType.
        return when (RowType.entries[viewType]) {
            RowType.ITEM -> PaymentViewHolder(
                DetailsLayoutBinding.inflate(layoutInflater, parent, false)
            )
            RowType.HEADER -> HeaderViewHolder(
                SimpleLinearBinding.inflate(layoutInflater, parent, false).root
            )
            RowType.LOADING -> LoadingViewHolder(
                SimpleFrameBinding.inflate(layoutInflater, parent, false).root
            )
        }
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = rows[position].type.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = rows[position]
        if (row is PaymentRow) {
            // Only payment rows carry data; header and loading views are shown as inflated.
            row.bind(position, holder as PaymentViewHolder)
        } else if (row.type == RowType.LOADING) {
            // This runs each time the loading row is bound, so showing it on screen requests the
            // next page.
            loadMoreListener?.onLoadMore()
        }
    }

    private enum class RowType {
        ITEM, HEADER, LOADING
    }

    private inner class PaymentRow(private val payment: Payment) : Row(RowType.ITEM) {
        var isLast = false

        fun bind(position: Int, holder: PaymentViewHolder) {
            // This text stands in for a missing name, account or date.
            val fallbackText = StringLookup.resolveString(23689)

            holder.nameView.text = payment.recepientName ?: fallbackText
            holder.accountView.text = payment.recepientAccount ?: fallbackText

            // Comparing with true makes a null error or null isRejected count as false.
            StatusTinter.tint(context, payment.error == true || payment.isRejected == true, holder.accountView)

            // the first payment row sits directly below the header
            if (position == 1) {
                holder.firstLabelView.visibility = View.VISIBLE
                holder.secondLabelView.visibility = View.GONE
            } else {
                holder.firstLabelView.visibility = View.GONE
                holder.secondLabelView.visibility = View.VISIBLE
            }

            holder.dateView.text = if (payment.date.isNullOrEmpty()) fallbackText else payment.date

            // The amount is shown bare when the currency is missing or equals the default one;
            // otherwise it is formatted with the currency code.
            holder.amountView.text = if (payment.currency.isNullOrEmpty() || context.getString(StringIds.defaultCurrency) == payment.currency) {
                payment.amountInCurrencyTxt
            } else {
                context.getString(StringIds.amountWithCurrency, payment.amountInCurrencyTxt, payment.currency)
            }

            // Holders are recycled, so the listener is set again on each bind and keeps the
            // payment from this row.
            holder.clickView.setOnClickListener {
                paymentClickListener?.onPaymentClicked(payment)
            }

            if (isLast) {
                holder.backgroundView.setBackgroundResource(DrawableResources.lastRowBackground)
            } else {
                holder.backgroundView.setBackgroundResource(DrawableResources.rowBackground)
            }
        }
    }

    /**
     * Header and loading rows are plain Row instances that carry only their type.
     */
    private open class Row(val type: RowType)

    private class PaymentViewHolder(layout: DetailsLayoutBinding) :
        ViewHolder(layout.root) {
        val nameView: TextView = layout.labelText
        val dateView: TextView = layout.valueText
        val amountView: TextView = layout.titleView
        val accountView: TextView = layout.subtitleText
        val backgroundView: View = layout.contentLayout
        val clickView: View = layout.dividerTop
        val firstLabelView: View = layout.dividerBottom
        val secondLabelView: View = layout.footerView
    }

    internal class HeaderViewHolder(headerHolder: LinearLayout) :
        ViewHolder(headerHolder)

    internal class LoadingViewHolder(headerHolder: FrameLayout) :
        ViewHolder(headerHolder)
}
