package dk.weldabex.android.mb1.feature.transaction.overview.ui

import androidx.recyclerview.widget.RecyclerView
import dk.weldabex.android.mb1.feature.transaction.common.model.Posting
import payment.field.HeaderModel
import rows.RowState

/**
 * The overview list's adapter under the names the overview screen uses: its listeners, the row
 * state and the sections it is given.
 */
class TransactionsAdapter(recyclerView: RecyclerView, rowState: RowState, hasFloatingButton: Boolean) :
    TransactionOverviewAdapter(recyclerView, rowState, hasFloatingButton) {

    /** Told when a section's load-more row comes into view. */
    interface HeaderListener {
        fun onGroupSelected(group: HeaderModel)
    }

    /** Told when a posting's match check box is changed. */
    interface PostingListener {
        fun onPostingMatchChanged(posting: Posting, isChecked: Boolean)
    }

    /** Told when a posting, an upcoming payment or a reservation is tapped. */
    interface TransactionClickListener : TransactionOverviewAdapter.PostingActionListener

    fun setHeaderListener(listener: HeaderListener) {
        setOverviewListener { model -> listener.onGroupSelected(model) }
    }

    fun setPostingListener(listener: PostingListener) {
        setPostingListener(TransactionOverviewAdapter.PostingListener { posting, isChecked ->
            listener.onPostingMatchChanged(posting, isChecked)
        })
    }

    fun setTransactionClickListener(listener: TransactionClickListener) {
        setActionListener(listener)
    }

    fun setRowState(rowState: RowState) {
        setFormatter(rowState)
    }

    fun submitItems(items: List<HeaderModel>) {
        setItems(items)
    }
}
