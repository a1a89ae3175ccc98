/*
 * Shows the results of a transaction search for one account as a list, driven by a view model
 * built from the search request. newInstance serializes the account and request into the fragment
 * arguments with Moshi, and onViewCreated reads them back, builds the adapter and subscribes to
 * three LiveData streams: results, loading state and match outcomes. Adapter callbacks send group
 * selections and match toggles to the view model and open a details screen for a clicked posting.
 * onResume reloads only when the user object says the data is outdated relative to
 * lastRefreshTime.
 */
package dk.weldabex.android.mb1.feature.transaction.searchresult.ui

import network.moshi.JsonMappers
import app.core.DateFormats
import core.InsetsHelper as ViewSpacing
import app.core.ViewAccessibility.hide
import app.core.ViewAccessibility.show
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.res.StringIds
import app.result.ViewModelFactory
import app.ui.binding.FrameToolbarBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.common.model.MobileUser
import dk.weldabex.android.mb1.feature.transaction.common.model.Posting
import dk.weldabex.android.mb1.feature.transaction.common.model.PostingRequest
import dk.weldabex.android.mb1.feature.transaction.details.ui.past.PostingDetailsActivity
import dk.weldabex.android.mb1.feature.transaction.searchresult.ui.TransactionsSearchResultViewModel.LoadingState
import dk.weldabex.android.mb1.feature.transaction.searchresult.ui.TransactionsSearchResultViewModel.Matched
import payment.field.HeaderModel
import rows.RowState
import belnora.StringLookup

