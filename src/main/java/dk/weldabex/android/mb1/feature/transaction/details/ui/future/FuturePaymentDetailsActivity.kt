/*
 * Shows the details of one scheduled payment and lets the user delete it through a signing step.
 * onCreate reads the payment id and account text from the launching intent, observes the
 * presenter's state and asks it to load the details. renderState toggles the progress bar and
 * either shows an error dialog or passes the response to showResponse, which stores it, decides
 * whether the delete button is visible and builds the list rows with the header first. A button
 * click runs deletePayment, whose task returns an intent that is started for signing;
 * onActivityResult then closes with RESULT_OK on success or shows the returned error. The
 * disposables container is recreated in onStart and disposed in onStop, so delete tasks only live
 * while the screen is started.
 */
package dk.weldabex.android.mb1.feature.transaction.details.ui.future

import app.transaction.TransactionDetailsAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import clicks.onClick
import app.ui.binding.ListActionBinding
import net.quanerel.DeepLinkDefaults
import deletion.DeleteFuturePaymentTask
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity
import dk.weldabex.android.mb1.feature.transaction.common.model.FuturePaymentDetailsResponse
import dk.weldabex.android.mb1.feature.transaction.details.model.DeleteFuturePaymentRequest
import dk.weldabex.android.mb1.feature.transaction.details.model.TransactionDetailsHeaderInfo
import dk.weldabex.android.mb1.feature.transaction.details.model.TransactionDetailsPairInfo
import app.logging.AppLog
import callback.RequestCallback
import app.rx.disposables.DisposableContainer
import core.InsetsHelper as ViewSpacing
import belnora.StringLookup
import app.result.ViewModelFactory

open class FuturePaymentDetailsActivity : BaseActivity() {

    private lateinit var viewModel: FuturePaymentDetailsPresenter
    /**
     * Last loaded details. It stays null until a SuccessState arrives, and deletePayment refuses
     * to run while it is null.
     */
    private var response: FuturePaymentDetailsResponse? = null
    private lateinit var binding: ListActionBinding
    /**
     * Overwritten in onCreate by the extra from the launching intent before the load is requested.
     */
    private var transactionId = StringLookup.resolveString(8438)
    /**
     * Optional account text from the intent. When it is absent, the header falls back to a
     * looked-up string.
     */
    private var ownAccountText: String? = null
    /**
     * Rows collected by showResponse. A label-less record appends to the last row here, so row
     * order follows recordDetails.
     */
    private val detailItems: MutableList<TransactionDetailsPairInfo> = ArrayList()
    private lateinit var headerInfo: TransactionDetailsHeaderInfo
    /**
     * Holds the subscriptions of running delete tasks. It is a var because onStart replaces it
     * after onStop has disposed the previous one.
     */
    private var disposables = DisposableContainer()

    private fun renderState(viewState: FuturePaymentDetailsState) {
        // Only LoadingState shows the progress bar. Both other states hide it before reporting, so
        // no spinner is left after a result.
        when (viewState) {
            is FuturePaymentDetailsState.LoadingState -> {
                binding.progress.visibility = View.VISIBLE
            }
            is FuturePaymentDetailsState.ErrorState -> {
                binding.progress.visibility = View.GONE
                // A load failure is reported in a dialog carrying the error, and the screen stays
                // open.
                ContactDetailsDialog.factory.newInstance(
                    Notice(
                        StringLookup.resolveString(8441),
                        Notice.Action.ErrorAction(viewState.error)
                    )
                ).show(supportFragmentManager, null)
            }
            is FuturePaymentDetailsState.SuccessState -> {
                binding.progress.visibility = View.GONE
                showResponse(viewState.response)
            }
        }
    }

