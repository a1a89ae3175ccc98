/*
 * Loads the detail groups for one loan number off the main thread and reshapes them for display
 * before publishing them through state. The response is flattened group by group into one list.
 * Entries named mergeName are then folded into the entry before them, and the first group's name
 * is prefixed to the first entry's name. Each load sets LOADING first, then either IDLE with the
 * shaped list or ERROR.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.ui

import androidx.lifecycle.MutableLiveData
import app.notice.BaseViewModel
import app.mortgage2.MortgageLoanDetailsLoader
import app.rx.MainThreadSchedulers
import background.BackgroundSchedulers
import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageDetailsInfo
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageInfo
import belnora.StringLookup

class MortgageDetailsViewModel(private val api: MortgageLoanDetailsLoader
) : BaseViewModel() {
    private var mortgageInfo: MortgageInfo? = null
    private lateinit var currentDetail: MortgageDetailsInfo
    /**
     * Replaced by new lists after each successful load. The LOADING state shares the instance that
     * is cleared at the start of a load.
     */
    private var details: MutableList<MortgageDetailsInfo> = ArrayList()
    val state: MutableLiveData<ViewState> = MutableLiveData()
    private val mergeName: String = StringLookup.resolveString(10620)

    enum class LoadingState {
        IDLE, LOADING, ERROR;

        val error: Throwable? = null
    }

    class ViewState(val state: LoadingState, val details: List<MortgageDetailsInfo>)

    /**
     * Prefixes the name of the first entry with the group header and returns the entries in a new list.
     */
    private fun buildWithHeader(
        header: String,
        mortgageDetailsInfos: MutableList<MortgageDetailsInfo>
    ): MutableList<MortgageDetailsInfo> {
        /**
         * Expects at least one entry. The input list also loses its first element, so callers use
         * only the returned list. Example: header "Loan" and first entry ("Rate", "2%") become
         * ("Loan" + three line separators + "Rate", "2%").
         */
        val details: MutableList<MortgageDetailsInfo> = ArrayList()
        details.add(
            MortgageDetailsInfo(
                header + System.lineSeparator() + System.lineSeparator() + System.lineSeparator()
                        + mortgageDetailsInfos[0].detailName,
                mortgageDetailsInfos[0].detailValue
            )
        )
        mortgageDetailsInfos.removeAt(0)
        for (detail in mortgageDetailsInfos) {
            details.add(detail)
        }
        return details
    }

    /**
     * Entries named [mergeName] are appended as a new line to the value of the preceding entry.
     */
    private fun mergeDetailEntries(mortgageDetailsInfos: List<MortgageDetailsInfo>): MutableList<MortgageDetailsInfo> {
        val unmergedDetails: MutableList<MortgageDetailsInfo> = ArrayList()
        for (detailInfo in mortgageDetailsInfos) {
            // A merge entry that comes first has nothing to join, so it is kept as a normal row.
            // Example: ("Fee", "100") followed by (mergeName, "yearly") becomes ("Fee", "100" +
            // line separator + "yearly").
            if (detailInfo.detailName == mergeName && unmergedDetails.size != 0) {
                val previous = unmergedDetails.removeAt(unmergedDetails.size - 1)
                val mergedName = previous.detailValue + System.lineSeparator() + detailInfo.detailValue
                unmergedDetails.add(MortgageDetailsInfo(previous.detailName, mergedName))
            } else {
                unmergedDetails.add(detailInfo)
            }
        }
        return unmergedDetails
    }

    private fun loadDetails(mortgageInfo: MortgageInfo) {
        details.clear()
        state.setValue(ViewState(LoadingState.LOADING, details))
        disposables.add(
            api.loadLoanDetailsByNumber(mortgageInfo.loanNumber)
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribeOn(BackgroundSchedulers.getBackgroundScheduler())
                .subscribe({ response ->
                    for (mortgageDetailGroup in response.mortgageLoanDetails) {
                        for (loanDetail in mortgageDetailGroup.detailsInGroup) {
                            currentDetail = MortgageDetailsInfo(loanDetail.detailName, loanDetail.detailValue)
                            details.add(currentDetail)
                        }
                    }
                    details = mergeDetailEntries(details)
                    val hasHeader = response.mortgageLoanDetails[0].groupName
                    details = hasHeader?.let { buildWithHeader(it, details) }!!
                    state.setValue(ViewState(LoadingState.IDLE, details))
                }) { throwable -> state.setValue(ViewState(LoadingState.ERROR, details)) }
        )
    }

    fun loadMortgage(mortgageInfo: MortgageInfo) {
        this.mortgageInfo = mortgageInfo
        loadDetails(mortgageInfo)
    }
}
