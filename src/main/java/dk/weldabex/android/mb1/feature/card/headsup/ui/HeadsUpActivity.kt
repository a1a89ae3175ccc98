/*
 * Shows a scrolling form whose three buttons report taps to HeadsUpViewModel, then reacts to the
 * events it emits by opening the next screen, closing, or showing an info notice. onCreate must
 * inflate the binding, create the view model and wire the buttons before load() runs, since all of
 * them use these lateinit fields. A feature flag picks which activity counts as the next screen,
 * and this one finishes once it is started.
 */
package dk.weldabex.android.mb1.feature.card.headsup.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import binding.ScrollFormBinding

import app.core.FeatureFlags
import app.core.ViewSpacing

import dk.weldabex.android.mb1.feature.card.gartara.ui.GartaRaActivity
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaActivity

import app.viewstate.ContentState as CloseEvent
import app.viewstate.HeadsUpViewModel
import app.viewstate.LoadingState as OpenNextEvent
import app.viewstate.EmptyState as ShowInfoEvent

import app.model.ExchangeParams

import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice

import app.res.StringIds

import app.result.ViewModelFactory

import belnora.StringLookup

class HeadsUpActivity : BaseActivity() {

    private lateinit var viewModel: HeadsUpViewModel
    private lateinit var binding: ScrollFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollFormBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Any fragment result delivered under this key closes the screen
        supportFragmentManager.setFragmentResultListener(
            StringLookup.resolveString(24381), this
        ) { _, _ ->
            finish()
        }

        // Order matters: viewModel is lateinit, so the click handlers and load() below need
        // setupViewModel to have run first.
        setupViewModel()
        setupClickListeners()
        viewModel.load()
        ViewSpacing.applyPaddings(binding.root, binding.messageText, binding.formContainer, binding.scrollView, listOf(binding.formContainer))
    }

    private fun setupViewModel() {
        // The factory is only used when this activity's store has no HeadsUpViewModel yet, so the
        // same instance survives configuration changes.
        viewModel = ViewModelProvider(this, ViewModelFactory(this))[HeadsUpViewModel::class.java]
        // Observed with this activity's lifecycle. The when has no else branch, so any other event
        // type is ignored.
        viewModel.events.observe(this) { event ->
            when (event) {
                is OpenNextEvent -> openNextScreen()
                is CloseEvent -> closeScreen()
                is ShowInfoEvent -> showInfoSheet()
            }
        }
    }

    private fun setupClickListeners() {
        binding.primaryButton.setOnClickListener { viewModel.primaryClicked() }
        // The mapping is not one-to-one by name: submitButton calls secondaryClicked and
        // secondaryButton calls tertiaryClicked.
        binding.submitButton.setOnClickListener { viewModel.secondaryClicked() }
        binding.secondaryButton.setOnClickListener { viewModel.tertiaryClicked() }
    }

    private fun openNextScreen() {
        launchStartScreen()
    }

    private fun closeScreen() {
        finish()
    }

    private fun showInfoSheet() {
        // The notice is built with dismissible false and shown with a null fragment tag.
        ContactDetailsDialog.factory.newInstance(
            Notice(
                title = StringLookup.resolveString(24376),
                badge = Notice.Badge(getString(StringIds.infoBadgeLabel)),
                action = Notice.Action.LabelAction(getString(StringIds.infoActionLabel)),
                dismissible = false,
            )
        ).show(supportFragmentManager, null)
    }

    private fun launchStartScreen() {
        // FeatureFlags is built on each call, so the flag is read at the moment the next screen
        // opens.
        if (FeatureFlags(this).isCardsMfeEnabled()) {
            startActivity(
                ZalneRiaActivity.createIntent(
                    this,
                    ExchangeParams(
                        initURL = StringLookup.resolveString(24377),
                        origin = StringLookup.resolveString(24378),
                    )
                )
            )
        } else {
            startActivity(Intent(this, GartaRaActivity::class.java))
        }
        // Runs on both branches, so Back from the next screen does not return here.
        finish()
    }

    companion object {
        /**
         * The intent carries no extras; this screen loads its own state through the view model.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, HeadsUpActivity::class.java)
        }

        // The name the home screen opens this one by.
        fun newInstance(context: Context): Intent = createIntent(context)
    }
}
