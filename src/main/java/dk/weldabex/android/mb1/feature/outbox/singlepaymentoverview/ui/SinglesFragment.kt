/*
 * Shows the paginated list of single payments for the sent-filter settings held by OutboxActivity,
 * with a footer that shows the total and starts bulk approval. onAttach builds a
 * SinglePaymentsLoader from the filter config. Each time the fragment resumes, it fetches the
 * filter options again if the filter changed or the loader is stale, then either builds a new
 * loader and loads page one or reloads the pages already shown. Loader state updates drive the
 * refresh spinner, the counters, the adapter rows and the empty view. Approval and details screens
 * both return through request code 2, and any result other than cancel resets the loader's
 * timestamp.
 */
package dk.weldabex.android.mb1.feature.outbox.singlepaymentoverview.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import approval.ApprovePaymentRequest
import callbacks.LoaderObserver
import callback.RequestCallback
import app.ui.binding.ListWithRefreshBinding
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.common.view.dialog.ChoiceDialog
import dk.weldabex.android.mb1.feature.outbox.common.model.GetFilterOptionsResponse
import dk.weldabex.android.mb1.feature.outbox.common.model.Payment
import dk.weldabex.android.mb1.feature.outbox.common.model.ValidationDateError
import dk.weldabex.android.mb1.feature.outbox.common.ui.OutboxActivity
import dk.weldabex.android.mb1.feature.outbox.details.ui.OutboxDetailsActivity
import dk.weldabex.android.mb1.feature.outbox.singlepaymentoverview.model.GetSinglePaymentsResponse
import app.outbox.FilterOptionsTask
import network.moshi.JsonMappers
import core.InsetsHelper as ViewSpacing
import app.logging.AppLog
import app.notice.ContactDetailsDialog
import app.notice.Notice
import selmelor.BaseFilterFragment
import selmelor.DateErrorDialogs
import selmelor.OutboxTabsFragment
import selmelor.StatusTinter
import app.rxbase.AbstractPaginatedLoader
import app.res.StringIds
import app.rx.disposables.DisposableContainer
import singlesloader.SinglePaymentsLoader
import belnora.StringLookup

/**
 * Keeps the loader, the last page reached and every subscription in fields shared by the lifecycle
 * callbacks, the refresh path and the approval path.
 */
class SinglesFragment : BaseFilterFragment(), ChoiceDialog.Listener {

    companion object {
        private val TAG = SinglesFragment::class.java.simpleName
    }

    /**
     * Set in onCreateView; the state observer and the button helpers read it.
     */
    private lateinit var binding: ListWithRefreshBinding
    /**
     * Created in onViewCreated with an empty list and no next page.
     */
    private lateinit var adapter: SinglesAdapter
    /**
     * Holds the loader, its state subscription and the request subscriptions; onAttach replaces it
     * and onDetach disposes it.
     */
    private var disposables = DisposableContainer()
    /**
     * Stays null until loadPayments runs; hasFilterChanged compares its account, customer and
     * status ids with the current config.
     */
    private var loader: SinglePaymentsLoader? = null
    /**
     * Copied from each loader state; a pull to refresh sets it to 0, and reloadPages receives it
     * when the filter is unchanged.
     */
    private var currentPage: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Create a fresh DisposableContainer for this fragment, disposed in onDetach
        disposables = DisposableContainer()

