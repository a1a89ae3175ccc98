/*
 * Turns an InsuranceOverviewResponse into ViewState updates. load keeps the response and calls
 * publish, which posts LOADING, refills one reused item list and posts IDLE. Both states hold that
 * same list instance, so a LOADING state read afterwards already shows the new items.
 */
package dk.weldabex.android.mb1.feature.insurance.page.ui

import androidx.lifecycle.MutableLiveData
import app.notice.BaseViewModel
import dk.weldabex.android.mb1.feature.insurance.page.model.InsuranceOverviewResponse
import items.ListItem

/**
 * ViewModel used for loading and keeping insurance overview details
 */
class InsuranceOverviewPageViewModel : BaseViewModel() {
    private var items: MutableList<ListItem> = emptyList<ListItem>().toMutableList()
    private val liveState: MutableLiveData<ViewState> = MutableLiveData<ViewState>()
    private var overview: InsuranceOverviewResponse? = null

    fun load(insuranceOverviewResponse: InsuranceOverviewResponse) {
        overview = insuranceOverviewResponse
        publish(insuranceOverviewResponse)
    }

    fun getLiveState(): MutableLiveData<ViewState> {
        return this.liveState
    }

    private fun publish(insuranceOverviewResponse: InsuranceOverviewResponse) {
        // Observers active at this moment see LOADING then IDLE. An inactive observer later gets
        // only IDLE, the latest value.
        liveState.value = ViewState(LoadingState.LOADING, this.items)
        // Clearing first keeps repeated loads from stacking: loading a four-item response twice
        // leaves four items, not eight.
        items.clear()
        items.addAll(insuranceOverviewResponse.getInsuranceOverviewList())
        liveState.value = ViewState(LoadingState.IDLE, this.items)
    }

    class ViewState(
        private val state: LoadingState,
        private val items: List<ListItem>
    ) {
        fun getState(): LoadingState {
            return state
        }

        fun getItems(): List<ListItem> {
            return items
        }
    }

    /**
     * error is a field of each enum constant, so every ViewState using ERROR shares one value.
     */
    enum class LoadingState {
        IDLE, LOADING, ERROR;

        private var error: Throwable? = null

        fun getError(): Throwable? {
            return error
        }
    }
}
