/*
 * Shows one reserved transaction as a list: the activity reads the transaction and an optional
 * place text from its launching intent and hands them, with three localized labels, to the view
 * model. It redraws the list each time the view model's LiveData emits. The header text and labels
 * must be set before submitTransaction, because the rows are built during that call.
 */
package dk.weldabex.android.mb1.feature.transaction.details.ui.reserved

import app.transaction.TransactionDetailsAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.notice.BaseActivity
import compat.IntentExtras
import core.InsetsHelper as ViewSpacing
import app.ui.binding.ListScreenBinding
import dk.weldabex.android.mb1.feature.transaction.common.model.ReservedTransaction
import dk.weldabex.android.mb1.feature.transaction.details.model.TransactionDetailsHeaderInfo
import dk.weldabex.android.mb1.feature.transaction.details.model.TransactionDetailsPairInfo
import dk.weldabex.android.mb1.feature.transaction.details.ui.reserved.ReservedTransactionDetailsViewModel.LoadingState
import app.result.ViewModelFactory
import app.res.StringIds
import belnora.StringLookup

class ReservedTransactionDetailsActivity : BaseActivity()
{
    private lateinit var viewModel: ReservedTransactionDetailsViewModel
    private lateinit var binding: ListScreenBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = ListScreenBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The view model outlives configuration changes, so on recreation onCreate submits again
        // and the view model rebuilds its rows.
        viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(ReservedTransactionDetailsViewModel::class.java)

        // The double-bang makes a missing transaction extra fail here with a NullPointerException,
        // while an absent place text just stays null.
        val reservedTransaction = IntentExtras.getParcelableRFix(intent, StringLookup.get(4323), ReservedTransaction::class.java)!!
        val placeText = intent.getStringExtra(StringLookup.get(4324))

        // Order matters: the view model reads index 0 as the date row, 1 as the release date row
        // and 2 as the card row, and fewer than three labels would throw.
        val labels = listOf(getString(StringIds.dateLabel), getString(StringIds.releaseDateLabel), getString(StringIds.cardLabel))
        viewModel.labels = labels
        viewModel.headerText = placeText
        viewModel.submitTransaction(reservedTransaction)
        // The observer is added after both states were set, so LiveData delivers only the latest
        // one, idle, once the activity starts.
        viewModel.viewStates.observe(this) { applyState(it!!) }

        setupToolbar()
        binding.apply { ViewSpacing.applyPaddings(
                root,
                toolbar,
                recyclerView, recyclerView,
                listOf(toolbar)) }
    }

    private fun setupToolbar()
    {
        binding.toolbar.setNavigationOnClickListener{ finish() }
        binding.toolbar.setNavigationIcon(coreres.DrawableRes.BACK_ARROW)
        tintToolbar(binding.toolbar)
    }

    private fun applyState(viewState: ReservedTransactionDetailsViewModel.ViewState)
    {
        when (viewState.state)
        {
            LoadingState.IDLE ->
            {
                binding.progressBar.visibility = View.GONE
                // Without a header (no place text) the details are drawn alone.
                showDetails(viewState.pairInfos, viewState.headerInfo)
            }
            LoadingState.LOADING -> binding.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * The header, when present, goes ahead of the detail pairs, giving three rows without a place
     * text and four with one. Each idle state installs a new adapter.
     */
    private fun showDetails(pairInfos: List<TransactionDetailsPairInfo>, headerInfo: TransactionDetailsHeaderInfo?)
    {
        val list = mutableListOf<Any>()
        headerInfo?.let { list.add(it) }
        list.addAll(pairInfos)
        val adapter = TransactionDetailsAdapter(this, list as ArrayList<Any>)
        binding.recyclerView.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        if (item.itemId == android.R.id.home) { onBackPressed() }
        return super.onOptionsItemSelected(item)
    }

    companion object Launcher
    {
        /** The intents the account overview opens this screen with. */
        val launcher = OverviewLauncher

        // Puts the transaction and the possibly null place text into the intent as extras under
        // looked-up keys.
        fun createIntent(context: Context, reservedTransaction: ReservedTransaction, placeText: String?): Intent
        {
            val intent = Intent(context, ReservedTransactionDetailsActivity::class.java)
            intent.putExtra(StringLookup.get(20131), reservedTransaction)
            intent.putExtra(StringLookup.get(20132), placeText)
            return intent
        }
    }

    /** The overview's way in: the reservation and the account's name shown with it. */
    object OverviewLauncher {
        /**
         * The account name is passed through as the place text, so it becomes the header's text on
         * the details screen.
         */
        fun createIntent(context: Context, transaction: ReservedTransaction, accountName: String?): Intent =
            Launcher.createIntent(context, transaction, accountName)
    }
}