    private fun deletePayment() {
        // The local copy lets the null check smart-cast, since the field is a mutable property.
        val response = response
        if (response == null) {
            AppLog.logError(TAG, StringLookup.resolveString(8443))
            return
        }
        // A disabled button means a delete is already running, so the click is dropped. Disabling
        // it next blocks repeated taps until the callback re-enables it.
        if (!binding.button.isEnabled) {
            return
        }
        binding.button.isEnabled = false
        val param = response.paramDelete
        AppLog.logDebug(TAG, StringLookup.resolveString(8445) + param)
        val url = response.urlDelete
        AppLog.logDebug(TAG, StringLookup.resolveString(8446) + url)

        // The request bundles the delete URL and parameter with a SigningActivity intent and a
        // deep link, and the task answers with the intent to start.
        val payload = DeleteFuturePaymentRequest(
            response.urlDelete,
            response.paramDelete,
            SigningActivity.intents.getIntent(this),
            DeepLinkDefaults.getDeepLink()
        )
        showLoading()

        // Adding the task to disposables ties it to the started period, so onStop disposes it.
        disposables.add(DeleteFuturePaymentTask(this, payload).execute(object : RequestCallback<Any?>() {
            fun handleSuccess(intent: Intent) {
                hideLoading()
                binding.button.isEnabled = true
                // The request code lets onActivityResult recognise the signing result.
                startActivityForResult(intent, FUTURE_PAYMENT_REQUEST_CODE)
            }

            override fun onSuccess(next: Any?) {
                // Success must carry an Intent; the cast throws for any other value.
                handleSuccess(next as Intent)
            }

            // Both callback paths re-enable the button so the user can retry.
            override fun onError(e: Throwable) {
                hideLoading()
                binding.button.isEnabled = true
                ContactDetailsDialog.factory.newInstance(
                    Notice(
                        StringLookup.resolveString(20468),
                        Notice.Action.ErrorAction(e))
                ).show(supportFragmentManager, null)
                AppLog.logDebug(TAG, StringLookup.resolveString(20469) + e.message)
            }
        }))
    }

    private fun showResponse(response: FuturePaymentDetailsResponse) {
        this.response = response
        // The delete button appears only when both the delete parameter and the URL are non-empty.
        // For example, a URL with an empty parameter hides it.
        val showButton = isNullOrEmpty(response.paramDelete).not() && isNullOrEmpty(
            response.urlDelete
        ).not()
        binding.button.visibility = if (showButton) View.VISIBLE else View.GONE
        AppLog.logDebug(TAG, StringLookup.resolveString(8448) + response.paramDelete)
        AppLog.logDebug(TAG, StringLookup.resolveString(8449) + response.urlDelete)

        // Example: records (A, x), (B, y), ("", z) yield two rows, A = x and B = y followed by a
        // line separator and z.
        response.recordDetails.forEach { info ->
            if (info.label.isNotEmpty()) {
                detailItems.add(
                    TransactionDetailsPairInfo(
                        label = info.label,
                        value = info.value,
                        valueType = info.valueType.toString()
                    )
                )
            } else {
                // a record without a label continues the value of the previous one
                detailItems.last().also {
                    // last() needs a labelled row before it, so a first record without a label
                    // throws NoSuchElementException.
                    it.value += System.lineSeparator() + info.value
                }
            }
        }
        // A missing headerDetails makes the non-null assertion throw. The amount flag is true for
        // zero and above, so 0 gives true and -5 gives false.
        headerInfo = response.headerDetails?.run {
            TransactionDetailsHeaderInfo(
                paymentDate,
                textToOwnAccountStatement,
                amountTxt,
                amount.signum() >= 0,
                false,
                false,
                ownAccountText ?: StringLookup.resolveString(8450)
            )
        }!!

        showDetails(detailItems, headerInfo)
    }

    private fun showDetails(details: List<TransactionDetailsPairInfo>, header: TransactionDetailsHeaderInfo) {
        // The header sits at position 0, followed by the detail rows in order, so the adapter
        // receives one mixed list.
        val items = ArrayList<Any>().apply { add(header) }.apply { addAll(details) }
        val adapter =
            TransactionDetailsAdapter(
                this,
                items
            )
        // Each call installs a new adapter rather than updating the existing one.
        binding.recycler.adapter = adapter
    }