        loadPayments()
    }

    /**
     * Only builds and subscribes a loader and does not start a load; fetchFilterOptions calls
     * loadFirstPage afterwards. An id is null when its section of the filter config is absent.
     */
    private fun loadPayments() {
        with(activity as OutboxActivity) {

            val config = getSentFilterConfig()

            val newLoader = SinglePaymentsLoader(
                    this,
                    config.account?.accountId,
                    config.customer?.customerId,
                    config.status?.statusNumber
            )

            // Disposes the previous loader before the field points to the new one, so
            // hasFilterChanged then compares against the new ids.
            loader?.dispose()
            loader = newLoader
            disposables.add(newLoader)

            // Subscribe to loader state updates and update UI
            disposables.add(
                    newLoader.getStateStore<AbstractPaginatedLoader.LoadState<GetSinglePaymentsResponse>>().subscribeWith(object : LoaderObserver<AbstractPaginatedLoader.LoadState<GetSinglePaymentsResponse>>() {
                        override fun onError(error: Throwable) {
                            showError(error)
                        }

                        override fun onNext(state: AbstractPaginatedLoader.LoadState<GetSinglePaymentsResponse>) {
                            binding.refreshLayout.isRefreshing = state.isLoading
                            currentPage = state.page
                            // Offers "load more" only when the loader reports more pages and is
                            // idle; for example, hasNextPage true while loading gives false.
                            val hasNextPage = state.hasNextPage && state.isLoading.not()

                            // Acts only once loading has finished; counters and rows change only
                            // when a result exists, but the empty view is updated either way.
                            if (!state.isLoading) {
                                if (state.lastResult != null) {
                                    // Before binding, rows are narrowed to Payment items and
                                    // sorted ascending by dateSort.
                                    bindCounters(state.lastResult)

                                    // Update the adapter
                                    adapter.setItems(state.items.filterIsInstance<Payment>().sortedBy { it.dateSort }, hasNextPage)
                                }

                                updateEmptyState(state.lastResult)
                            }
                        }

                        // Passing null clears the spinner and sets visibility but leaves the tab
                        // badge as it was.
                        override fun onComplete() {
                            updateEmptyState(null)

                            AppLog.logError(TAG, StringLookup.resolveString(20609))
                        }
                    }))
        }


    }

    /**
     * Returns true when no loader exists yet or when any of the three ids differs. For example, a
     * loader with an account id and a config with no account gives true.
     */
    private fun hasFilterChanged(): Boolean {
        val filterConfig = (activity as OutboxActivity).getSentFilterConfig()
        val currentLoader = loader

        if (currentLoader != null &&
                filterConfig.account?.accountId == currentLoader.accountId &&
                filterConfig.customer?.customerId == currentLoader.customerId &&
                filterConfig.status?.statusNumber == currentLoader.statusNumber) {

            return false
        }

        return true
    }

    /**
     * Only the positive choice starts approval, with true as the type; any other option is
     * ignored.
     */
    override fun onOptionSelected(arguments: Bundle?, option: ChoiceDialog.Option) {
        if (option == ChoiceDialog.Option.POSITIVE) {
            submitApproval(true)
        }
    }

    /**
     * The type is passed straight to the request: null from the footer button, true from the
     * confirm dialog. The button is disabled until an error or the next onResume enables it again.
     */
    private fun submitApproval(type: Boolean?) { // Disable interaction
        setFilterEnabled(false)

        // Make the approval request
        with(activity as OutboxActivity) {
            val filterConfig = getSentFilterConfig()
            val request = ApprovePaymentRequest(
                    type,
                    this,
                    null,
                    filterConfig.account?.accountId,
                    filterConfig.customer?.customerId,
                    filterConfig.status?.statusNumber
            )

            // On success, the returned Intent is started with request code 2, the same code the
            // details screen uses, so onActivityResult handles both.
            disposables.add(request.execute(object : RequestCallback<Intent>() {
                override fun onError(error: Throwable) {
                    // Re-enable interaction
                    setFilterEnabled(true)

                    // Show a dialog with error message
                    if (error is ValidationDateError) {
                        // Date validation error. Show the date dialog
                        val errorDialog = DateErrorDialogs.getDateViolationsDialog(requireActivity(), true, false)
                        errorDialog.show(childFragmentManager, null)
                    } else {
                        val notice = Notice(
                                title = StringLookup.resolveString(20598),
                                action = Notice.Action.ErrorAction(error)
                        )
                        val dialog = ContactDetailsDialog.newInstance(notice)
                        dialog.show(requireActivity().supportFragmentManager, null)
                    }
                }

                override fun onSuccess(intent: Intent) {
                    this@SinglesFragment.startActivityForResult(intent, 2)
                }
            }))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_CANCELED on code 2, whether from approval or details,
        // resets the loader timestamp.
        if (requestCode == 2 && resultCode != Activity.RESULT_CANCELED) {
            // Reset timestamps in the loader
            loader?.resetTimestamp()
        }
    }

    /**
     * Ends every subscription made while attached; the next onAttach creates a new container.
     */
    override fun onDetach() {
        // Dispose all the subscriptions for this fragment
        disposables.dispose()
        super.onDetach()
    }

    /**
     * Inflates the shared list layout and applies spacing with frameContainer as the
     * bottom-padding and inset view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListWithRefreshBinding.inflate(inflater, container, false)

        // Apply spacing to the root and the frame container
        ViewSpacing.applySpacing(
                binding.root,
                bottomPaddingView = binding.frameContainer,
                insetViews = listOf(binding.frameContainer))

        return binding.root
    }

    /**
     * The load-more callback calls loader.refresh(), and the footer stays hidden until
     * updateEmptyState finds items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Configure empty state
        binding.secondaryBinding.emptyText.setText(StringIds.outbox_singles_empty)

        // Configure the list
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        adapter = SinglesAdapter(requireActivity())
        adapter.setPaymentClickListener(::openPaymentDetails)
        adapter.setLoadMoreListener { loader?.refresh() }
        adapter.setItems(ArrayList(), false)
        binding.recyclerView.adapter = adapter

        // Set stuff in the footer
        binding.contentBinding.valueOne.setText(StringIds.outbox_total_label)

        // Listen to pull to refresh updates
        binding.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            // Resets the page to 0 before the filter fetch, so an unchanged filter reloads from
            // page 0.
            override fun onRefresh() {
                currentPage = 0

                // Fetch filter options
                fetchFilterOptions()
            }
        })

        // Set button on click listener
        binding.contentBinding.labelTwo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                submitApproval(null)
            }
        })

        binding.contentBinding.root.visibility = View.GONE
    }

    /**
     * Stores the new options in the activity and rebinds the filter views before deciding. A
     * changed filter gets a new loader followed by loadFirstPage, because loadPayments alone
     * starts nothing. An unchanged filter reloads up to currentPage.
     */
    private fun fetchFilterOptions() {
        // Start refresh
        binding.refreshLayout.isRefreshing = true

        // Fetch filter options
        disposables.add(FilterOptionsTask(requireContext(), true).execute(object : RequestCallback<GetFilterOptionsResponse>() {
            override fun onSuccess(data: GetFilterOptionsResponse) {
                val activity = this@SinglesFragment.activity as OutboxActivity
                // Provide filter options to the activity
                activity.setSentFilterOptions(data)

                // Bind filter config
                bindFilterConfig(
                        activity.getSentFilterConfig(),
                        binding.tertiaryBinding
                )

                if (hasFilterChanged()) {
                    // Filter has changed. Reload the list
                    loadPayments()
                    loader?.loadFirstPage()
                } else {
                    // Filter is still the same. Refresh the list
                    loader?.reloadPages(currentPage)
                }
            }

            // A failure of the options fetch goes through the same error path as loader errors.
            override fun onError(error: Throwable) {
                showError(error)
            }
        }))
    }

    /**
     * Writes the unfiltered single-payment total to session data and the filtered count to the
     * parent tab, then shows the filtered amount text.
     */
    private fun bindCounters(data: GetSinglePaymentsResponse) {
        with(MobilbankUtils.getSessionData(requireActivity())) {
            this.setSinglesOutboxCounter(data.totalSinglePayments)
        }



        // Update the counter on the parent fragment
        (parentFragment as OutboxTabsFragment).updateSinglesCounter(data.totalNumberOfFilteredPayments)


        // Bind the total amount of the payments
        binding.contentBinding.labelOne.text = data.totalAmountDkkFilteredPaymentsTxt

        // Decide which label should be displayed and assign the number of payments
        binding.contentBinding.labelTwo.text = if (!(data.filteredSinglePayments > 0 && data.filteredSinglePayments < data.totalSinglePayments)) {
            // Uses the total count unless the filtered count lies strictly between 0 and the
            // total. For example, filtered 3 of 10 takes the else branch with
            // totalNumberOfFilteredPayments, while 0 or 10 uses totalSinglePayments.
            StatusTinter.getApproveLabel(
                    activity,
                    data.totalSinglePayments
            )
        } else {
            StatusTinter.getApproveLabel(
                    activity,
                    data.totalNumberOfFilteredPayments
            )
        }
    }

    /**
     * Stops the adapter's loading row and the spinner, with no badge change, before the notice
     * dialog appears.
     */
    private fun showError(error: Throwable) {
        adapter.setLoading(false)

        // Stop refreshing and update the empty state
        updateEmptyState(null)

        // Show a dialog with the error
        val notice = Notice(
                title = StringLookup.resolveString(22023),
                action = Notice.Action.ErrorAction(error)
        )
        val dialog = ContactDetailsDialog.newInstance(notice)
        dialog.show(requireActivity().supportFragmentManager, null)
    }


    /**
     * Re-enables the approve button, then fetches only when needed. A null loader counts as a
     * changed filter, while isStale() == true treats a null loader as not stale.
     */
    override fun onResume() {
        super.onResume()
        setFilterEnabled(true)

        // Filter/Load data
        if (hasFilterChanged() || loader?.isStale() == true) {
            // Refresh filter options and payments
            fetchFilterOptions()
        }
    }

    /**
     * Sets enabled and clickable together, so the button ignores taps while an approval request
     * runs.
     */
    fun setFilterEnabled(enable: Boolean) {
        binding.contentBinding.labelTwo.isEnabled = enable
        binding.contentBinding.labelTwo.isClickable = enable
    }

    /**
     * Passes the payment as a JSON string made by the shared Moshi mapper and opens the details
     * screen with code 2.
     */
    private fun openPaymentDetails(payment: Payment) {
        // Create an intent for the next activity
        val intent = Intent(activity, OutboxDetailsActivity::class.java)

        // Put Payment object into the intent
        val jsonPayment = JsonMappers.getMapper().adapter(Payment::class.java)
                .toJson(payment)

        intent.putExtra(StringLookup.resolveString(22024), jsonPayment)

        // Open the activity for the result
        startActivityForResult(intent, 2)
    }

    /**
     * Chooses visibility from the adapter's item count, not from the response. Tab 0 gets a badge
     * only when data is non-null, and the badge is set when filteredHasRejected or paymentsError
     * is true.
     */
    private fun updateEmptyState(data: GetSinglePaymentsResponse?) {
        // Stop refresh layout
        binding.refreshLayout.isRefreshing = false

        // Update empty state
        binding.secondaryBinding.emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        // Update results
        binding.contentBinding.root.visibility = if (adapter.itemCount == 0) View.GONE else View.VISIBLE
        // Update tab badge view
        data?.apply {
            (parentFragment as OutboxTabsFragment).setTabBadge(
                    0,
                    data.filteredHasRejected || data.paymentsError)
        }
    }

}
