/*
 * Shows one account posting's details as a list: a header row followed by label/value rows.
 * onCreate inflates the binding, observes PostingDetailsPresenter's state, copies the intent
 * extras into fields and only then asks the presenter to fetch, so the extras are in place before
 * loadPostingDetails runs. renderState routes each state: loading and error toggle the progress
 * bar, success builds the header and rows from the response, and idle builds the header alone from
 * the extras. The companion and IntentFactory build the intents, each putting its values under
 * looked-up keys.
 */
package dk.weldabex.android.mb1.feature.transaction.details.ui.past

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.NumberFormatter
import core.InsetsHelper as ViewSpacing
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.result.ViewModelFactory
import app.transaction.TransactionDetailsAdapter
import app.ui.binding.ListScreenBinding5 as ListScreenBinding
import dk.weldabex.android.mb1.feature.transaction.common.model.PostingDetailsResponse
import dk.weldabex.android.mb1.feature.transaction.details.model.TransactionDetailsHeaderInfo
import dk.weldabex.android.mb1.feature.transaction.details.model.TransactionDetailsPairInfo
import java.math.BigDecimal
import belnora.StringLookup

class PostingDetailsActivity : BaseActivity() {
    companion object {
        /** The intents the account overview opens this screen with. */
        val intentFactory = IntentFactory

        @JvmStatic
        fun newIntent(
            context: Context,
            paymentReference: String?,
            fallbackLabel: String,
            fromDate: String,
            toDate: String,
            textToOwnAccountStatement: String
        ): Intent = Intent(context, PostingDetailsActivity::class.java).apply {
            // Each value goes under its own looked-up key; a null paymentReference is stored as a
            // null extra.
            putExtra(StringLookup.get(24080), paymentReference)
            putExtra(StringLookup.get(24081), fallbackLabel)
            putExtra(StringLookup.get(24082), fromDate)
            putExtra(StringLookup.get(24083), toDate)
            putExtra(StringLookup.get(24084), textToOwnAccountStatement)
        }

        fun createIntentWithAmount(
            context: Context,
            paymentReference: String?,
            fallbackLabel: String,
            fromDate: String,
            toDate: String,
            paymentDate: String,
            amount: String
        ): Intent = Intent(context, PostingDetailsActivity::class.java).apply {
            putExtra(StringLookup.get(24091), paymentReference)
            putExtra(StringLookup.get(24092), fallbackLabel)
            putExtra(StringLookup.get(24093), fromDate)
            putExtra(StringLookup.get(24094), toDate)
            putExtra(StringLookup.get(24095), paymentDate)
            putExtra(StringLookup.get(24096), amount)
        }

        /** The posting's details as the search result opens them: as the account overview does. */
        fun newIntentWithAmount(
            context: Context,
            accountName: String?,
            accountId: String,
            postingId: String,
            description: String,
            postingDate: String,
            amount: String
        ): Intent = IntentFactory.createIntentWithAmount(context, accountName, accountId, postingId, description, postingDate, amount)
    }

    private lateinit var viewModel: PostingDetailsPresenter
    private lateinit var binding: ListScreenBinding

    private var headerInfo: TransactionDetailsHeaderInfo? = null
    private var fallbackLabel: String? = null
    private var fromDate: String? = null
    private var toDate: String? = null
    private var textToOwnAccountStatement: String? = null
    private var paymentDate: String? = null
    private var amount: String? = null
    /**
     * onCreate replaces this default with the extra, which is null when the intent lacks that key.
     */
    private var paymentReference: String? = StringLookup.get(17355)
    /**
     * The rows shown under the header: showDetails rebuilds them on each success, and
     * bindHeaderFromExtras shows whatever they hold at that moment.
     */
    private var postingDetailsItems = mutableListOf<TransactionDetailsPairInfo>()

    private fun bindHeaderFromExtras() {
        // Idle has no response to wait for, so the spinner is hidden and the header is built from
        // the extras alone.
        binding.progressBar.visibility = View.GONE
        binding.statusText.visibility = View.VISIBLE
        val postingDateStr = paymentDate
        val headline = textToOwnAccountStatement
        val postingFloatRaw = amount
        val fallback = StringLookup.get(17359)
        // A null amount shows the fallback text; otherwise one looked-up substring is replaced
        // before NumberFormatter formats the result.
        val formattedAmount = postingFloatRaw?.let { raw ->
            val amountStr = raw.replace(StringLookup.get(17360), StringLookup.get(17361))
            NumberFormatter.format(amountStr)
        } ?: fallback
        // Zero counts as positive, since signum of 0 passes >= 0, and a null amount is positive
        // too. BigDecimal throws NumberFormatException if the replaced text does not parse as a
        // number.
        val isPostingPositive = postingFloatRaw?.let { raw ->
            BigDecimal(raw.replace(StringLookup.get(17360), StringLookup.get(17361))).signum() >= 0
        } ?: true
        val label = fallbackLabel ?: fallback
        val data = TransactionDetailsHeaderInfo(
            postingDateStr,
            headline,
            formattedAmount,
            isPostingPositive,
            true,
            false,
            label
        )
        headerInfo = data
        showItems(postingDetailsItems, data)
    }

