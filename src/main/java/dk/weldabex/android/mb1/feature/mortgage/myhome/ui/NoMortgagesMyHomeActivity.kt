/*
 * Shows a consent screen: it takes consent data from the launching intent, fills an info panel
 * with its texts and lets a view model drive every consent action. onCreate binds the data, builds
 * the layout and toolbar, then creates the view model, observes its state and passes it the
 * current data through acceptConsent. Each state that reaches handleViewState toggles the progress
 * bar and then opens a dialog, opens a link or rebinds the panel with fresh consent data. The
 * stored consentData also decides whether the options menu appears, so each rebind invalidates the
 * menu. Dialog callbacks and the ScreenActions methods all call back into the view model.
 */
package dk.weldabex.android.mb1.feature.mortgage.myhome.ui

import dk.weldabex.android.mb1.R

import app.notice.BaseActivity

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.common.events.ConsentDialog
import app.common.events.ScreenActions
import app.common.events.WithdrawConsentDialog

import app.core.IntentUtils
import app.core.InsetPaddings as ViewSpacing

import app.result.ViewModelFactory

import app.ui.binding.ToolbarFrameBinding

import app.rx.disposables.DisposableContainer

import dialog.DialogBuilder

import belnora.StringLookup

class NoMortgagesMyHomeActivity : BaseActivity(), ScreenActions {

    private lateinit var viewModel: dk.weldabex.android.mb1.feature.mortgage.myhome.ui.MyHomeConsentViewModel
    private lateinit var binding: ToolbarFrameBinding
    /**
     * Holds the latest consent data. onCreate sets it first, and each Accepted or OpenUrl state
     * replaces it, so the withdraw menu item and the menu-visibility checks read the newest value.
     */
    private lateinit var consentData: dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeConsentData
    private lateinit var disposables: DisposableContainer

    private fun showInfoDialog(viewState: dk.weldabex.android.mb1.feature.mortgage.myhome.ui.MyHomeState.Failed) {
        DialogBuilder.newErrorInstance(this, viewState.error, true).show(supportFragmentManager, null)
    }

    /**
     * The instance is stored in the field before the observer is attached, because dialog
     * callbacks and the ScreenActions methods read viewModel.
     */
    private fun setUpViewModel() = ViewModelProvider(this, ViewModelFactory(this)).get(dk.weldabex.android.mb1.feature.mortgage.myhome.ui.MyHomeConsentViewModel::class.java).also {
        viewModel = it
    }.let {
        with(it.state) {
            // Observing with the activity as lifecycle owner means states are delivered only while
            // the activity is active, and observation stops when it is destroyed.
            observe(this@NoMortgagesMyHomeActivity, Observer { viewState -> handleViewState(viewState) })
        }
        // Runs after observe so the screen receives the states this call triggers.
        it.acceptConsent(consentData)
    }

    private fun handleViewState(viewState: dk.weldabex.android.mb1.feature.mortgage.myhome.ui.MyHomeState) = with(viewState) {
        val isLoading = this is dk.weldabex.android.mb1.feature.mortgage.myhome.ui.MyHomeState.Loading
        // The progress bar shows only in the Loading state. Every other state hides it and then
        // takes one branch of the when below.
        binding.progressBar.setVisibility(if (isLoading) android.view.View.VISIBLE else android.view.View.GONE)
        if (!isLoading) {
            when (this) {
                is dk.weldabex.android.mb1.feature.mortgage.myhome.ui.MyHomeState.Rejected -> showPrimaryDialog(this)
                is dk.weldabex.android.mb1.feature.mortgage.myhome.ui.MyHomeState.Idle -> showConfirmDialog()
                is dk.weldabex.android.mb1.feature.mortgage.myhome.ui.MyHomeState.Failed -> showInfoDialog(this)
                is dk.weldabex.android.mb1.feature.mortgage.myhome.ui.MyHomeState.Pending -> showSecondaryDialog(this)
                is dk.weldabex.android.mb1.feature.mortgage.myhome.ui.MyHomeState.OpenUrl -> {
                    // The panel and stored data are rebound before the link opens, so the screen
                    // already shows the new consent when the user returns.
                    bindConsentData(consent)
                    showMessage(this)
                }
                is dk.weldabex.android.mb1.feature.mortgage.myhome.ui.MyHomeState.Accepted -> bindConsentData(consent)
            }
        }
    }

