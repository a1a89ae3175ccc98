/*
 * Shows the outbox payment groups with their summed totals and keeps that list current across
 * resumes and returns from other screens. onResume picks the work to do. If the data is stale, it
 * fetches filter options, then binds the filter, then loads totals. If only the activity's filter
 * changed, it reloads the totals alone. lastRefreshTime, filterConfig and disposables are shared
 * by these request callbacks, and every request is added to disposables, which is disposed on
 * detach. Tapping the header's second label validates the groups and opens the returned screen. A
 * non-cancelled result from that screen forces a full reload on the next resume.
 */
package dk.weldabex.android.mb1.feature.outbox.grouppaymentoverview.ui

import app.rx.disposables.DisposableContainer
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import core.InsetsHelper as ViewSpacing
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.outbox.FilterOptionsTask
import app.outbox2.GroupTotalsLoader
import app.outbox2.ValidateGroupTask
import app.res.StringIds
import res.IntegerIds
import app.ui.binding.ListRefreshBinding
import callback.RequestCallback
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.common.view.dialog.ChoiceDialog
import dk.weldabex.android.mb1.feature.outbox.common.model.GetFilterOptionsResponse
import dk.weldabex.android.mb1.feature.outbox.common.model.ValidationDateError
import dk.weldabex.android.mb1.feature.outbox.common.ui.OutboxActivity
import dk.weldabex.android.mb1.feature.outbox.filter.model.FilterConfig
import dk.weldabex.android.mb1.feature.outbox.groupdetails.ui.OutboxGroupDetailsActivity
import dk.weldabex.android.mb1.feature.outbox.grouppaymentoverview.model.GetGroupTotalsResponse
import dk.weldabex.android.mb1.feature.outbox.grouppaymentoverview.model.GroupInfo
import selmelor.BaseFilterFragment
import selmelor.DateErrorDialogs
import selmelor.OutboxTabsFragment
import selmelor.StatusTinter
import timing.RefreshTimer
import belnora.StringLookup