class SearchResultFragment : Fragment(),
    SearchResultAdapter.GroupSelectionListener,
    SearchResultAdapter.PostingClickListener,
    SearchResultAdapter.MatchToggleListener {

  /**
   * Wall-clock millis of the last load request. It stays zero until refreshTransactions first runs
   * and is the value handed to the user's outdated check.
   */
  private var lastRefreshTime: Long = 0

  private lateinit var binding: FrameToolbarBinding
  private lateinit var adapter: SearchResultAdapter
  private lateinit var account: MobileBankAccount
  private lateinit var request: PostingRequest
  private lateinit var viewModel: TransactionsSearchResultViewModel

  /**
   * Kept only when loadPreferences finds no context. Otherwise the stored value replaces it, with
   * false as the fallback.
   */
  private var collapseGroups = true
  private var expandGroups = true

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FrameToolbarBinding.inflate(inflater, container, false).also {
      ViewSpacing.applyPaddings(it.root, it.toolbar, it.recyclerView, it.recyclerView, listOf(it.toolbar))
    }
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    if (isDataOutdated()) {
      refreshTransactions()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The spinner is shown before the view model exists, so it stays visible until the first
    // loading or match state hides it.
    show(binding.progressBar)
    // Must run before the adapter is built below, because collapseGroups is copied into the
    // adapter's RowState there.
    loadPreferences()
    // The !! calls throw if an argument key is missing or the JSON does not parse, so the fragment
    // must be created through newInstance, which writes both keys.
    account = JsonMappers.moshi()
      .adapter(MobileBankAccount::class.java).fromJson(requireArguments().getString(StringLookup.get(3989))!!)!!
    request = JsonMappers.moshi().adapter(PostingRequest::class.java)
      .fromJson(requireArguments().getString(StringLookup.get(3991))!!)!!
    setupToolbar()
    // Scoped to this fragment, so the same view model is returned after the view is recreated, and
    // the request is set again each time.
    viewModel = ViewModelProvider(this, ViewModelFactory(requireContext()))
      .get(TransactionsSearchResultViewModel::class.java)
      .also {
        it.setRequest(request)
      }

    binding.emptyStateBinding.emptyText.setText(StringIds.search_result_empty)
    binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
    // Turns off item animations so rebinds from notifyDataSetChanged and setMatched redraw rows in
    // place. The cast expects the RecyclerView's default animator, which is a SimpleItemAnimator.
    disableItemAnimations()
    adapter = SearchResultAdapter(binding.recyclerView, RowState(collapseGroups, false)).also {
      it.setGroupSelectionListener(this)
      it.setPostingClickListener(this)
      it.setMatchToggleListener(this)
    }
    binding.recyclerView.adapter = adapter

    // Observing with viewLifecycleOwner ties each observer to the view, so no callback touches the
    // binding after the view is destroyed.
    viewModel.resultsLiveData.observe(viewLifecycleOwner, Observer(::showPostings))
    viewModel.loadingStateLiveData.observe(viewLifecycleOwner, Observer(::handleLoadingState))
    viewModel.matchResultLiveData.observe(viewLifecycleOwner, Observer(::handleMatchResult))
  }

  private fun loadPreferences() {
    // context is null while the fragment is detached; the field defaults are then kept.
    val preferences = context?.getSharedPreferences(StringLookup.get(25038), Context.MODE_PRIVATE)
    if (preferences != null) {
      collapseGroups = preferences.getBoolean(StringLookup.get(25039), false)
      expandGroups = preferences.getBoolean(StringLookup.get(25040), true)
    }
  }

  private fun showPostings(result: List<HeaderModel>) {
    adapter.setPostings(result)
    // An empty list shows the empty-state text; any non-empty list hides it.
    binding.emptyStateBinding.emptyText.visibility =
      if (result.isEmpty()) View.VISIBLE else View.GONE
    adapter.notifyDataSetChanged()
  }

  private fun handleLoadingState(loadingState: LoadingState) {
    when (loadingState) {
      LoadingState.IDLE -> hide(binding.progressBar)

      LoadingState.LOADING -> show(binding.progressBar)

      LoadingState.ERROR -> {
        hide(binding.progressBar)
        // A dialog appears only when the ERROR state carries an error; otherwise the spinner is
        // just hidden.
        loadingState.error?.let { error ->
          ContactDetailsDialog.newInstance(Notice(StringLookup.get(25044), Notice.Action.ErrorAction(error))).show(
            requireActivity().supportFragmentManager,
            null
          )
        }
      }
    }
  }

  private fun handleMatchResult(matched: Matched) {
    when (matched) {
      Matched.MATCHED -> {
        adapter.setMatched(matched.postingId, true)
        hide(binding.progressBar)
      }

      Matched.UNMATCHED -> {
        adapter.setMatched(matched.postingId, false)
        hide(binding.progressBar)
      }

      // A failed match/unmatch restores the posting's previous state
      Matched.ERROR_DURING_MATCH -> {
        // Casts the host to BaseActivity, as setupToolbar and getUser also do, so this fragment
        // needs a BaseActivity host.
        BaseActivity.helper.showSnackbarOrToast(
          activity as BaseActivity,
          view,
          (activity as BaseActivity).getText(StringIds.match_error).toString(),
          0
        )
        adapter.setMatched(matched.postingId, false)
        hide(binding.progressBar)
      }

      Matched.ERROR_DURING_UNMATCH -> {
        BaseActivity.helper.showSnackbarOrToast(
          activity as BaseActivity,
          view,
          (activity as BaseActivity).getText(StringIds.unmatch_error).toString(),
          0
        )
        adapter.setMatched(matched.postingId, true)
        hide(binding.progressBar)
      }
    }
  }

  /**
   * The selected group is passed unchanged to the view model, which decides what the action does.
   */
  override fun onGroupSelected(group: HeaderModel) {
    viewModel.handleAction(group)
  }

  override fun onPostingClicked(posting: Posting) {
    // Builds the details intent from the account's name and id plus the posting's fields, with the
    // date formatted and the amount passed as a string.
    startActivity(
      PostingDetailsActivity.newIntentWithAmount(
        requireContext(),
        account.accountName,
        account.accountId,
        posting.postingTimestamp,
        posting.shortDescription,
        DateFormats.formatter.formatPostingDate(posting.postingDate),
        posting.amount.amount.toString()
      )
    )
  }

  /**
   * The view model reports the outcome through matchResultLiveData, which handleMatchResult
   * applies to the adapter row.
   */
  override fun onMatchToggled(posting: Posting, match: Boolean) {
    viewModel.matchPosting(account.accountId, posting, match)
  }

  private fun disableItemAnimations() {
    binding.recyclerView.itemAnimator?.run {
      addDuration = 0
      changeDuration = 0
      moveDuration = 0
      removeDuration = 0
      (this as SimpleItemAnimator).supportsChangeAnimations = false
    }
  }

  private fun refreshTransactions() {
    viewModel.load()
    // Records when the load was requested, not when it finished, so the outdated check measures
    // from the request.
    lastRefreshTime = System.currentTimeMillis()
  }

  private fun setupToolbar() {
    binding.toolbar.setNavigationOnClickListener { onNavigateUp() }
    (activity as BaseActivity).tintToolbar(binding.toolbar)
  }

  private fun onNavigateUp() {
    // With no back stack entries, the fragment is the root screen, so the activity finishes.
    // Otherwise only the top entry is popped.
    if (parentFragmentManager.backStackEntryCount == 0) {
      activity?.finish()
    } else {
      parentFragmentManager.popBackStack()
    }
  }

  private fun isDataOutdated(): Boolean {
    return getUser().isTransactionDataOutdated(lastRefreshTime)
  }

  private fun getUser(): MobileUser = (activity as BaseActivity).mobileUser

  companion object {
    /**
     * Writes both objects under the same keys that onViewCreated reads.
     */
    fun newInstance(
      account: MobileBankAccount,
      request: PostingRequest
    ): SearchResultFragment =
      SearchResultFragment().apply {
        arguments = Bundle().apply {
          putString(StringLookup.get(3989), JsonMappers.moshi().adapter(MobileBankAccount::class.java).toJson(account))
          putString(StringLookup.get(3991), JsonMappers.moshi().adapter(PostingRequest::class.java).toJson(request))
        }
      }
  }

}
