/*
 * Adds a card to the device wallet through Google Pay's TapAndPayClient, with each step chosen by
 * the states a ProvisioningViewModel publishes. onCreate reads three required extras, starts
 * observing the view model and asks it to provision. An Idle state asks the client to create a
 * wallet, Success pushes the tokenization, and Failure shows an error dialog. The results of the
 * two client screens come back through onActivityResult, told apart by the two request codes: a
 * successful wallet creation triggers provisioning again, and a finished tokenization closes the
 * screen.
 */
package dk.weldabex.android.mb1.feature.card.provisioning.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dk.weldabex.android.mb1.feature.card.defaultwallet.ui.DefaultWalletActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.provisioning.Failure
import app.provisioning.Idle
import app.provisioning.ProvisionState
import app.provisioning.ProvisioningViewModel
import app.provisioning.Success
import app.result.ViewModelFactory
import com.google.android.gms.tapandpay.TapAndPayClient
import belnora.StringLookup

class PushProvisioningActivity : AppCompatActivity() {
    private lateinit var viewModel: ProvisioningViewModel

    /**
     * These fields are set only in onCreate, and only when all three extras are present; otherwise
     * the activity finishes before they or viewModel are assigned.
     */
    private lateinit var cardToken: String
    private lateinit var deviceId: String
    private lateinit var walletId: String

    private fun showError(viewState: Failure) {
        ContactDetailsDialog.newInstance(
            Notice(
                title = StringLookup.a(18092),
                content = Notice.Content.Error(viewState.cause),
                isError = true
            )
        ).show(supportFragmentManager, null)
    }

    private fun startProvisioning(viewState: Idle) {
        // The outcome arrives in onActivityResult under this request code; on RESULT_OK
        // provisioning runs again with the same three values, and on any other result the activity
        // finishes.
        provisioner().createWallet(this, PROVISION_REQUEST_CODE_OP_COPY_TOKENS)
    }

    private fun startWalletSetup(viewState: Success) {
        // Hands the view model's result to the client for tokenization; the activity finishes
        // whatever the outcome once that screen returns.
        provisioner().pushTokenize(this, viewState.result, PROVISION_REQUEST_CODE_POST_PROVISION_WALLET_SETUP)
    }

    private fun dispatchViewState(viewState: ProvisionState) {
        when (viewState) {
            is Failure -> showError(viewState)
            is Idle -> startProvisioning(viewState)
            is Success -> startWalletSetup(viewState)
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(
            this@PushProvisioningActivity,
            ViewModelFactory(this@PushProvisioningActivity)
        ).get(
            ProvisioningViewModel::class.java
        )
        // The activity is the lifecycle owner, so states are delivered only while it is started.
        viewModel.result.observe(this@PushProvisioningActivity) {
            dispatchViewState(it)
        }
    }

    private fun provisioner(): TapAndPayClient {
        return viewModel.tokenizer.provisioner
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            PROVISION_REQUEST_CODE_OP_COPY_TOKENS -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.provision(cardToken, walletId, deviceId)
                } else {
                    finish()
                }
            }
            PROVISION_REQUEST_CODE_POST_PROVISION_WALLET_SETUP -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only a successful setup opens the default-wallet screen; a cancelled or
                    // failed setup just closes this one.
                    startActivity(DefaultWalletActivity.newIntent(this))
                }

                finish()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(getIntent()) {
            // A missing extra finishes the activity, and return leaves onCreate before the view
            // model is created or provisioning starts.
            cardToken = getStringExtra(StringLookup.a(12954)) ?: run {
                finish()
                return
            }

            deviceId = getStringExtra(StringLookup.a(12955)) ?: run {
                finish()
                return
            }

            walletId = getStringExtra(StringLookup.a(12956)) ?: run {
                finish()
                return
            }
        }

        observeViewModel()
        viewModel.provision(cardToken, walletId, deviceId)
    }

    companion object PushProvisioningLauncher {
        /**
         * The two codes must differ so that onActivityResult can tell the wallet-creation result
         * from the tokenization result.
         */
        private const val PROVISION_REQUEST_CODE_OP_COPY_TOKENS = 135
        private const val PROVISION_REQUEST_CODE_POST_PROVISION_WALLET_SETUP = 246

        // The name the launch actions reach this launcher by.
        @JvmField
        val companion = this

        /**
         * The three extras use the same lookup keys that onCreate reads, so the keys on both sides
         * must stay in step.
         */
        fun newIntent(context: Context, cardToken: String, deviceId: String, walletId: String): Intent {
            return Intent(context, PushProvisioningActivity::class.java).apply {
                putExtra(StringLookup.a(12954), cardToken)
                putExtra(StringLookup.a(12955), deviceId)
                putExtra(StringLookup.a(12956), walletId)
            }
        }
    }
}
