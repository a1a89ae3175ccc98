/*
 * Shows one bank account's transactions, with its balance in the toolbar, built from a
 * MobileBankAccount that newInstance stores as JSON in the fragment arguments. onViewCreated
 * parses that account and restores the show-matched and show-reserved flags from shared
 * preferences. It passes the matched flag to TransactionsViewModel and both flags to
 * TransactionsAdapter. The view model's LiveData then drive the list, the refresh spinner, match
 * results and balances. Menu toggles save the flags and rebuild the adapter's RowState, and only
 * the matched flag also goes back to the view model. Row clicks open detail activities, and
 * onResume reloads when MobileUser reports the data as outdated since the last refresh.
 */
package dk.weldabex.android.mb1.feature.transaction.overview.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.core.CurrencyTextUtils
import app.core.DateFormats
import app.core.FabStyler
import app.core.ViewAccessibility
import core.InsetsHelper as ViewSpacing
import app.features.FeatureFlags
import network.moshi.JsonMappers
import app.logging.AppLog
import payment.field.HeaderModel
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import dk.weldabex.android.mb1.R
import app.result.ViewModelFactory
import rows.RowState
import belnora.StringLookup
import app.ui.binding.MainScreenBinding
import com.google.android.material.snackbar.Snackbar
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.common.model.MobileUser
import dk.weldabex.android.mb1.feature.account.accountdetails.ui.AccountDetailsActivity
import dk.weldabex.android.mb1.feature.rename.ui.RenameAccountActivity
import dk.weldabex.android.mb1.feature.transaction.common.model.FutureTransaction
import dk.weldabex.android.mb1.feature.transaction.common.model.Posting
import dk.weldabex.android.mb1.feature.transaction.common.model.ReservedTransaction
import dk.weldabex.android.mb1.feature.transaction.details.ui.future.FuturePaymentDetailsActivity
import dk.weldabex.android.mb1.feature.transaction.details.ui.past.PostingDetailsActivity
import dk.weldabex.android.mb1.feature.transaction.details.ui.reserved.ReservedTransactionDetailsActivity
import dk.weldabex.android.mb1.feature.transaction.overview.ui.TransactionsViewModel.AccountBalance
import dk.weldabex.android.mb1.feature.transaction.overview.ui.TransactionsViewModel.LoadingState
import dk.weldabex.android.mb1.feature.transaction.overview.ui.TransactionsViewModel.Matched
import dk.weldabex.android.mb1.feature.transaction.search.ui.TransactionsSearchActivity
import paymentoptions.PaymentOptionsSheet

