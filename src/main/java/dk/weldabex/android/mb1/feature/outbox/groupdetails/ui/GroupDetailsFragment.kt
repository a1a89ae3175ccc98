package dk.weldabex.android.mb1.feature.outbox.groupdetails.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.outbox.FilterOptionsTask
import app.outbox.groupdetails.GroupPaymentsPager
import app.rx.disposables.DisposableContainer
import app.rxbase.AbstractPaginatedLoader
import belnora.StringLookup
import callback.RequestCallback
import callbacks.LoadMoreListener
import callbacks.LoaderObserver
import dk.weldabex.android.mb1.R
import dk.weldabex.android.mb1.feature.outbox.common.model.GetFilterOptionsResponse
import dk.weldabex.android.mb1.feature.outbox.common.model.Payment
import dk.weldabex.android.mb1.feature.outbox.details.ui.OutboxDetailsActivity
import dk.weldabex.android.mb1.feature.outbox.filter.model.FilterConfig
import dk.weldabex.android.mb1.feature.outbox.groupdetails.model.GetGroupPaymentsResponse
import expenditure.adapters.ResultCallback
import network.moshi.JsonMappers

/**
 * One group's pending payments, page by page under the host's filter: the group's summary, then
 * its payments. A tap opens the payment's details; coming back from there with a result reloads the
 * list and tells the host that something changed.
 */
class GroupDetailsFragment : Fragment() {

    private var disposables = DisposableContainer()
    private var loader: GroupPaymentsPager? = null
    private lateinit var adapter: GroupDetailsAdapter
    private lateinit var refresh: SwipeRefreshLayout
    private lateinit var empty: TextView

    private val host: OutboxGroupDetailsActivity
        get() = requireActivity() as OutboxGroupDetailsActivity

    private val groupId: String
        get() = requireArguments().getString(StringLookup.string(20209)).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.group_details_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireArguments().getString(StringLookup.string(20210))?.let { host.title = it }
        refresh = view.findViewById<SwipeRefreshLayout>(R.id.groupDetailsRefresh)!!
        empty = view.findViewById<TextView>(R.id.groupDetailsEmpty)!!
        adapter = GroupDetailsAdapter(requireContext())
        adapter.callback = ResultCallback { openPaymentDetails(it as Payment) }
        adapter.setLoadMoreListener(LoadMoreListener { loader?.refresh() })
        val list = view.findViewById<RecyclerView>(R.id.groupDetailsList)!!
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        refresh.setOnRefreshListener { load(host.filterConfig) }
        loadFilterOptions()
        load(host.filterConfig)
    }

    /** The host's filter screen gave a new config: the list starts over with it. */
    fun onFilterApplied(filterConfig: FilterConfig) {
        load(filterConfig)
    }

    private fun loadFilterOptions() {
        disposables.add(FilterOptionsTask(requireContext(), false).execute(object : RequestCallback<GetFilterOptionsResponse>() {
            override fun onSuccess(options: GetFilterOptionsResponse) {
                host.setFilterOptions(options)
            }

            override fun onError(error: Throwable) {
                // The filter item stays hidden; the list itself reports its own errors.
            }
        }))
    }

    private fun load(filterConfig: FilterConfig) {
        loader?.dispose()
        val pager = GroupPaymentsPager(requireContext(), groupId, filterConfig)
        loader = pager
        disposables.add(pager)
        disposables.add(pager.getStateStore<AbstractPaginatedLoader.LoadState<GetGroupPaymentsResponse>>().subscribeWith(object : LoaderObserver<AbstractPaginatedLoader.LoadState<GetGroupPaymentsResponse>>() {
            override fun onNext(state: AbstractPaginatedLoader.LoadState<GetGroupPaymentsResponse>) {
                refresh.isRefreshing = state.isLoading
                val response = state.lastResult ?: return
                adapter.bindRows(state.items.filterIsInstance<Payment>(), response, state.hasNextPage && !state.isLoading)
                empty.visibility = if (state.items.isEmpty() && !state.isLoading) View.VISIBLE else View.GONE
            }

            override fun onError(error: Throwable) {
                refresh.isRefreshing = false
                ContactDetailsDialog.newInstance(Notice(StringLookup.string(20208), Notice.Action.ErrorAction(error)))
                    .show(requireActivity().supportFragmentManager, null)
            }

            override fun onComplete() {
                refresh.isRefreshing = false
            }
        }))
        pager.loadFirstPage()
    }

    private fun openPaymentDetails(payment: Payment) {
        val intent = Intent(activity, OutboxDetailsActivity::class.java)
        intent.putExtra(StringLookup.resolveString(22024), JsonMappers.getMapper().adapter(Payment::class.java).toJson(payment))
        startActivityForResult(intent, DETAILS)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DETAILS && resultCode != Activity.RESULT_CANCELED) {
            host.markResultSet()
            load(host.filterConfig)
        }
    }

    override fun onDestroyView() {
        disposables.dispose()
        disposables = DisposableContainer()
        super.onDestroyView()
    }

    private companion object {
        const val DETAILS = 2
    }
}