    private fun setupToolbar() {
        // Back navigation closes the screen without setting a result.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        tintToolbar(binding.toolbar)
        tintToolbar(binding.toolbar)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppLog.logDebug(TAG, StringLookup.resolveString(8455))
        // Only results for FUTURE_PAYMENT_REQUEST_CODE are handled; any other request code is
        // ignored.
        when (requestCode) {
            FUTURE_PAYMENT_REQUEST_CODE -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // A successful signing records the approval time, then reports RESULT_OK
                        // to the starting screen and closes this one.
                        mobileUser.setLatestSuccesfulApprovalTimestamp()
                        setResult(RESULT_OK)
                        finish()
                    }
                    // A cancel keeps the screen open, and a dialog appears only if the data
                    // carries a Throwable under the error key.
                    RESULT_CANCELED -> {
                        AppLog.logDebug(TAG, StringLookup.resolveString(8460))
                        if (data?.getSerializableExtra(StringLookup.resolveString(8457)) != null) {
                            ContactDetailsDialog.factory.newInstance(
                                Notice(
                                    StringLookup.resolveString(8461),
                                    Notice.Action.ErrorAction(
                                        data.getSerializableExtra(StringLookup.resolveString(8457)) as Throwable
                                    ))
                            ).show(supportFragmentManager, null)
                        }
                    }
                    // signing ended with an error passed back in the result data
                    29 -> {
                        AppLog.logDebug(TAG, StringLookup.resolveString(8458))
                        // A dialog is shown only when the result data carries the error extra.
                        if (data?.getSerializableExtra(StringLookup.resolveString(8457)) != null) {
                            ContactDetailsDialog.factory.newInstance(
                                Notice(
                                    StringLookup.resolveString(8459),
                                    action = Notice.Action.ErrorAction(
                                        (data.getSerializableExtra(StringLookup.resolveString(8457)) as Throwable)))
                            ).show(supportFragmentManager, null)
                        }
                    }
                    else -> {
                        // Any other result code sets RESULT_CANCELED but leaves the screen open.
                        setResult(RESULT_CANCELED)
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = FuturePaymentDetailsActivity::class.java.simpleName

        /** The intents the account overview opens this screen with. */
        val intentFactory = IntentFactory
        /**
         * Passed with the signing intent and matched again in onActivityResult.
         */
        private const val FUTURE_PAYMENT_REQUEST_CODE = 2

        protected fun isNullOrEmpty(value: String?): Boolean {
            return value.isNullOrEmpty()
        }

        /**
         * Builds the launch intent with the transaction id and account text as extras. JvmStatic
         * exposes it as a static method to Java callers.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            transactionId: String?,
            ownAccountText: String
        ): Intent =
            Intent(context, FuturePaymentDetailsActivity::class.java).apply {
                putExtra(StringLookup.resolveString(20441), transactionId)
                putExtra(StringLookup.resolveString(20442), ownAccountText)
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListActionBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The factory supplies the presenter's construction, and ViewModelProvider keeps one
        // presenter per activity scope.
        viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(FuturePaymentDetailsPresenter::class.java)
        // The cast assumes every emitted state is a FuturePaymentDetailsState.
        viewModel.getState().observe(this) { renderState(it as FuturePaymentDetailsState) }

        // The id extra is required, so a missing one throws here before any loading starts.
        transactionId = intent.getStringExtra(StringLookup.resolveString(8465))!!
        ownAccountText = intent.getStringExtra(StringLookup.resolveString(8466))

        binding.recycler.layoutManager = LinearLayoutManager(this)

        binding.button.onClick { deletePayment() }

        setupToolbar()

        // Loading is requested after the observer is attached, so its states reach renderState.
        viewModel.loadDetails(transactionId)

        ViewSpacing.applyPaddings(
            binding.root,
            binding.toolbar,
            binding.frame,
            binding.recycler,
            listOf(binding.toolbar, binding.frame),
        )
    }

    override fun onStart() {
        // A fresh container is created on each start because the previous one was disposed in
        // onStop. The button is re-enabled in case stopping cut off a running delete.
        disposables = DisposableContainer()
        binding.button.isEnabled = true
        super.onStart()
    }

    override fun onStop() {
        disposables.dispose()
        super.onStop()
    }


    /** The overview's way in: the account's text first, then the payment's detail id. */
    object IntentFactory {
        /**
         * Reorders the arguments into the companion's createIntent and turns a null account text
         * into an empty string.
         */
        fun createIntent(context: Context, ownAccountText: String?, transactionId: String): Intent =
            FuturePaymentDetailsActivity.createIntent(context, transactionId, ownAccountText.orEmpty())
    }
}