class TransactionOverviewFragment :
    Fragment(),
    TransactionsAdapter.HeaderListener,
    TransactionsAdapter.PostingListener,
    TransactionsAdapter.TransactionClickListener {

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created. A returned name, if there is one, goes to applyRenamedAccount.
     */
    private val renameLauncher = registerForActivityResult(RenameAccountActivity.FACTORY.createContract(), ::applyRenamedAccount)
    private lateinit var binding: MainScreenBinding
    private lateinit var viewModel: TransactionsViewModel
    private lateinit var adapter: TransactionsAdapter
    /**
     * These defaults match the fallbacks in loadPreferences: matched rows hidden and reserved rows
     * shown. onViewCreated overwrites both from shared preferences, and each menu toggle
     * overwrites one of them.
     */
    private var showMatched: Boolean = false
    private var showReserved: Boolean = true
    private lateinit var account: MobileBankAccount
    /**
     * Time of the last reload request in epoch milliseconds. It is zero until the first refresh,
     * and onResume passes it to MobileUser.isTransactionDataOutdated.
     */
    private var lastRefreshMillis: Long = 0L
    /**
     * Created in onViewCreated. Its isEnabledByDefault result decides the FAB visibility and is
     * also given to the adapter.
     */
    private lateinit var networkMonitor: FeatureFlags

    /**
     * The adapter calls this when a group header is selected, and the view model loads more rows
     * for that group.
     */
    override fun onGroupSelected(group: HeaderModel) {
        viewModel.loadMore(group)
    }

    override fun onPostingClicked(posting: Posting) {
        // The posting's timestamp is sent as the posting id, and the amount is sent as the plain
        // string form of its numeric value.
        val intent = PostingDetailsActivity.intentFactory.createIntentWithAmount(
            context = requireContext(),
            accountName = account.accountName,
            accountId = account.accountId,
            postingId = posting.postingTimestamp,
            description = posting.shortDescription,
            postingDate = DateFormats.formatPostingDate(posting.postingDate),
            amount = posting.amount.amount.toString()
        )
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main, menu)
        // Icon tinting needs BaseActivity, and this cast throws if the host is any other activity.
        activity?.let {
            (it as BaseActivity).tintMenuIcons(menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuRenameAccount -> {
                val accountId = account.accountId
                // Falls back to a looked-up string when the account has no name, so the rename
                // screen always gets a non-null current name.
                val accountName = account.accountName ?: StringLookup.resolveString(18709)
                renameLauncher.launch(RenameAccountActivity.Args(accountId, accountName))
                return true
            }
            R.id.menuShowMatched -> {
                // Each toggle flips the current flag. onPrepareOptionsMenu then gives the item the
                // matching hide or show title.
                setMatchedVisible(!showMatched)
                return true
            }
            R.id.menuShowReserved -> {
                setReservedVisible(!showReserved)
                return true
            }
            R.id.menuSearch -> {
                val context = requireContext()
                val intent = TransactionsSearchActivity.createIntent(context, account, showMatched)
                // SINGLE_TOP stops a repeated tap from stacking a second search activity when one
                // is already on top. The current matched flag goes to the search screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity?.startActivity(intent)
                return true
            }
            R.id.menuAccountDetails -> {
                context?.let { ctx ->
                    startActivity(AccountDetailsActivity.intentFactory.createIntent(context = ctx, account = account))
                }
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * With showMatched true the item reads as hide matched, and otherwise as show matched. The
     * reserved item follows the same rule with showReserved.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menuShowMatched)?.title = getMatchedMenuTitle()
        menu.findItem(R.id.menuShowReserved)?.title = getReservedMenuTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated here but wired up in onViewCreated. Every other method reads
        // binding, so none of them may run before this.
        binding = MainScreenBinding.inflate(inflater, container, false)
        ViewSpacing.applyPaddings(
            binding.root,
            binding.toolbar,
            binding.refreshLayout,
            binding.refreshLayout,
            listOf(binding.toolbar)
        )
        ViewSpacing.applyInsetMargins(binding.fabButton)
        context?.let { ctx -> FabStyler.applyTypeface(binding.fabButton, ctx) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when isTransactionDataOutdated returns true for the last refresh time. The
        // spinner is switched on first so the indicator shows at once.
        val dataOutdated = transactionDataOutdated
        if (dataOutdated) {
            binding.refreshLayout.isRefreshing = true
            refreshTransactions()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ctx = requireContext()
        networkMonitor = FeatureFlags(ctx)
        // Preferences must be read before the view model and adapter are set up, because both
        // receive showMatched and the adapter also receives showReserved.
        loadPreferences()
        val accountAdapter = JsonMappers.getMoshi().adapter(MobileBankAccount::class.java)
        // Reads back the JSON that newInstance wrote under the same key. A missing argument or a
        // null parse result throws here, so the fragment must be created through newInstance.
        account = accountAdapter.fromJson(requireArguments().getString(StringLookup.resolveString(18715))!!)!!
        // The toolbar title needs the parsed account and the FAB needs networkMonitor, so both
        // setups must follow the steps above.
        setupToolbar()
        setupFloatingButton()
        val viewModelFactory = ViewModelFactory(ctx)
        val provider = ViewModelProvider(this, viewModelFactory)
        // A ViewModelProvider scoped to this fragment returns the same TransactionsViewModel after
        // a configuration change, while setAccount runs again on each view creation.
        viewModel = provider.get(TransactionsViewModel::class.java)
        viewModel.setAccount(account.accountUuid, account.accountId, showMatched)
        binding.contentBinding.emptyState.setText(R.string.empty_postings)
        binding.itemList.layoutManager = LinearLayoutManager(view.context)
        disableItemAnimations()
        val rowState = RowState(showMatched, showReserved)
        adapter = TransactionsAdapter(binding.itemList, rowState, networkMonitor.isEnabledByDefault())
        adapter.setHeaderListener(this)
        adapter.setPostingListener(this)
        adapter.setTransactionClickListener(this)
        binding.itemList.adapter = adapter
        // The spinner starts on. handleLoadingState turns it off once the view model reports IDLE,
        // LOADING_TRANSACTIONS or ERROR.
        binding.refreshLayout.isRefreshing = true
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again with the next view. Each one wraps a method reference in a
        // FunctionObserver.
        viewModel.postingsLiveData.observe(viewLifecycleOwner, FunctionObserver(::onTransactionsChanged))
        viewModel.loadingStateLiveData.observe(viewLifecycleOwner, FunctionObserver(::onLoadingStateChanged))
        viewModel.matchResult.observe(viewLifecycleOwner, FunctionObserver(::onMatchedChanged))
        viewModel.accountBalanceLiveData.observe(viewLifecycleOwner, FunctionObserver(::onBalanceChanged))
        binding.refreshLayout.setOnRefreshListener(::onRefreshRequested)
    }

    /**
     * Saves the flag, then sets a new RowState and redraws every row. The view model is not
     * called, so the change is applied in the adapter alone.
     */
    private fun setReservedVisible(visible: Boolean) {
        context?.getSharedPreferences(StringLookup.resolveString(18652), Context.MODE_PRIVATE)?.let { prefs: SharedPreferences ->
            prefs.edit {
                putBoolean(StringLookup.resolveString(18654), visible)
            }
        }
        showReserved = visible
        adapter.setRowState(RowState(showMatched, showReserved))
        adapter.notifyDataSetChanged()
    }

    /**
     * Follows the same steps as setReservedVisible and then calls setIncludeMatched. The view
     * model received this flag in setAccount and has to stay in step with the adapter.
     */
    private fun setMatchedVisible(visible: Boolean) {
        context?.getSharedPreferences(StringLookup.resolveString(18652), Context.MODE_PRIVATE)?.let { prefs: SharedPreferences ->
            prefs.edit {
                putBoolean(StringLookup.resolveString(18653), visible)
            }
        }
        showMatched = visible
        adapter.setRowState(RowState(showMatched, showReserved))
        adapter.notifyDataSetChanged()
        viewModel.setIncludeMatched(visible)
    }

    /**
     * The checkbox state goes straight to the view model. Its Matched result later either confirms
     * the change or, on error, sets the row back in handleMatchedResult.
     */
    override fun onPostingMatchChanged(posting: Posting, isChecked: Boolean) {
        viewModel.matchTransaction(account.accountId, posting, isChecked)
    }

    override fun onFutureTransactionClicked(transaction: FutureTransaction, view: View) {
        // A blank detail URL means no details can be opened, so a short snackbar with the
        // no-access message is shown instead.
        if (!transaction.urlDetail.isBlank()) {
            val context = requireContext()
            // Uses the account name as the identifier when there is one, and otherwise the account
            // id.
            val identifier = if (account.accountName != null) account.accountName else account.accountId
            val intent = FuturePaymentDetailsActivity.intentFactory.createIntent(context, identifier, transaction.urlDetail)
            startActivity(intent)
        } else {
            (activity as? BaseActivity)?.showSnackbar(binding.motionLayout, getString(R.string.error_no_access), Snackbar.LENGTH_SHORT)
        }
    }

    override fun onReservedTransactionClicked(transaction: ReservedTransaction, view: View) {
        // A blank amount text is handled like the missing detail URL above: the no-access snackbar
        // is shown instead of the details screen.
        if (!transaction.amountTxt.isBlank()) {
            val context = requireContext()
            val intent = ReservedTransactionDetailsActivity.launcher.createIntent(
                context = context,
                transaction = transaction,
                accountName = account.accountName
            )
            startActivity(intent)
        } else {
            (activity as? BaseActivity)?.showSnackbar(binding.motionLayout, getString(R.string.error_no_access), Snackbar.LENGTH_SHORT)
        }
    }

    private fun setupToolbar() {
        val accountName = account.accountName
        updateTitle(accountName)
        // This cast is unconditional, so the fragment must be hosted by a BaseActivity. The
        // toolbar becomes the support action bar before the title and up-button settings are
        // applied.
        val baseActivity = activity as BaseActivity
        baseActivity.setSuppressErrors(true)
        baseActivity.setSupportActionBar(binding.toolbar)
        baseActivity.applyDefaultTheme()
        val actionBar = baseActivity.supportActionBar
        actionBar?.setDisplayShowTitleEnabled(true)
        val actionBar2 = baseActivity.supportActionBar
        actionBar2?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(::navigateBack)
        baseActivity.tintToolbar(binding.toolbar)
    }

    private fun navigateBack(view: View?) {
        // With a back stack count of 0 this fragment is the root screen, so the activity finishes.
        // With a count of 1 the entry is popped and the previous fragment returns.
        val depth = parentFragmentManager.backStackEntryCount
        if (depth == 0) {
            activity?.finish()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    private fun getReservedMenuTitle(): String {
        return if (showReserved) {
            getString(R.string.transaction_menu_hide_reserved)
        } else {
            getString(R.string.transaction_menu_show_reserved)
        }
    }

    private fun getMatchedMenuTitle(): String {
        return if (showMatched) {
            getString(R.string.transaction_menu_hide_matched)
        } else {
            getString(R.string.transaction_menu_show_matched)
        }
    }

    /**
     * Zero durations and disabled change animations let the frequent full redraws in this class
     * replace rows without animation. The cast expects the default animator, which is a
     * SimpleItemAnimator.
     */
    private fun disableItemAnimations() {
        val animator = binding.itemList.itemAnimator
        animator?.let { itemAnimator: RecyclerView.ItemAnimator ->
            itemAnimator.setChangeDuration(0L)
            itemAnimator.setAddDuration(0L)
            itemAnimator.setMoveDuration(0L)
            itemAnimator.setRemoveDuration(0L)
            (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        }
    }

    /**
     * The fallbacks false and true apply until the flags are first saved. If context is null, both
     * fields keep their initial values.
     */
    private fun loadPreferences() {
        context?.getSharedPreferences(StringLookup.resolveString(18652), Context.MODE_PRIVATE)?.let { prefs: SharedPreferences ->
            showMatched = prefs.getBoolean(StringLookup.resolveString(18653), false)
            showReserved = prefs.getBoolean(StringLookup.resolveString(18654), true)
        }
    }

    private fun getMobileUser(): MobileUser {
        val activity = activity as BaseActivity
        return activity.mobileUser
    }

    /**
     * A null name leaves the account and title unchanged. Otherwise the account is replaced by a
     * copy that holds the new name.
     */
    private fun applyRenamedAccount(newName: String?) {
        if (newName != null) {
            account = account.copy(accountName = newName)
            updateTitle(newName)
        }
    }

    /**
     * Copies the view model's balance into the local account, so updateBalanceViews and the total
     * value dialog read the current text.
     */
    private fun updateBalances(result: AccountBalance) {
        AppLog.logDebug(TAG, StringLookup.resolveString(18656))
        account.balance = result.balance
        account.balanceTxt = result.balanceText
        // The available amount is kept only while a numeric balance exists. With a null balance it
        // is cleared even if the result carries one, while the text fields are copied as given.
        account.availableAmount = if (result.balance != null) result.availableAmount else null
        account.availableAmountTxt = result.availableText
        updateBalanceViews()
    }

    /**
     * The empty-state view is shown only for an empty list: zero items makes it VISIBLE, and one
     * or more hides it.
     */
    private fun showTransactions(result: List<FlatPostingsPresentationModel>) {
        adapter.submitItems(result)
        binding.contentBinding.emptyState.visibility = if (result.isEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    private fun handleLoadingState(state: LoadingState) {
        when (state) {
            LoadingState.IDLE -> binding.refreshLayout.isRefreshing = false
            // Only LOADING_MONTHS keeps the spinner on, and LOADING_TRANSACTIONS clears it just as
            // IDLE does.
            LoadingState.LOADING_MONTHS -> binding.refreshLayout.isRefreshing = true
            LoadingState.LOADING_TRANSACTIONS -> binding.refreshLayout.isRefreshing = false
            LoadingState.ERROR -> {
                binding.refreshLayout.isRefreshing = false
                val error = state.error
                // An ERROR with no attached error only stops the spinner. With one attached, a
                // dialog carrying the error action is shown on the activity's fragment manager.
                if (error != null) {
                    val notice = Notice(
                        text = StringLookup.resolveString(18661),
                        action = Notice.Action.ErrorAction(error)
                    )
                    ContactDetailsDialog.factory.newInstance(notice).show(requireActivity().supportFragmentManager, null)
                }
            }
        }
    }

    private fun handleMatchedResult(result: Matched) {
        when (result) {
            Matched.MATCHED -> adapter.updateMatchState(result.postingId, true)
            Matched.UNMATCHED -> adapter.updateMatchState(result.postingId, false)
            // A failed match sets the checkbox back to unmatched, and a failed unmatch sets it
            // back to matched. Either way the row returns to the state it had before the tap.
            Matched.ERROR_DURING_MATCH -> {
                val activity = activity as BaseActivity
                val view = view
                BaseActivity.helper.showSnackbarOrToast(
                    context = activity,
                    view = view,
                    text = activity.getText(R.string.admin_mark_matched_error).toString(),
                    length = Toast.LENGTH_SHORT
                )
                adapter.updateMatchState(result.postingId, false)
            }
            Matched.ERROR_DURING_UNMATCH -> {
                val activity = activity as BaseActivity
                val view = view
                BaseActivity.helper.showSnackbarOrToast(
                    context = activity,
                    view = view,
                    text = activity.getText(R.string.admin_mark_unmatched_error).toString(),
                    length = Toast.LENGTH_SHORT
                )
                adapter.updateMatchState(result.postingId, true)
            }
        }
    }

    /**
     * Each LiveData callback below only forwards to its handler. These are the methods that
     * FunctionObserver wraps in onViewCreated.
     */
    private fun onTransactionsChanged(transactions: List<FlatPostingsPresentationModel>) {
        showTransactions(transactions)
    }

    private fun onLoadingStateChanged(state: LoadingState) {
        handleLoadingState(state)
    }

    private fun onMatchedChanged(result: Matched) {
        handleMatchedResult(result)
    }

    private fun onBalanceChanged(result: AccountBalance) {
        updateBalances(result)
    }

    private fun onRefreshRequested() {
        refreshTransactions()
    }

    private fun refreshTransactions() {
        // The time is stored right after the reload starts, and onResume compares against it.
        // Before any refresh it is zero.
        viewModel.reload()
        lastRefreshMillis = System.currentTimeMillis()
    }

    /**
     * Sets the activity title and the pane title so accessibility services announce the account
     * name. A null name is passed through unchanged.
     */
    private fun updateTitle(title: String?) {
        (activity as BaseActivity).setTitle(title)
        binding.root.accessibilityPaneTitle = title
    }

    private fun updateBalanceViews() {
        // The balance text is stored as spannable so that its last character can be colored. For
        // example, a 14-character string gets the color span from index 13 to 14.
        val balanceText = getString(R.string.account_balance, account.balanceTxt)
        binding.titleText.setText(balanceText, TextView.BufferType.SPANNABLE)
        binding.titleText.contentDescription = CurrencyTextUtils.sanitizeAmount(balanceText)
        // Colors the last character of the balance text
        val currencyStart = balanceText.length - 1
        val currencyEnd = balanceText.length
        SpannableString.valueOf(binding.titleText.text).setSpan(
            ForegroundColorSpan(resources.getColor(R.color.balance_suffix)),
            currencyStart,
            currencyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val currency = StringLookup.resolveString(18669)
        // When the account currency differs from the looked-up reference value, the subtitle shows
        // that currency and its description spells out codes through replaceCurrencyCodes.
        // Otherwise a fixed looked-up text is shown with no content description.
        val currencyAccountInfoText = if (account.currency != currency) {
            account.currency
        } else {
            StringLookup.resolveString(18670)
        }
        binding.subtitleText.text = currencyAccountInfoText
        val contentDescriptionText = if (account.currency != currency) {
            account.currency?.let { CurrencyTextUtils.replaceCurrencyCodes(it, requireContext()) }
        } else {
            null
        }
        binding.subtitleText.contentDescription = contentDescriptionText

        // Total value takes precedence over available amount. With a non-empty total the hero
        // image becomes a dialog trigger; without one the available amount is shown if present,
        // and with neither, emptyText keeps its previous text.
        if (!account.totalValueTxt.isNullOrEmpty()) {
            updateTotalValue()
        } else if (!TextUtils.isEmpty(account.availableAmountTxt)) {
            val availableText = getString(R.string.account_available, account.availableAmountTxt)
            binding.emptyText.text = availableText
            binding.emptyText.contentDescription = CurrencyTextUtils.sanitizeAmount(availableText)
        }
    }

    private fun setupFloatingButton() {
        // The adapter receives the same flag in onViewCreated. When the flag is false the FAB is
        // hidden but still gets its click listener.
        val isEnabled = networkMonitor.isEnabledByDefault()
        binding.fabButton.visibility = if (isEnabled) View.VISIBLE else View.GONE
        val fabButton = binding.fabButton
        fabButton.setOnClickListener(::showFilterDialog)
    }

    private fun showFilterDialog(view: View?) {
        val tag = PaymentOptionsSheet.tag
        // The sheet is shown on the parent fragment manager under its own tag.
        PaymentOptionsSheet().show(parentFragmentManager, tag)
    }

    private fun updateTotalValue() {
        // This is the only path that makes the hero image clickable and visible to accessibility,
        // and it runs only when a total value exists.
        binding.heroImage.setOnClickListener(::showTotalValueDialog)
        ViewAccessibility.show(binding.heroImage)
        val totalValueText = getString(R.string.account_total_value, account.totalValueTxt)
        binding.emptyText.text = totalValueText
        binding.emptyText.contentDescription = CurrencyTextUtils.sanitizeAmount(totalValueText)
    }

    /**
     * Reads the account's text fields at tap time, so the dialog reflects the latest
     * updateBalances.
     */
    private fun showTotalValueDialog(view: View?) {
        val balance = account.balanceTxt
        val marketValue = account.marketValueTxt
        val totalValue = account.totalValueTxt
        val data = TotalValueDialogData(balance, marketValue, totalValue)
        TotalValueDialogFragment.newInstance(data).show(childFragmentManager, null)
    }

    /**
     * Evaluated on every read. It casts the activity through getMobileUser, so reading it while
     * detached throws.
     */
    private val transactionDataOutdated: Boolean
        get() {
            val mobileUser = getMobileUser()
            return mobileUser.isTransactionDataOutdated(lastRefreshMillis)
        }

    companion object {
        private val TAG = TransactionOverviewFragment::class.java.simpleName

        /**
         * Serializes the account with the same Moshi adapter and key that onViewCreated reads, so
         * the two sides must stay in step.
         */
        fun newInstance(account: MobileBankAccount): TransactionOverviewFragment {
            val key = StringLookup.resolveString(18715)
            val arguments = Bundle()
            val adapter = JsonMappers.getMoshi().adapter(MobileBankAccount::class.java)
            arguments.putString(key, adapter.toJson(account))
            val fragment = TransactionOverviewFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}

/** BaseActivity's helper as this screen calls it, with named arguments. */
private fun BaseActivity.ViewHelper.showSnackbarOrToast(context: BaseActivity, view: View?, text: String, length: Int) {
    showSnackbarOrToast(context, view, text, length)
}
