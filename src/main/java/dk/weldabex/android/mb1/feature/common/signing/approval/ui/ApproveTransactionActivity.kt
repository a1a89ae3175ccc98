/*
 * Runs one transaction approval. The screen opens with a progress indicator, starts signing
 * through SigningActivity, collects the signing result, sends a confirmation request through
 * ConfirmTransactionViewModel, and then hands off to a result or verify screen. Control runs in a
 * loop through the view model's LiveData: onCreate and onActivityResult call view model methods,
 * and every state delivered comes back through handleState, which picks the activity method to
 * run. The validation data, enrollment data and flow type come from the intent, and the signing
 * parameters are held in mitidResponse until the confirm request is built. A recreated activity
 * does not start the flow again.
 */
package dk.weldabex.android.mb1.feature.common.signing.approval.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.deeplink.ParsedDeepLink
import dialog.DialogBuilder
import app.logging.AppLog
import app.notice.BaseActivity
import app.res.StringIds
import app.result.ViewModelFactory
import app.ui.binding.IncludedFrameBinding
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.feature.biometric.model.EnrollmentExtras
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity
import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ConfirmTransactionRequest
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ConfirmTransactionResponse
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.FlowType
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ResultType
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.ui.ResultActivity
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.ui.VerifyTransactionActivity
import result.ClosedState
import result.CompletedState
import result.ConfirmTransactionViewModel
import result.ConfirmedState
import result.ErrorState
import result.FailedState
import result.IdleState
import result.ProcessingState
import result.ResultState
import belnora.StringLookup

class ApproveTransactionActivity : BaseActivity() {
    private lateinit var binding: IncludedFrameBinding
    private lateinit var viewModel: ConfirmTransactionViewModel
    private lateinit var validationResponse: ValidationResponse
    private lateinit var flowType: FlowType
    /**
     * Null when the caller passed no enrollment data or a Parcelable of another type; in that case
     * the confirm request carries no enrollment fields or device id.
     */
    private var enrollmentExtras: EnrollmentExtras? = null
    /**
     * Parameters of the deep link that signing returns. Only a successful REQUEST_SIGN result sets
     * it, and buildConfirmRequest reads it, so it stays null until signing succeeds.
     */
    private var mitidResponse: Map<String, String>? = null
    /**
     * True when onCreate got a saved state bundle. It stops setUpViewModel from starting the flow
     * again and stops CompletedState from opening a second signing screen.
     */
    private var restored = false

    companion object {
        private val TAG: String = ApproveTransactionActivity::class.java.simpleName
        /**
         * Request code for the signing screen; onActivityResult treats any other request code as a
         * failure.
         */
        const val REQUEST_SIGN = 7

        /** The approval screen's intent, under the name the home screen starts it by. */
        @JvmStatic
        fun start(
            context: Context, flowType: FlowType, urlConfirmation: String,
            validationResponse: ValidationResponse, enrollmentExtras: EnrollmentExtras?
        ): Intent = createIntent(context, flowType, urlConfirmation, validationResponse, enrollmentExtras)

        /** The approval screen's intent, under the name the payment slip screen starts it by. */
        @JvmStatic
        fun newIntent(
            context: Context, flowType: FlowType, urlConfirmation: String,
            validationResponse: ValidationResponse, enrollmentExtras: EnrollmentExtras?
        ): Intent = createIntent(context, flowType, urlConfirmation, validationResponse, enrollmentExtras)

        /**
         * Builds the intent that both public names return. onCreate casts the validation response
         * and flow type extras without a null check, so callers must always supply them.
         */
        @JvmStatic
        fun createIntent(
            context: Context, flowType: FlowType, urlConfirmation: String,
            validationResponse: ValidationResponse, enrollmentExtras: EnrollmentExtras?
        ): Intent {
            return Intent(context, ApproveTransactionActivity::class.java).apply {
                // Extras are keyed by looked-up strings; onCreate reads them back under the same keys.
                putExtra(StringLookup.get(1862), urlConfirmation)
                putExtra(StringLookup.get(1863), validationResponse)
                putExtra(StringLookup.get(1864), enrollmentExtras)
                putExtra(StringLookup.get(1865), flowType)
            }
        }

        /**
         * Maps each ResultState subtype to one activity method. ClosedState leads to the confirm
         * call, IdleState shows progress, and ProcessingState, ConfirmedState, ErrorState and
         * FailedState each end the screen.
         */
        private fun handleState(activity: ApproveTransactionActivity, state: ResultState) {
            val stateName = state::class.java.simpleName
            Log.d(TAG, StringLookup.get(27101) + stateName)
            when (state) {
                is ProcessingState -> activity.finishCancelled()
                is ClosedState -> activity.confirmTransaction()
                // A recreated screen is given the state again while its signing is already open.
                is CompletedState -> if (!activity.restored) activity.launchSigning()
                is IdleState -> activity.showProgress()
                is ConfirmedState -> activity.handleConfirmed(state.response)
                is ErrorState -> activity.showError(state.error)
                is FailedState -> activity.showFailure()
            }
        }
    }