    private fun renderState(viewState: PostingDetailsState) {
        // Loading and error only touch the progress bar, plus a dialog for errors; success and
        // idle both end in showItems with a freshly built header.
        when (viewState) {
            is PostingDetailsState.ErrorState -> {
                binding.progressBar.visibility = View.GONE
                val error = viewState.error
                // The Notice carries the state's error into the dialog, which is shown without a
                // fragment tag.
                ContactDetailsDialog.newInstance(
                    Notice(StringLookup.get(17364), Notice.Action.ErrorAction(error))
                ).show(supportFragmentManager, null)
            }
            is PostingDetailsState.IdleState -> bindHeaderFromExtras()
            is PostingDetailsState.LoadingState -> binding.progressBar.visibility = View.VISIBLE
            is PostingDetailsState.SuccessState -> {
                binding.progressBar.visibility = View.GONE
                showDetails(viewState.response)
            }
        }
    }

    private fun showDetails(response: PostingDetailsResponse) = with(response) {
        // Cleared first so a repeated success replaces the previous rows instead of appending to
        // them.
        postingDetailsItems.clear()
        // Example: details (A, 1), ('', 2), (B, 3) become two rows, A holding 1 and 2 on separate
        // lines, and B holding 3. An unlabelled first detail has no row to join, and last() on the
        // empty list throws NoSuchElementException.
        recordDetails.forEach {
            if (it.label.isNotEmpty()) {
                postingDetailsItems.add(it)
            } else {
                // A detail without a label continues the value of the previous detail
                val lastDetails = postingDetailsItems.last()
                lastDetails.value = "${lastDetails.value}${System.lineSeparator()}${it.value}"
            }
        }

        // Unlike the extras path, the date, amount text and sign come from the response; only the
        // label still falls back.
        val data = with(response.headerDetails) {
            TransactionDetailsHeaderInfo(
                paymentDate,
                textToOwnAccountStatement,
                amountTxt,
                amount.signum() >= 0,
                true,
                false,
                fallbackLabel ?: StringLookup.get(17365)
            )
        }
        headerInfo = data
        showItems(postingDetailsItems, data)
    }

    private fun showItems(transactionDetailsItemsList: MutableList<TransactionDetailsPairInfo>,
                          headerInfo: TransactionDetailsHeaderInfo) {
        // The header goes first so the adapter sees it at position 0, followed by the rows in
        // order; each call sets a new adapter.
        val itemList = emptyList<Any>().toMutableList()
        itemList.add(headerInfo)
        itemList.addAll(transactionDetailsItemsList)
        binding.recyclerView.adapter = TransactionDetailsAdapter(this, itemList as ArrayList<Any>)
    }

    private fun setupToolbar() {
        // Toolbar navigation finishes the activity directly rather than going through
        // onOptionsItemSelected.
        binding.toolbar.setNavigationOnClickListener { finish() }
        setupToolbar(binding.toolbar)
    }

    private fun loadPostingDetails() {
        viewModel.mobileUser = mobileUser
        // With a reference and both dates present, both fetches are requested.
        paymentReference?.let { viewModel.fetchPostingDetails(it) }
        // The non-null assertions are needed because mutable properties do not smart-cast after
        // the null check.
        if (fromDate != null && toDate != null) viewModel.fetchPostingDetailsForAccount(fromDate!!, toDate!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the observer is registered, because renderState works on
        // its views.
        binding = ListScreenBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)


        viewModel =
            ViewModelProvider(this, ViewModelFactory(this)).get(PostingDetailsPresenter::class.java)

        viewModel.state.observe(this, Observer<Any?> { renderState(it as PostingDetailsState) })

        // Each read yields null when its key is absent.
        paymentReference = intent.getStringExtra(StringLookup.get(17373))
        fallbackLabel = intent.getStringExtra(StringLookup.get(17374))
        fromDate = intent.getStringExtra(StringLookup.get(17375))
        toDate = intent.getStringExtra(StringLookup.get(17376))
        textToOwnAccountStatement = intent.getStringExtra(StringLookup.get(17377))
        paymentDate = intent.getStringExtra(StringLookup.get(17378))
        amount = intent.getStringExtra(StringLookup.get(17379))

        loadPostingDetails()

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        setupToolbar()

        ViewSpacing.applyPaddings(
            binding.root,
            binding.toolbar,
            binding.recyclerView,
            binding.recyclerView,
            listOf(binding.toolbar)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home triggers back navigation and still falls through to the superclass handler.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /** The overview's way in: one booked posting of an account, with the header's values. */
    object IntentFactory {
        fun createIntentWithAmount(
            context: Context,
            accountName: String?,
            accountId: String,
            postingId: String,
            description: String,
            postingDate: String,
            amount: String
        ): Intent = Intent(context, PostingDetailsActivity::class.java).apply {
            // The keys onCreate reads: label, the posting and account the details are fetched
            // for, then the header's text, date and amount.
            putExtra(StringLookup.get(17374), accountName)
            // Read back in onCreate, postingId lands in fromDate and accountId in toDate, which
            // loadPostingDetails passes to fetchPostingDetailsForAccount; no paymentReference is
            // put, so that extra reads as null and fetchPostingDetails is skipped.
            putExtra(StringLookup.get(17375), postingId)
            putExtra(StringLookup.get(17376), accountId)
            putExtra(StringLookup.get(17377), description)
            putExtra(StringLookup.get(17378), postingDate)
            putExtra(StringLookup.get(17379), amount)
        }
    }
}
