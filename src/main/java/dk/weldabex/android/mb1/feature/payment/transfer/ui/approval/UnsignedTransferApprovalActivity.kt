package dk.weldabex.android.mb1.feature.payment.transfer.ui.approval

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ViewSpacing
import app.core.hide
import app.core.show
import app.details.TransferDetailsAdapter
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.res.StringIds
import app.result.ViewModelFactory
import app.ui.binding.ButtonListBinding
import app.ui.clicks.setDebouncedOnClickListener
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ResultType
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.ui.ResultActivity
import dk.weldabex.android.mb1.feature.payment.transfer.model.ValidateUnsignedTransferResponse
import belnora.StringLookup

/**
 * Activity for verifying and approving unsigned money transfers through the ApprovalViewModel.
 * Verification takes place during on-resume state.
 */
class UnsignedTransferApprovalActivity : BaseActivity() {
    /**
     * Initialised only after the privilege check passes. If the user lacks the privilege, onCreate
     * returns before this is set.
     */
    private lateinit var binding: ButtonListBinding

    private var transferDetails: List<TransferDetails>? = null

    private lateinit var viewModel: ApprovalViewModel

    private var response: ValidateUnsignedTransferResponse? = null

    companion object {
        fun createIntent(
            context: Context?,
            response: ValidateUnsignedTransferResponse
        ): Intent {
            val intent = Intent()
            // Throws NullPointerException when context is null, so callers must pass a non-null
            // Context.
            intent.setClass(context!!, UnsignedTransferApprovalActivity::class.java)
            intent.putExtra(StringLookup.get(4623), response)
            // Keeps this approval screen out of the recent-apps list.
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            return intent
        }
    }

    /**
     * Returns the error of a failed transfer approval to the caller and closes the screen
     */
    private fun finishWithResult(viewState: ApprovalState.FailedState) {
        val result = Intent()
        result.putExtra(StringLookup.get(18286), viewState.error)
        // Result code 29 reports a failed approval to the caller
        setResult(29, result)
        finish()
    }

    /**
     * Handles displaying of a successful approval state.
     */
    private fun showResult(viewState: ApprovalState.SuccessState) {
        // Store the timestamp for the latest successful approval
        mobileUser.setLatestSuccesfulApprovalTimestamp()

        // A blank or missing server message counts as a failure. The caller gets result code 29,
        // as with FailedState, and an error result screen opens.
        if (viewState.response.message.isNullOrBlank()) {
            setResult(29)
            startActivity(
                ResultActivity.createIntent(
                    this,
                    type = ResultType.ERROR,
                    message = getString(StringIds.approvalFailedMessage)
                )
            )
        } else {
            // Only a non-blank message leads to RESULT_OK and a success result screen.
            setResult(Activity.RESULT_OK)
            startActivity(
                ResultActivity.createIntent(
                    this,
                    type = ResultType.SUCCESS,
                    message = viewState.response.message
                )
            )
        }

        // Close the activity
        finish()
    }

    /**
     * Evaluates if an authorization dialog should be shown and displays it if needed.
     *
     * @return Returns true if dialog was displayed, otherwise false indicating flow can continue
     */
    private fun showAuthDialogIfNeeded(): Boolean {
        // Check to see if the user has priviledges for handling unsigned transfer approvals
        if (MobilbankUtils.hasPrivilege(this, 3)) {
            return false
        }

        // Show an authorization dialog as the user does not have access to this activity
        ContactDetailsDialog.newInstance(
            Notice(
                StringLookup.get(18288),
                Notice.Action.LabelAction(getString(StringIds.userHasNoAccessToActivity))
            )
        ).show(supportFragmentManager, null)

        return true
    }

    private fun finishActivity(view: View) {
        finish()
    }

    /**
     * Invokes verification in the view-model when the on-resume method is invoked
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume once the view-model is set up, not only the first. Returning from
        // another screen or dialog triggers verification again.
        if (::viewModel.isInitialized) {
            viewModel.verify()
        }
    }

    /**
     * Invokes approval submission in the view-model
     */
    private fun onApproveClicked(view: View) {
        viewModel.submit()
    }

    /**
     * Setup the transfer list for displaying the actual transfer details to the user.
     */
    private fun setupTransferList() {
        // Throws IllegalStateException if the intent carried no response extra. The list cannot be
        // built without it.
        with(checkNotNull(response)) {
            this@UnsignedTransferApprovalActivity.transferDetails = this.transferDetails
        }

        val adapter = TransferDetailsAdapter()
        adapter.submitList(transferDetails)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Setup the ApprovalViewModel and handle its state
     */
    private fun setupViewModel() {
        // ViewModelProvider returns the same instance across configuration changes, so
        // verification state survives rotation.
        viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(ApprovalViewModel::class.java)

        // Validation is only handed to the view-model when the extra is present.
        response?.let { response ->
            viewModel.setValidation(response)
        }

        // The observer is bound to this activity's lifecycle. States arrive only while it is at
        // least started.
        viewModel.state.observe(this) { value ->
            val viewState = value as ApprovalState

            handleViewState(viewState)
        }
    }

    private fun handleViewState(viewState: ApprovalState) {
        when (viewState) {
            is ApprovalState.LoadingState -> {
                binding.progressBar.show()
            }
            is ApprovalState.InitialState -> {
                binding.progressBar.hide()
            }
            is ApprovalState.FailedState -> {
                finishWithResult(viewState)
            }
            is ApprovalState.SuccessState -> {
                showResult(viewState)
            }
            is ApprovalState.IdleState -> {
                // This is the end of this active flow, so time to return back
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the dialog is shown, layout, view-model and list setup are all skipped.
        if (showAuthDialogIfNeeded()) {
            return
        }

        binding = ButtonListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Setup toolbar buttons
        binding.toolbar.setNavigationOnClickListener { finishActivity(it) }
        tintToolbar(binding.toolbar)

        // Setup static input values from intent extra
        this.response = intent.getParcelableExtra(StringLookup.get(4623))

        // The view-model must receive the response before its state is observed and before
        // verification runs in onResume.
        setupViewModel()

        setupTransferList()

        // Setup button click listeners
        binding.actionButton.setDebouncedOnClickListener { onApproveClicked(it) }

        ViewSpacing.applyPaddings(
            binding.root,
            binding.toolbar,
            binding.frameContainer,
            binding.linearContainer,
            listOf(binding.toolbar, binding.frameContainer)
        )
    }

}
