/*
 * Drives a RecyclerView that lists a payment group as a tappable summary header, an optional
 * summary body, a list header, one row per payment and, when more pages exist, a trailing loading
 * row. bindRows rebuilds the flat rows list from a response and a list of payments. Each Row
 * subtype then binds itself into the view holder chosen from its RowType ordinal. The
 * summaryExpanded flag is shared state: it decides whether the summary body sits at position 1,
 * which position counts as the first payment, the header's margin and background, and which way
 * the header icon rotates. Binding the loading row asks the listener for more payments.
 */
package dk.weldabex.android.mb1.feature.outbox.groupdetails.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DetailsBinding
import app.ui.binding.DetailsLayoutBinding
import app.ui.binding.ImageTextItemBinding
import app.ui.binding.LinearTextPairBinding
import app.ui.binding.SimpleFrameBinding
import app.ui.binding.SimpleLinearBinding
import callbacks.LoadMoreListener
import expenditure.adapters.ResultCallback
import dk.weldabex.android.mb1.feature.outbox.common.model.Payment
import dk.weldabex.android.mb1.feature.outbox.groupdetails.model.GetGroupPaymentsResponse
import app.notice.BaseActivity
import selmelor.StatusTinter
import app.res.DrawableResources
import res.ImageResources
import app.res.StringIds
import belnora.StringLookup
import theme.DimenResources

class GroupDetailsAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Flat adapter model, in this order: summary header at 0, summary body at 1 when shown, list
     * header, payments, then the optional loading row. The header click listener and
     * PaymentRow.bind rely on these fixed positions.
     */
    private val rows = ArrayList<Row>()
    /**
     * True means the summary body is taken out of rows, so it is not shown. bindRows does not
     * reset it, so the toggle state survives reloads.
     */
    private var summaryExpanded = false
    private var animating = true
    /**
     * Replaced on every bindRows. It is kept even while not in rows, so the header click can
     * reinsert it at index 1.
     */
    private lateinit var summaryRow: SummaryRow

    /**
     * Receives taps on payment rows; while it is null, taps do nothing.
     */
    var callback: ResultCallback? = null
    private var loadMoreListener: LoadMoreListener? = null

    fun bindRows(
        payments: List<Payment>,
        groupResponse: GetGroupPaymentsResponse,
        loadMore: Boolean
    ) {
        // Old rows are discarded, so after this call the list holds exactly the payments passed
        // in, not those plus earlier ones.
        rows.clear()
        addSummary(groupResponse)
        addHeader()
        addPayments(payments, loadMore)

        if (loadMore) {
            addLoading()
        }

        // A full refresh is used because every position may have shifted.
        notifyDataSetChanged()
    }

    fun setLoadMoreListener(listener: LoadMoreListener?) {
        loadMoreListener = listener
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int {
        // The view type is the enum ordinal, and onCreateViewHolder turns it back with values().
        // Each RowType therefore maps to one holder class, and the casts in onBindViewHolder
        // depend on this pairing.
        return rows[position].type.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val type = RowType.values()[viewType]
        val inflater = LayoutInflater.from(parent.context)

        return when (type) {
            RowType.SUMMARY_HEADER -> {
                HeaderViewHolder(ImageTextItemBinding.inflate(inflater, parent, false))
            }
            RowType.SUMMARY_BODY -> {
                SummaryViewHolder(DetailsBinding.inflate(inflater, parent, false))
            }
            RowType.PAYMENT -> {
                PaymentViewHolder(DetailsLayoutBinding.inflate(inflater, parent, false))
            }
            RowType.HEADER -> {
                LinearRowHolder(SimpleLinearBinding.inflate(inflater, parent, false).root)
            }
            RowType.LOADING -> {
                FrameRowHolder(SimpleFrameBinding.inflate(inflater, parent, false).root)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val row = rows[position]

        when (row) {
            is PaymentRow -> {
                row.bind(position, holder as PaymentViewHolder)
            }
            is SummaryHeaderRow -> {
                row.bindHeader(holder as HeaderViewHolder)
            }
            is SummaryRow -> {
                row.bindSummary(holder as SummaryViewHolder)
            }
            else -> {
                // HEADER rows need no binding. The loading row is bound when RecyclerView lays it
                // out at the end of the list, so that moment triggers onLoadMore, and it triggers
                // again each time the row is rebound.
                if (row.type == RowType.LOADING) {
                    loadMoreListener?.onLoadMore()
                }
            }
        }
    }

    private fun addSummary(response: GetGroupPaymentsResponse) {
        // bindRows has just cleared rows, so this guard always passes when called from there.
        if (rows.isEmpty()) {
            rows.add(SummaryHeaderRow())
            summaryRow = SummaryRow(response)

            // While the user has the body hidden, the new summaryRow is stored but not inserted.
            if (!summaryExpanded) {
                rows.add(summaryRow)
            }
        }
    }

    private fun addHeader() {
        rows.add(Row(RowType.HEADER))
    }

    private fun addLoading() {
        rows.add(Row(RowType.LOADING))
    }

    private fun addPayments(payments: List<Payment>, load: Boolean) {
        payments.forEachIndexed { index, payment ->
            val row = PaymentRow(payment)
            // With 3 payments and no more pages, index 2 gets last = true. When loadMore is true,
            // no payment is last because the loading row follows.
            row.setLast(index == payments.size - 1 && !load)
            rows.add(row)
        }
    }

    /**
     * Animates the header icon over 200 ms as the fraction runs from 0 to 1; applyRotation turns
     * each fraction into an angle.
     */
    private fun animateRotation(view: View, expand: Boolean) {
        animating = true
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = 200
        anim.addUpdateListener { animator ->
            onRotationUpdate(expand, view, animator)
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) { animating = false }
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        anim.start()
    }

    /**
     * With expand true the rotation runs from 180° to 0°; with expand false the fraction is
     * inverted, so it runs from 0° to 180°. At fraction 0.25, expanding gives 180 × 0.75 = 135°
     * and collapsing gives 180 × 0.25 = 45°.
     */
    private fun onRotationUpdate(expand: Boolean, view: View, animator: ValueAnimator) {
        if (expand) {
            applyRotation(view, animator.animatedFraction)
        } else {
            applyRotation(view, 1f - animator.animatedFraction)
        }
    }

    private fun applyRotation(view: View, fraction: Float) {
        view.rotation = 180f * (1f - fraction)
    }

    /**
     * In the hidden-body state the header gets a bottom margin and the expanded background. In the
     * shown-body state it gets zero margin and the collapsed background.
     */
    private fun applyMargins(holder: HeaderViewHolder) {
        val lp = holder.containerLayout.layoutParams as RecyclerView.LayoutParams

        if (summaryExpanded) {
            lp.bottomMargin = context.resources.getDimensionPixelOffset(DimenResources.summaryBottomMargin)
            holder.containerLayout.setBackgroundResource(DrawableResources.summary_expanded_background)
        } else {
            lp.bottomMargin = 0
            holder.containerLayout.setBackgroundResource(DrawableResources.summary_collapsed_background)
        }
    }

    /**
     * bind uses these field names, each set to a binding view with a different name, for example
     * clickView is dividerTop and dateView is valueText.
     */
    private class PaymentViewHolder(binding: DetailsLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        val nameView: TextView = binding.labelText
        val accountView: TextView = binding.subtitleText
        val dateView: TextView = binding.valueText
        val amountView: TextView = binding.titleView
        val rowView: View = binding.contentLayout
        val clickView: View = binding.dividerTop
        val detailsView: View = binding.dividerBottom
        val summaryView: View = binding.footerView
    }

    private class SummaryViewHolder(binding: DetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        val createdView: TextView = binding.feeText
        val typeView: TextView = binding.valueOne
        val countView: TextView = binding.valueTwo
        val totalAmountView: TextView = binding.valueFour
        val leftColumn: LinearLayout = binding.rowOne
        val rightColumn: LinearLayout = binding.rowTwo
        val approvedView: TextView = binding.subtitleText
        val unapprovedView: TextView = binding.valueFive
        val errorsView: TextView = binding.valueThree
    }

    private class HeaderViewHolder(binding: ImageTextItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val iconView: ImageView = binding.icon
        val containerLayout: ConstraintLayout = binding.container
        val clickView: View = binding.divider
    }

    class LinearRowHolder(layout: LinearLayout) : RecyclerView.ViewHolder(layout)

    class FrameRowHolder(layout: FrameLayout) : RecyclerView.ViewHolder(layout)

    private enum class RowType {
        SUMMARY_HEADER,
        SUMMARY_BODY,
        PAYMENT,
        HEADER,
        LOADING
    }

    private open class Row(val type: RowType)

    private inner class SummaryHeaderRow : Row(RowType.SUMMARY_HEADER) {
        fun bindHeader(holder: HeaderViewHolder) {
            applyMargins(holder)
            BaseActivity.helper.loadIcon(
                holder.iconView,
                ImageView::class.java,
                ImageResources.ic_group_header_icon,
                context
            )
            // The listener is replaced on every bind. Index 1 is used because the body always
            // follows the header at 0. Hiding removes the body and showing reinserts the stored
            // summaryRow; the margins and icon rotation are then updated to match the new state.
            holder.clickView.setOnClickListener {
                summaryExpanded = !summaryExpanded

                if (summaryExpanded) {
                    rows.removeAt(1)
                    notifyItemRemoved(1)
                } else {
                    rows.add(1, summaryRow)
                    notifyItemInserted(1)
                }

                applyMargins(holder)
                animateRotation(holder.iconView, summaryExpanded)
            }
        }
    }

    private inner class SummaryRow(private val summary: GetGroupPaymentsResponse) : Row(RowType.SUMMARY_BODY) {
        fun bindSummary(holder: SummaryViewHolder) {
            holder.createdView.text = summary.groupCreated

            if (summary.isSinglePayment) {
                holder.typeView.text = context.getString(StringIds.payment_type_single)
            } else {
                holder.typeView.text = context.getString(StringIds.payment_type_group)
            }

            holder.countView.text = summary.numberOfPayments.toString()
            holder.totalAmountView.text = summary.totalAmountInDKKTxt
            holder.approvedView.text = summary.numberOfApproved.toString()
            holder.unapprovedView.text = summary.numberOfUnapproved.toString()
            holder.errorsView.text = summary.numberOfErrors.toString()

            // Holders are recycled, so currency rows from an earlier bind are cleared here;
            // otherwise they would pile up.
            holder.leftColumn.removeAllViews()
            holder.rightColumn.removeAllViews()

            val currency = context.getString(StringIds.home_currency)

            // The per-currency breakdown is hidden when there are no currencies, or when the only
            // entry equals the home currency string.
            if (summary.currencies == null || summary.currencies.isEmpty() ||
                    (summary.currencies.size == 1 && currency == summary.currencies!![0].currency)) {
                holder.leftColumn.visibility = View.GONE
                holder.rightColumn.visibility = View.GONE
            } else {
                val layoutInflater = LayoutInflater.from(holder.leftColumn.context)

                // This loop variable shadows the outer currency string, so inside the loop it is
                // the per-currency item.
                for ((index, currency) in summary.currencies!!.withIndex()) {
                    val rowBinding = LinearTextPairBinding.inflate(layoutInflater)
                    rowBinding.firstText.text = context.getString(StringIds.currency_amount_label, currency.currency)
                    rowBinding.secondText.text = currency.amountTxt

                    // The left column gets the first half, rounded up. With 3 currencies the limit
                    // is 1.5, so indices 0 and 1 go left and 2 goes right; with 4 the limit is
                    // 2.0, giving two each. A single non-home currency goes left, and the right
                    // column stays empty but visible.
                    if (index < summary.currencies!!.size / 2f) {
                        holder.leftColumn.addView(rowBinding.root)
                    } else {
                        holder.rightColumn.addView(rowBinding.root)
                    }
                }

                holder.leftColumn.visibility = View.VISIBLE
                holder.rightColumn.visibility = View.VISIBLE
            }
        }
    }

    private inner class PaymentRow(private val payment: Payment) : Row(RowType.PAYMENT) {
        private var last: Boolean = false

        fun bind(position: Int, holder: PaymentViewHolder) {
            // A missing name or account falls back to the same looked-up string that is used below
            // for a missing date.
            holder.nameView.text = payment.recepientName ?: StringLookup.resolveString(10373)
            holder.accountView.text = payment.recepientAccount ?: StringLookup.resolveString(10373)

            // Both flags are compared with true, so a null value counts as no error.
            val hasError = payment.error == true || payment.isRejected == true

            StatusTinter.tint(
                context,
                hasError,
                holder.accountView
            )

            // First payment row, directly below the list header
            if ((!summaryExpanded && position == 3) || (summaryExpanded && position == 2)) {
                // With the body shown, rows 0 to 2 are the summary header, body and list header,
                // so the first payment is at 3; with the body hidden it is at 2. Only that row
                // shows detailsView and hides summaryView; every other row does the reverse.
                // Positions are read only when the row is bound.
                holder.detailsView.visibility = View.VISIBLE
                holder.summaryView.visibility = View.GONE
            } else {
                holder.detailsView.visibility = View.GONE
                holder.summaryView.visibility = View.VISIBLE
            }

            if (payment.date.isNullOrEmpty()) {
                holder.dateView.text = StringLookup.resolveString(10373)
            } else {
                holder.dateView.text = payment.date
            }

            // The plain amount is shown when the currency is missing or equals the home currency;
            // otherwise the amount is formatted together with the currency.
            if (payment.currency.isNullOrEmpty() || payment.currency == context.getString(StringIds.home_currency)) {
                holder.amountView.text = payment.amountInCurrencyTxt
            } else {
                holder.amountView.text = context.getString(StringIds.amount_with_currency, payment.amountInCurrencyTxt, payment.currency)
            }

            // The tap is forwarded through whatever callback is set at tap time, not the one set
            // at bind time.
            holder.clickView.setOnClickListener { callback?.onPaymentClick(payment) }

            // last is set once by addPayments when the rows are built.
            if (last) {
                holder.rowView.setBackgroundResource(DrawableResources.last_payment_background)
            } else {
                holder.rowView.setBackgroundResource(DrawableResources.payment_background)
            }
        }

        fun setLast(last: Boolean) {
            this.last = last
        }
    }

}
