/*
 * Feeds a RecyclerView with a flat list of rows: an optional header, one row per GroupInfo, and an
 * optional trailing loading row. replaceRows rebuilds the list from scratch, while setLoadingState
 * only adds or removes the loading row, and both end in a full notifyDataSetChanged. Each row's
 * RowType ordinal is its view type, which onCreateViewHolder turns back into the matching holder.
 * Item rows fill their holder's views and pass clicks to listener, and binding the loading row
 * calls loadMoreCallback.
 */
package dk.weldabex.android.mb1.feature.outbox.grouppaymentoverview.ui

import callbacks.LoadMoreListener
import expenditure.adapters.ResultCallback
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableResources
import app.res.StringIds
import app.ui.binding.LinearRootBinding
import app.ui.binding.SimpleFrameBinding
import app.ui.binding.SummaryBinding
import dk.weldabex.android.mb1.feature.outbox.grouppaymentoverview.model.GroupInfo
import selmelor.StatusTinter
import belnora.StringLookup

class GroupsAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ordinal of each constant is used as the RecyclerView view type, so getItemViewType and
     * onCreateViewHolder both rely on this one order.
     */
    private enum class RowType {
        ITEM, HEADER, LOADING
    }

    private var loadMoreCallback: LoadMoreListener? = null

    /**
     * Kept in display order: a HEADER at index 0 once items exist, then the ITEM rows, then at
     * most one LOADING row at the end.
     */
    private val rows = mutableListOf<Row>()

    var listener: ResultCallback? = null

    /** The list screen's way of setting the listener (with a lambda). */
    fun setListener(listener: (GroupInfo) -> Unit) {
        // The cast to GroupInfo holds because the only onResult call here passes an item row's
        // GroupInfo.
        this.listener = ResultCallback { listener(it as GroupInfo) }
    }

    fun replaceRows(newRows: List<GroupInfo>, isLoading: Boolean) {
        rows.clear()
        internalReplaceRows(newRows, isLoading)
    }

    /**
     * Passes no new items, so only the trailing loading row is added or removed and the existing
     * rows stay in place.
     */
    fun setLoadingState(isLoading: Boolean) {
        internalReplaceRows(emptyList(), isLoading)
    }

    /**
     * Adds a header only when the list is empty and new items arrive; otherwise it drops a
     * trailing loading row so that row can be added again after the new items. Example:
     * replaceRows with three groups and isLoading true gives HEADER, ITEM, ITEM, ITEM, LOADING
     * with no item marked last, while isLoading false leaves out the loading row and marks the
     * third item last.
     */
    private fun internalReplaceRows(newRows: List<GroupInfo>, isLoading: Boolean) {
        if (rows.isEmpty()) {
            if (newRows.isNotEmpty()) {
                rows.add(Row(RowType.HEADER))
            }
        } else {
            val lastRow = rows.last()
            if (lastRow.type == RowType.LOADING) {
                rows.remove(lastRow)
            }
        }

        newRows.forEachIndexed { index, outboxItem ->
            val row = ItemRow(outboxItem)
            // An item is marked last only when no loading row will follow it, so the closing
            // background appears only at the true end of the list.
            row.last = index == newRows.size - 1 && !isLoading
            rows.add(row)
        }

        if (isLoading) {
            rows.add(Row(RowType.LOADING))
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Turns the view type back into a RowType through the ordinal that getItemViewType
        // returned.
        return when (RowType.values()[viewType]) {
            RowType.HEADER -> {
                val root = LinearRootBinding.inflate(
                    /* inflater = */
                    LayoutInflater.from(
                        parent.context
                    ),
                    /* parent = */parent,
                    /* attachToParent = */false
                ).root
                HeaderViewHolder(root)
            }

            RowType.ITEM -> {
                val binding = SummaryBinding.inflate(
                    /* inflater = */
                    LayoutInflater.from(
                        parent.context
                    ),
                    /* parent = */parent,
                    /* attachToParent = */false
                )
                ItemViewHolder(binding)
            }

            RowType.LOADING ->{
                val root = SimpleFrameBinding.inflate(
                    /* inflater = */
                    LayoutInflater.from(
                        parent.context
                    ),
                    /* parent = */
                    parent,
                    /* attachToParent = */false
                ).root
                LoadingViewHolder(root)
            }
        }
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun getItemViewType(position: Int): Int {
        return rows[position].type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        // Header rows need no binding; the cast works because ITEM rows always get an
        // ItemViewHolder from onCreateViewHolder.
        if (row is ItemRow) {
            row.bind(position, holder as ItemViewHolder)
        } else if (row.type == RowType.LOADING) {
            // Displaying the loading row is what requests more data, and only when a
            // loadMoreCallback is set.
            loadMoreCallback?.onLoadMore()
        }
    }

    private open class Row(val type: RowType)

    private inner class ItemRow(val info: GroupInfo) : Row(RowType.ITEM) {
        var last: Boolean = false

        /**
         * Each view's text, visibility and background is set in both branches because holders are
         * recycled and would otherwise keep the previous row's state.
         */
        fun bind(position: Int, holder: ItemViewHolder) {
            // With no group name the title is cleared.
            if (info.groupName != null && info.groupName!!.isNotEmpty()) {
                holder.titleView.text = context.getString(
                    StringIds.groupTitleFormat,
                    info.groupName,
                    info.numberOfPayments
                )
            } else {
                holder.titleView.text = ""
            }

            // The flag passed is true when the group has at least one error.
            StatusTinter.tint(
                context,
                info.numberOfError > 0,
                holder.titleView,
            )

            // The first item sits directly below the header
            if (position == 1) {
                holder.primaryLine.visibility = View.VISIBLE
                holder.secondaryLine.visibility = View.GONE
            } else {
                holder.primaryLine.visibility = View.GONE
                holder.secondaryLine.visibility = View.VISIBLE
            }

            // Currencies and amounts go into two parallel text views, joined with the same
            // separator so the entries line up. For example, EUR 10 and USD 5 give the currency
            // text EUR, separator, USD and the amount text 10, separator, 5.
            if (info.originalAmounts.isNotEmpty()) {
                var first = true
                val currencyBuilder = StringBuilder()
                val amountBuilder = StringBuilder()

                for (originalAmount in info.originalAmounts) {
                    if (first) {
                        first = false
                    } else {
                        val separator = StringLookup.resolveString(16391)
                        currencyBuilder.append(separator)
                        amountBuilder.append(separator)
                    }

                    currencyBuilder.append(originalAmount.currency)
                    amountBuilder.append(originalAmount.amountTxt)
                }

                holder.currencyView.text = currencyBuilder.toString()
                holder.amountView.text = amountBuilder.toString()

                holder.currencyView.visibility = View.VISIBLE
                holder.amountView.visibility = View.VISIBLE

                if (info.hasMoreCurrencies) {
                    holder.moreCurrenciesView.visibility = View.VISIBLE
                    // Allows one extra line when more currencies exist: two amounts with
                    // hasMoreCurrencies give maxLines 3, and without it 2.
                    holder.currencyView.maxLines = info.originalAmounts.size + 1
                    holder.amountView.maxLines = info.originalAmounts.size + 1
                } else {
                    holder.moreCurrenciesView.visibility = View.GONE
                    holder.currencyView.maxLines = info.originalAmounts.size
                    holder.amountView.maxLines = info.originalAmounts.size
                }

                holder.amountSpacer.visibility = View.VISIBLE
                holder.noAmountSpacer.visibility = View.GONE
            } else {
                holder.currencyView.visibility = View.GONE
                holder.amountView.visibility = View.GONE
                holder.moreCurrenciesView.visibility = View.GONE

                holder.amountSpacer.visibility = View.GONE
                holder.noAmountSpacer.visibility = View.VISIBLE
            }

            holder.dkkAmountView.text = info.paymentsAmountInDKKTxt

            // The listener is replaced on every bind so a recycled holder reports the GroupInfo it
            // currently shows.
            holder.clickTarget.setOnClickListener {
                listener?.onResult(info)
            }

            if (last) {
                holder.backgroundView.setBackgroundResource(DrawableResources.lastRowBackground)
            } else {
                holder.backgroundView.setBackgroundResource(DrawableResources.rowBackground)
            }
        }
    }

    /**
     * Maps the binding's views to their roles in a group row: labelFour is the title, labelTwo and
     * labelOne hold currencies and amounts, titleText holds the DKK total, and dividerOne receives
     * clicks.
     */
    private class ItemViewHolder(binding: SummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val titleView: TextView = binding.labelFour
        val currencyView: TextView = binding.labelTwo
        val amountView: TextView = binding.labelOne
        val moreCurrenciesView: TextView = binding.labelThree
        val dkkAmountView: TextView = binding.titleText
        val backgroundView: View = binding.container
        val clickTarget: View = binding.dividerOne
        val primaryLine: View = binding.dividerTwo
        val secondaryLine: View = binding.dividerThree
        val amountSpacer: Space = binding.spacerOne
        val noAmountSpacer: Space = binding.spacerTwo
    }

    /**
     * Header and loading rows only show their inflated layouts and keep no view references.
     */
    class HeaderViewHolder(root: LinearLayout) : RecyclerView.ViewHolder(root)
    class LoadingViewHolder(root: FrameLayout) : RecyclerView.ViewHolder(root)
}
