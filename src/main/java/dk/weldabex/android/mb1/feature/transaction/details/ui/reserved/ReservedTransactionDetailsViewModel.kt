/*
 * Turns one reserved transaction into an optional header and three label-value rows, and publishes
 * them through viewStates, first as loading and then as idle.
 */
package dk.weldabex.android.mb1.feature.transaction.details.ui.reserved

import androidx.lifecycle.MutableLiveData
import app.notice.BaseViewModel
import dk.weldabex.android.mb1.feature.transaction.common.model.ReservedTransaction
import dk.weldabex.android.mb1.feature.transaction.details.model.TransactionDetailsHeaderInfo
import dk.weldabex.android.mb1.feature.transaction.details.model.TransactionDetailsPairInfo

class ReservedTransactionDetailsViewModel : BaseViewModel()
{
    private var reservedTransaction : ReservedTransaction? = null
    private var pairInfos = mutableListOf<TransactionDetailsPairInfo>()
    private var headerInfo: TransactionDetailsHeaderInfo? = null
    /**
     * Set by the activity before submitTransaction, because loadDetails reads both during that
     * call.
     */
    var headerText : String? = null
    var labels : List<String> = emptyList()

    val viewStates = MutableLiveData<ViewState>()

    fun submitTransaction(reservedTransaction: ReservedTransaction)
    {
        this.reservedTransaction = reservedTransaction
        loadDetails(reservedTransaction)
    }

    private fun loadDetails(reservedTransaction: ReservedTransaction)
    {
        viewStates.setValue(ViewState(LoadingState.LOADING, pairInfos, headerInfo))
        // Clearing first keeps the list at three rows when the same instance loads again, for
        // example after recreation, rather than six.
        pairInfos.clear()

        // headerInfo stays null when headerText is null.
        headerInfo = headerText?.let {
            // The sign test gives true for a zero or positive amount and false for a negative one
            // such as minus 50.
            TransactionDetailsHeaderInfo(
                null,
                reservedTransaction.place,
                reservedTransaction.amountTxt,
                reservedTransaction.amount.signum() >= 0,
                false,
                true,
                it)
        }

        pairInfos.add(TransactionDetailsPairInfo(labels[0], reservedTransaction.dateTxt, null))
        pairInfos.add(TransactionDetailsPairInfo(labels[1], reservedTransaction.releaseDateTxt, null))
        pairInfos.add(TransactionDetailsPairInfo(labels[2], reservedTransaction.card, null))

        viewStates.setValue(ViewState(LoadingState.IDLE, pairInfos, headerInfo))
    }

    /**
     * With only these two states, the activity's when covers every case without an else branch.
     */
    enum class LoadingState { IDLE, LOADING }
    class ViewState(val state: LoadingState, val pairInfos: List<TransactionDetailsPairInfo>, val headerInfo: TransactionDetailsHeaderInfo?)
}
