/*
 * Shows a dialog whose content depends on which wallet is the device default. A WalletViewModel
 * publishes WalletState values, and handleEvent maps them to the UI. OpenWallet launches its
 * intent for a result, OtherDefaultWallet shows the wallet options, GoogleDefaultWallet and
 * NoDefaultWallet hide them, and Idle closes the screen. Button clicks call back into the view
 * model. Both onResume and the return from the launched activity call updateDefaultWallet, so the
 * shown state is queried again.
 */
package dk.weldabex.android.mb1.feature.card.defaultwallet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.notice.BaseActivity
import clicks.setDebouncedOnClickListener
import app.ui.binding.DialogBinding
import app.core.ViewSpacing
import app.result.ViewModelFactory
import app.wallet.ui.GoogleDefaultWallet
import app.wallet.ui.Idle
import app.wallet.ui.NoDefaultWallet
import app.wallet.ui.OpenWallet
import app.wallet.ui.OtherDefaultWallet
import app.wallet.ui.WalletState
import app.wallet.ui.WalletViewModel

class DefaultWalletActivity : BaseActivity() {

    /**
     * Set in setupViewModel during onCreate, and reading it earlier throws.
     */
    private lateinit var viewModel: WalletViewModel
    private lateinit var binding: DialogBinding

    private fun launchForResult(intent: Intent) {
        startActivityForResult(intent, START_ACTIVITY_REQUEST_CODE)
    }

    private fun setupViewModel() {
        // ViewModelProvider hands back the same WalletViewModel across configuration changes of
        // this activity, so the observed state survives rotation.
        viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(WalletViewModel::class.java)
        viewModel.state.observe(this, Observer(::handleEvent))
    }

    private fun handleEvent(flowState: WalletState) {
        when(flowState) {
            is OpenWallet -> launchForResult(flowState.intent)
            is OtherDefaultWallet -> showWalletOptions()
            is GoogleDefaultWallet -> hideWalletOptions()
            is NoDefaultWallet -> hideWalletOptions()
            is Idle -> finish()
        }
    }

    private fun setupButtons() {
        // The footerButton opens the wallet, the primaryButton clears the state and the
        // secondaryButton dismisses, so the handler names follow a different order than the view
        // names.
        binding.footerButton.setDebouncedOnClickListener(::onPrimaryButtonClick)
        binding.primaryButton.setDebouncedOnClickListener(::onSecondaryButtonClick)
        binding.secondaryButton.setDebouncedOnClickListener(::onTertiaryButtonClick)
    }

    private fun onPrimaryButtonClick(view: View) {
        viewModel.openWallet()
    }

    private fun onSecondaryButtonClick(view: View) {
        viewModel.clearState()
    }

    private fun onTertiaryButtonClick(view: View) {
        viewModel.dismiss()
    }

    private fun showWalletOptions() {
        // The two visibility helpers are exact opposites: this one hides the secondary button and
        // shows the other four views.
        binding.secondaryButton.visibility = View.GONE
        binding.footerButton.visibility = View.VISIBLE
        binding.primaryButton.visibility = View.VISIBLE
        binding.footerView.visibility = View.VISIBLE
        binding.bodyView.visibility = View.VISIBLE
    }

    private fun hideWalletOptions() {
        binding.secondaryButton.visibility = View.VISIBLE
        binding.footerButton.visibility = View.GONE
        binding.primaryButton.visibility = View.GONE
        binding.footerView.visibility = View.GONE
        binding.bodyView.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result for this request code triggers a refresh, whatever its resultCode or data.
        when(requestCode) {
            START_ACTIVITY_REQUEST_CODE -> {
                viewModel.updateDefaultWallet()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is assigned before the view model and buttons are set up, because both the
        // state handler and setupButtons read it.
        binding = DialogBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupViewModel()
        setupButtons()

        ViewSpacing.applyPaddings(
            binding.root,
            binding.scrollView,
            binding.contentLayout,
            binding.scrollView,
            listOf(binding.contentLayout)
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the state is queried again after any return to the screen,
        // not only after the launched activity.
        viewModel.updateDefaultWallet()
    }

    companion object {
        private const val START_ACTIVITY_REQUEST_CODE: Int = 666

        fun createIntent(
            context: Context
        ): Intent {
            // The intent carries no extras, since the activity reads all its state from the view
            // model.
            return Intent(context, DefaultWalletActivity::class.java)
        }

        // The name the provisioning screen opens this one by.
        fun newIntent(context: Context): Intent = createIntent(context)
    }
}