    /**
     * Ends the screen on an error state with result code 29, the same code every error path here
     * uses. It opens a result screen with the message DialogBuilder builds from the throwable,
     * also passing in the generic error string.
     */
    private fun showError(throwable: Throwable) {
        binding.panel.progress.visibility = View.INVISIBLE
        setResult(29)
        var m = DialogBuilder.buildErrorMessage(this, throwable, getString(StringIds.genericError))
        startActivity(ResultActivity.buildIntent(this, ResultType.ERROR, m))
        finish()
    }

    /**
     * Finishes after a confirmation. The TPP flow only returns RESULT_OK to the caller. Other
     * flows pick the next screen from the first non-empty response field, in the order tokenId,
     * confirmUrl, message. For example, a response with an empty tokenId and a set confirmUrl goes
     * to the verify screen with the URL, and a response with none of the three set shows the
     * generic error with code 29.
     */
    private fun handleConfirmed(r: ConfirmTransactionResponse?) {
        Log.d(TAG, StringLookup.get(27085))
        binding.panel.progress.visibility = View.INVISIBLE
        // Mark a successful approval
        logonUser.setLatestSuccesfulApprovalTimestamp()

        when (flowType) {
            FlowType.TPP -> {
                setResult(RESULT_OK)
                finish()
            }
            else -> {
                val response = r
                when {
                    response == null -> {
                        startActivity(ResultActivity.buildIntent(this, ResultType.ERROR, getString(StringIds.genericError)))
                        setResult(29)
                        finish()
                    }
                    !response.tokenId.isNullOrEmpty() -> {
                        val intent = Intent(this, VerifyTransactionActivity::class.java)
                        intent.putExtra(StringLookup.get(27088), response.tokenId)
                        setResult(RESULT_OK)
                        startActivity(intent)
                        finish()
                    }
                    !response.confirmUrl.isNullOrEmpty() -> {
                        val intent = Intent(this, VerifyTransactionActivity::class.java)
                        intent.putExtra(StringLookup.get(27089), response.confirmUrl)
                        // Let the verify screen reply to this activity's caller
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                        setResult(RESULT_OK)
                        startActivity(intent)
                        finish()
                    }
                    !response.message.isNullOrEmpty() -> {
                        startActivity(ResultActivity.buildIntent(this, ResultType.SUCCESS, response.message))
                        setResult(RESULT_OK)
                        finish()
                    }
                    else -> {
                        startActivity(ResultActivity.buildIntent(this, ResultType.ERROR, getString(StringIds.genericError)))
                        setResult(29)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Same ending as showError, but always with the generic error text, since no throwable is
     * given.
     */
    private fun showFailure() {
        binding.panel.progress.visibility = View.INVISIBLE
        setResult(29)
        startActivity(ResultActivity.buildIntent(this, ResultType.ERROR, getString(StringIds.genericError)))
        finish()
    }

    /**
     * The only place after onCreate that makes the progress indicator visible; every ending method
     * hides it again.
     */
    private fun showProgress() {
        binding.panel.progress.visibility = View.VISIBLE
    }


    /**
     * Runs on ProcessingState. The caller gets RESULT_CANCELED with an empty data intent rather
     * than none.
     */
    private fun finishCancelled() {
        Log.d(TAG, StringLookup.get(27092))
        binding.panel.progress.visibility = View.INVISIBLE
        setResult(RESULT_CANCELED, Intent())
        finish()
    }

    /**
     * Sends the confirm request to validationResponse.responseUrl, which must be non-null or the
     * !! throws NullPointerException. The request includes mitidResponse, which only a successful
     * signing result sets.
     */
    private fun confirmTransaction() {
        Log.d(TAG, StringLookup.get(27094))
        binding.panel.progress.visibility = View.INVISIBLE
        val url = validationResponse.responseUrl!!
        viewModel.confirmTransaction(url, request = buildConfirmRequest())
    }

    /**
     * Opens the signing screen at validationResponse.url, which must be non-null. The answer comes
     * back to onActivityResult under REQUEST_SIGN.
     */
    private fun launchSigning() {
        val url = validationResponse.url!!
        val intent = SigningActivity.createIntent(this, url)
        startActivityForResult(intent, REQUEST_SIGN)
    }

    /**
     * Copies the document, transaction id and id from the validation response and adds the signing
     * parameters. This method sets the enrollment fields and the device id only when enrollment
     * extras are present.
     */
    private fun buildConfirmRequest(): ConfirmTransactionRequest {
        val r = ConfirmTransactionRequest()
        r.htmlDocument = validationResponse.htmlDocument
        r.transactionId = validationResponse.transactionId

        val extras = enrollmentExtras
        if (extras != null) {
            // String(ByteArray) decodes appRandom with the platform default charset, which is
            // UTF-8 on Android.
            val secret = String(extras.appRandom)
            r.secretAppRandom = secret
            r.appInstanceId = extras.appInstanceId
            r.UTCTime = extras.clientUtcTime
            r.deviceId = logonUser.deviceId
        }
        r.id = validationResponse.id
        r.mitidResponse = mitidResponse
        return r
    }

    /**
     * Gets the view model through ViewModelProvider, so a recreated activity after a configuration
     * change receives the same instance and its last state. The observer routes each value to
     * handleState.
     */
    private fun setUpViewModel() {
        val owner = this
        val f = ViewModelFactory(this)
        viewModel = ViewModelProvider(owner = this, factory = f).get(ConfirmTransactionViewModel::class.java)
        // Values are cast to ResultState, so any other type posted to the state throws
        // ClassCastException here.
        val callback = { value: Any? -> handleState(this, value as ResultState) }
        viewModel.state.observe(owner, FunctionObserver(callback))
        // Starts the flow: the resulting state launches signing, so the signing screen opens as
        // soon as the activity is first created.
        if (!restored) {
            viewModel.complete()
        }
    }

    /**
     * Turns the signing result into a view model call. It calls close() when the result carries a
     * parsed deep link and process() on RESULT_CANCELED. It calls fail() for a missing link, any
     * other result code or any other request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Switch based on request code
        // Unknown requests == failure
        when (requestCode) {
            REQUEST_SIGN -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // Reads the deep link the signing screen returns; its parameters become
                        // mitidResponse for the confirm request.
                        val parsed = data?.getParcelableExtra<ParsedDeepLink>(
                            StringLookup.get(16718)
                        )
                        if (parsed != null) {
                            mitidResponse = parsed.parameters
                            viewModel.close()
                        } else {
                            // Opps, something went wrong in receiving the request
                            // Revert back to error status
                            viewModel.fail()
                        }
                    }
                    RESULT_CANCELED -> {
                        AppLog.logDebug(TAG, StringLookup.get(27103))
                        viewModel.process()
                    }
                    else -> {
                        // Opps, something went wrong in receiving the request
                        // Revert back to error status
                        viewModel.fail()
                    }
                }
            }
            else -> {
                // Opps, something went wrong in receiving the request
                // Revert back to error status
                viewModel.fail()
            }
        }
    }

    /**
     * Leaves without confirming; the TPP caller gets result code 29 and other callers get
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        when (flowType) {
            FlowType.TPP -> setResult(29)
            else -> setResult(RESULT_CANCELED)
        }
        finish()
    }


    /**
     * The order of steps matters here. The binding must exist before any state handler touches the
     * progress view. validationResponse, flowType and restored must be set before setUpViewModel,
     * which reads restored and registers handlers that read the others.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.logDebug(TAG, StringLookup.get(27106))
        binding = IncludedFrameBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.panel.progress.visibility = View.VISIBLE
        // A missing or wrongly typed extra makes this cast throw.
        validationResponse = intent.getSerializableExtra(StringLookup.get(1863)) as ValidationResponse
        // as? yields null when the extra is absent or is not EnrollmentExtras.
        enrollmentExtras = intent.getParcelableExtra<Parcelable>(StringLookup.get(1864)) as? EnrollmentExtras
        flowType = intent.getSerializableExtra(StringLookup.get(1865)) as FlowType
        // Any non-null bundle counts as a recreation, including one restored after the process was
        // killed.
        restored = savedInstanceState != null

        setUpViewModel()
        MobilbankUtils.secureWindow(window)
    }
}

/**
 * [ConfirmTransactionViewModel.confirmTransaction] in the form the approval screen calls it, with
 * the request named (Kotlin names no arguments of a Java method).
 */
private fun ConfirmTransactionViewModel.confirmTransaction(url: String, request: ConfirmTransactionRequest) =
    confirmTransaction(url, request)