    /**
     * Wired to the primary button in onCreate. It runs the same view-model call as clear().
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onConsentButtonClick(view: android.view.View) = viewModel.checkConsent()

    private fun showMessage(viewState: dk.weldabex.android.mb1.feature.mortgage.myhome.ui.MyHomeState.OpenUrl) {
        IntentUtils.openLink(this, viewState.url)
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.mb1_mortgage_overview_title)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        tintToolbar(binding.toolbar)
    }

    private fun bindConsentData(consentData: dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeConsentData) = consentData.also {
        this.consentData = it
    }.also {
        // Makes the system ask onPrepareOptionsMenu again, so the menu appears or disappears as
        // consentGiven changes.
        invalidateOptionsMenu()
    }.let { data ->
        with(data.myHomeTexts) {
            with(card) {
                binding.infoPanel.headline.setText(headline)
                binding.infoPanel.body.setText(body)
                // The bullet list needs at least three entries. With fewer, this indexing throws.
                binding.infoPanel.bullet1.text = bullets[0]
                binding.infoPanel.bullet2.text = bullets[1]
                binding.infoPanel.bullet3.text = bullets[2]
            }
        }
    }

    private fun showConfirmDialog() {
        val title = getString(R.string.mb1_mortgage_myhome_consent_confirm_dialog_title)
        val message = getString(R.string.mb1_mortgage_myhome_consent_confirm_dialog_body)

        DialogBuilder.newInstance(
                this,
                title,
                message,
                false
        ).setOnDismissAction {
            // Any dismissal of the confirm dialog, not only a specific button, marks the consent
            // as accepted in the view model.
            onConfirmDialogDismissed(it)
        }.show(
                supportFragmentManager,
                null
        )
    }

    private fun onConfirmDialogDismissed(
        @Suppress("UNUSED_PARAMETER") dialog: android.content.DialogInterface
    ) = viewModel.markAccepted()

    private fun showPrimaryDialog(viewState: dk.weldabex.android.mb1.feature.mortgage.myhome.ui.MyHomeState.Rejected) {
        ConsentDialog.factory.newInstance(viewState.consent).show(supportFragmentManager, null)
    }

    private fun showSecondaryDialog(viewState: dk.weldabex.android.mb1.feature.mortgage.myhome.ui.MyHomeState.Pending) {
        WithdrawConsentDialog.factory.newInstance(viewState.consent).show(supportFragmentManager, null)
    }

    // ------ ScreenActions implementation
    override fun reset() = viewModel.updateConsent()

    /**
     * Each ScreenActions method only forwards to one view-model call. The resulting state then
     * comes back through handleViewState.
     */
    override fun refresh() = viewModel.createConsent()

    override fun clear() = viewModel.checkConsent()

    override fun close() = viewModel.markPending()

    // ------ end of ScreenActions implementation

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = DisposableContainer()
        // The `!!` makes onCreate throw if the extra is missing or carries no consent data. The
        // key must match the one createIntent uses.
        consentData = intent.getParcelableExtra<dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.GetMortgageEntryPointResponse>(
                StringLookup.get(17723)
        )?.myHomeConsentData!!

        binding = ToolbarFrameBinding.inflate(android.view.LayoutInflater.from(this))
        binding.primaryButton.setOnClickListener(this::onConsentButtonClick)
        // Binding happens before setContentView. This works because binding was inflated on the
        // line above.
        bindConsentData(consentData)

        setContentView(binding.root)
        setUpToolbar()

        with(binding) {
            ViewSpacing.applySpacing(
                    root,
                    toolbar,
                    contentPanel = firstPanel,
                    contentContainers = listOf(toolbar, frameContainer)
            )
        }

        // Runs last because the first observed state may touch binding views and dialogs, and
        // those need the content view in place.
        setUpViewModel()
    }

    override fun onCreateOptionsMenu(menu: android.view.Menu): Boolean {
        menuInflater.inflate(R.menu.consent_withdraw, menu)
        tintMenuIcons(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Disposes any subscriptions held in the container before the activity is torn down.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        when (item.itemId) {
            // The withdraw dialog is built from the stored consentData, so it uses whatever the
            // last bind set.
            R.id.menu_item_withdraw -> WithdrawConsentDialog.factory.newInstance(consentData).show(
                    supportFragmentManager, null)
            android.R.id.home -> onBackPressed()
        }
        // The super result is returned even when one of the items above was handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The menu is displayed only when consent has been given. For example, consentGiven false
     * hides the withdraw item entirely.
     */
    override fun onPrepareOptionsMenu(menu: android.view.Menu): Boolean = consentData.consentGiven

    /**
     * Returning consentGiven directly, without calling super, applies the same show-or-hide rule
     * at the panel level.
     */
    override fun onPreparePanel(
        featureId: Int,
        view: android.view.View?,
        menu: android.view.Menu
    ): Boolean = consentData.consentGiven

    companion object {
        /**
         * Puts the response under the same key that onCreate reads, so launching through this
         * intent supplies the data onCreate requires.
         */
        fun createIntent(
            context: android.content.Context,
            response: dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.GetMortgageEntryPointResponse
        ): android.content.Intent = android.content.Intent(
                context, NoMortgagesMyHomeActivity::class.java)
                .putExtra(
                        StringLookup.get(17723), response)
    }
}