class GroupsFragment
    : BaseFilterFragment(),
    ChoiceDialog.Listener {

    private lateinit var binding: ListRefreshBinding
    // Replaced on every attach so that each attach cycle gets a fresh container after onDetach
    // disposed the previous one.
    private var disposables = DisposableContainer()
    private lateinit var adapter: GroupsAdapter
    // Holds a default until onViewCreated overwrites it with the integer resource value.
    private var refreshIntervalSeconds: Int = 120
    // Wall-clock milliseconds of the last successful totals load. It stays 0 until the first
    // success and is set back to 0 by onActivityResult.
    private var lastRefreshTime: Long = 0
    // Snapshot of the activity's filter used by the most recent totals load. isFilterChanged
    // compares against it, and validation and the details screen read from it.
    private var filterConfig: FilterConfig? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        disposables = DisposableContainer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListRefreshBinding.inflate(inflater, container, false)
        ViewSpacing.applyInsets(binding.root, bottomView = binding.frame, scrollingViews = listOf(binding.frame))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshIntervalSeconds = resources.getInteger(IntegerIds.refreshInterval)

        binding.emptyPanel.emptyText.setText(StringIds.emptyGroupsMessage)
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)

        binding.headerPanel.valueOne.setText(StringIds.groupsHeaderTitle)

        adapter = GroupsAdapter(requireActivity())
        adapter.setListener { startGroupDetailsActivity(it) }
        // Starts the adapter with no rows, so itemCount is 0 until the first load completes.
        adapter.replaceRows(mutableListOf(), false)
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener { loadGroupTotals() }

        binding.headerPanel.labelTwo.setOnClickListener { requestGroupsUpdate(null) }

        // Hidden here; updateTotalsViews shows the header only once the adapter has rows.
        binding.headerPanel.root.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        setControlsEnabled(true)
        // Three outcomes: an expired timestamp triggers the full reload, a changed filter triggers
        // a totals-only reload, and otherwise the current rows stay as they are.
        val refreshNeeded = RefreshTimer.isExpired(lastRefreshTime, refreshIntervalSeconds)
        if (refreshNeeded) {
            binding.refreshLayout.isRefreshing = true
            loadFilterOptions()
        } else if (isFilterChanged()) {
            // Rebinds the filter the activity already holds, without fetching the options again.
            bindFilterConfig((activity as OutboxActivity).getOtherFilterConfig(), binding.errorPanel)
            loadGroupTotals()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Resetting the timestamp forces a reload on the next resume
        if (requestCode == OUTBOX_ACTIVITY && resultCode != Activity.RESULT_CANCELED) {
            lastRefreshTime = 0
        }
    }

    override fun onDetach() {
        disposables.dispose()
        super.onDetach()
    }

    private fun isFilterChanged(): Boolean {
        // Uses equals, so before the first load a null snapshot differs from any non-null activity
        // config.
        return (activity as OutboxActivity).getOtherFilterConfig() != filterConfig
    }

    private fun loadFilterOptions() {
        binding.refreshLayout.isRefreshing = true
        // Totals are loaded only after the options are stored and bound, so the totals request
        // uses a filter built from the fresh options.
        disposables.add(
            FilterOptionsTask(requireContext(), false)
                .subscribe(object : RequestCallback<GetFilterOptionsResponse>() {
                    override fun onSuccess(response: GetFilterOptionsResponse) {
                        val outboxActivity = activity as OutboxActivity
                        outboxActivity.setOtherFilterOptions(response)
                        bindFilterConfig(outboxActivity.getOtherFilterConfig(), binding.errorPanel)
                        loadGroupTotals()
                    }

                    override fun onError(ex: Throwable) {
                        showError(ex)
                    }
                })
        )
    }

    private fun loadGroupTotals() {
        // Taken before the request, so the snapshot reflects the filter this request used even if
        // the request later fails.
        filterConfig = (activity as OutboxActivity).getOtherFilterConfig()
        disposables.add(
            GroupTotalsLoader(requireContext(), filterConfig)
                .subscribe(object : RequestCallback<GetGroupTotalsResponse>() {
                    override fun onSuccess(response: GetGroupTotalsResponse) {
                        // Only a successful load stamps the time; on failure the previous value
                        // stays.
                        lastRefreshTime = System.currentTimeMillis()

                        // The count is stored in the app data before the parent is asked to
                        // refresh the groups badge.
                        MobilbankUtils.getAppData(requireActivity()).setGroupsOutboxCounter(response.groupPaymentsCount)
                        (parentFragment as OutboxTabsFragment).refreshGroupsBadge()

                        binding.headerPanel.labelOne.text = response.groupPaymentsAmountTxt
                        binding.headerPanel.labelTwo.text = StatusTinter.countText(activity, response.groupPaymentsCount)

                        // Rows are ordered by groupName, so groups named "B" and "A" are shown as
                        // "A" then "B".
                        adapter.replaceRows(
                            response.groups.sortedBy { it.groupName },
                            false
                        )

                        // Must run after replaceRows, because it decides empty versus header
                        // visibility from adapter.itemCount.
                        updateTotalsViews(response)
                    }

                    override fun onError(ex: Throwable) {
                        showError(ex)
                    }
                })
        )
    }

    private fun requestGroupsUpdate(updateDates: Boolean?) {
        // Blocks further header taps while validation runs. The error path and onResume enable
        // them again.
        setControlsEnabled(false)
        // A null validateDates is the first attempt from the header tap; the choice dialog later
        // retries with true.
        val task = ValidateGroupTask(
            updateDates,
            requireActivity(),
            null,
            false,
            filterConfig?.customer?.customerId,
            filterConfig?.account?.accountId,
            filterConfig?.status?.statusNumber
        )
        disposables.add(
            task.subscribe(object : RequestCallback<Intent>() {
                override fun onSuccess(response: Intent) {
                    // Uses the same request code as the details screen, so a non-cancelled result
                    // from either screen resets lastRefreshTime.
                    startActivityForResult(response, OUTBOX_ACTIVITY)
                }

                override fun onError(ex: Throwable) {
                    setControlsEnabled(true)

                    // A date validation error gets the date dialog; any other failure gets a
                    // notice that carries the exception.
                    if (ex is ValidationDateError) {
                        DateErrorDialogs.newDialog(requireActivity(), false, true)
                            .show(childFragmentManager, null)
                    } else {
                        val message = StringLookup.string(4411)
                        ContactDetailsDialog.factory.newInstance(Notice(message, Notice.Action.ErrorAction(ex))).show(requireActivity().supportFragmentManager, null)
                    }
                }
            })
        )
    }

    // Only the positive option (move the dates) retries; cancel and done leave the controls as
    // they are.
    override fun onChoiceSelected(arg: Bundle?, option: ChoiceDialog.Option) {
        when (option) {
            ChoiceDialog.Option.POSITIVE -> requestGroupsUpdate(true)
            else -> Unit
        }
    }

    private fun showError(ex: Throwable) {
        // Passes null so refreshing stops and the panels are updated, but the parent's tab badge
        // is left unchanged.
        adapter.setLoadingState(false)
        updateTotalsViews(null)

        val message = StringLookup.string(20208)
        ContactDetailsDialog.factory.newInstance(Notice(message, Notice.Action.ErrorAction(ex))).show(requireActivity().supportFragmentManager, null)
    }

    private fun updateTotalsViews(response: GetGroupTotalsResponse?) {
        binding.refreshLayout.isRefreshing = false
        // The empty panel and the header are exclusive. For example, 0 rows shows the empty panel
        // and hides the header, and 3 rows does the reverse.
        binding.emptyPanel.emptyContainer.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        binding.headerPanel.root.visibility = if (adapter.itemCount == 0) View.GONE else View.VISIBLE
        if (response != null) {
            (parentFragment as OutboxTabsFragment).setTabBadge(1, response.groupPaymentsError)
        }
    }

    private fun startGroupDetailsActivity(group: GroupInfo) {
        val intent = Intent(activity, OutboxGroupDetailsActivity::class.java)
        // Extras carry the group id, the group name and the current filter snapshot under keys
        // from StringLookup.
        intent.putExtra(StringLookup.string(20209), group.groupId)
        intent.putExtra(StringLookup.string(20210), group.groupName)
        intent.putExtra(StringLookup.string(20211), filterConfig)
        startActivityForResult(intent, OUTBOX_ACTIVITY)
    }

    fun setControlsEnabled(enable: Boolean) {
        // Sets both enabled and clickable, so the label ignores taps while disabled.
        binding.headerPanel.labelTwo.isEnabled = enable
        binding.headerPanel.labelTwo.isClickable = enable
    }

    companion object {
        /**
         * Shared request code for the validation result screen and the group details screen.
         */
        private const val OUTBOX_ACTIVITY = 2
    }
}
