/*
 * Shows the accounts usable for transfers as a grouped list, lets the user pick one and returns
 * the pick to the caller as an activity result. The view model publishes Loading, Loaded or
 * LoadFailed states, and handleState turns them into a progress bar, list rows or an error dialog.
 * onCreate must inflate the binding before setting up the toolbar, adapter and observer, because
 * each of those reads the binding. The nested factory builds the view model from repositories
 * created with the application context.
 */
package dk.weldabex.android.mb1.feature.settings.defaultaccount.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.repository.AccountRepository
import app.core.InsetPaddings as ViewSpacing
import app.core.hide
import app.core.show
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.ui.binding.RecyclerScreenBinding
import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount
import feature.transfer.TransferRepository
import belnora.StringLookup

class DefaultAccountPickerActivity : BaseActivity() {

    /**
     * Assigned only in setupLayout; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerScreenBinding

    private var accountsAdapter: AccountsAdapter? = null

    /**
     * The delegate creates the view model lazily on first access in setupViewModel, and the
     * factory runs only when this activity's ViewModelStore holds no instance yet.
     */
    private val viewModel by viewModels<DefaultAccountViewModel> { createViewModelFactory() }

    companion object {

        /**
         * Creates an intent that starts this activity.
         */
        fun createIntent(context: Context): Intent {
            // The intent carries no extras. The chosen account comes back only through setResult,
            // so callers must launch this screen in a way that receives its result.
            return Intent(
                context,
                DefaultAccountPickerActivity::class.java
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupLayout has to run first, because the later setup steps dereference binding.
        setupLayout()
        setupToolbar()
        setupAdapter()
        setupViewModel()

        // Runs last, because every view it passes comes from the inflated binding.
        ViewSpacing.applyPaddings(
            binding.root,
            binding.toolbar,
            binding.recyclerView,
            binding.recyclerView,
            listOf(binding.toolbar)
        )
    }

    private fun setupLayout() {
        binding = RecyclerScreenBinding.inflate(layoutInflater)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        setContentView(binding.root)
    }

    private fun setupToolbar() {
        // Leaving through the navigation icon never calls setResult, so the caller gets
        // RESULT_CANCELED.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setSupportActionBar(binding.toolbar)
    }

    private fun setupAdapter() {
        // A click on a row finishes the screen at once, with that row's account as the result.
        accountsAdapter = AccountsAdapter { onAccountSelected(it as FromAccount) }
        binding.recyclerView.adapter = accountsAdapter
    }

    private fun setupViewModel() {
        // The observer is bound to this activity's lifecycle, so it stops receiving states once
        // the activity is destroyed.
        viewModel.state.observe(this) { state ->
            handleState(state)
        }
    }

    private fun handleState(state: AccountsState) {
        when (state) {
            is AccountsState.Loading -> showProgress()
            is AccountsState.Loaded -> showAccounts(state.accounts)
            is AccountsState.LoadFailed -> showError(state.error)
        }
    }

    private fun showProgress() {
        binding.progressBar.show()
    }

    private fun showAccounts(items: List<AccountListItem>) {
        binding.progressBar.hide()
        // toList hands the adapter a separate list rather than the instance held in the state.
        accountsAdapter?.submitList(items.toList())
    }

    private fun showError(error: Throwable) {
        // Every LoadFailed state opens a new dialog whose text comes from StringLookup and whose
        // action carries the throwable.
        binding.progressBar.hide()
        val action = Notice.Action.ErrorAction(
            error
        )
        val errorNotice = Notice(
            text = StringLookup.lookup(1109),
            action = action
        )
        ContactDetailsDialog.newInstance(errorNotice)
            .show(supportFragmentManager, null)
    }

    private fun onAccountSelected(account: FromAccount) {
        finishWithAccount(account)
    }

    private fun finishWithAccount(account: FromAccount) {
        val result = Intent()
        // The account is stored under a key taken from StringLookup, so the caller must read it
        // back with the same key.
        result.putExtra(StringLookup.lookup(1106), account)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory(this)
    }

    class ViewModelFactory(
        private val activity: DefaultAccountPickerActivity
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is not checked, so every request gets a DefaultAccountViewModel. The
         * repositories receive the application context rather than the activity.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val accountStore = AccountRepository.createRepository(
                activity.applicationContext
            )
            val paymentRepository = TransferRepository.create(
                activity.applicationContext
            )
            return DefaultAccountViewModel(
                accountStore = accountStore,
                paymentRepository = paymentRepository
            ) as T
        }

    }

}
