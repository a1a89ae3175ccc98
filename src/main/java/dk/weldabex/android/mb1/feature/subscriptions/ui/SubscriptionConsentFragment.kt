/*
 * Shows a subscription consent screen that reads a Consent from its arguments and passes it to a
 * ConsentPresenter built by a private factory. It then renders each ConsentState the presenter
 * posts. The presenter's LiveData drives the progress bar, the messages, the confirm button and
 * the error dialog. When a Granted state arrives, the consent is written to the activity's
 * MobileUser and reported to the host through ConsentListener. The host activity must be a
 * BaseActivity and implement ConsentListener, because both are cast without checks.
 */
package dk.weldabex.android.mb1.feature.subscriptions.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.SubscriptionService
import app.state2.SyncAppStore.INSTANCE as SyncAppStore
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.ui.binding.DetailPanelBinding
import subscription.SubscriptionRepositoryImpl
import subscription.ConsentStoreProvider
import dk.weldabex.android.mb1.common.model.MobileUser
import dk.weldabex.android.mb1.feature.consent.model.Consent
import dk.weldabex.android.mb1.feature.subscriptions.model.CytezoConsentMessageResponse
import app.di2.ServiceLocator
import app.consent.ConsentRepository
import app.res.StringIds
import consentapi.SettingsService
import belnora.StringLookup
import app.core.IntentUtils
import app.core.RateLimiter
import app.core.ViewAccessibility
import dk.weldabex.android.mb1.feature.subscriptions.ui.ConsentPaddings as ViewSpacing

class SubscriptionConsentFragment : Fragment() {

    /**
     * Implemented by the host activity; onAttach casts the context to it, and it is called only
     * from the Granted branch of onViewStateChanged.
     */
    interface ConsentListener {
        fun onConsentChanged(consent: Consent?)
    }

    private lateinit var binding: DetailPanelBinding
    private var listener: ConsentListener? = null
    /**
     * Null until onViewCreated reads it from the arguments; the factory copies this value into the
     * presenter when the view model is first created.
     */
    private var consent: Consent? = null
    /**
     * One limiter serves the confirm, privacy and terms handlers, so all three share its state.
     */
    private val clickGuard = RateLimiter()

    /**
     * Created lazily; the factory runs on first access, which here is the observe call in
     * onViewCreated, after consent has been assigned.
     */
    private val viewModel: ConsentPresenter by viewModels { createViewModelFactory(this) }

    companion object {
        /**
         * Creates a new instance of SubscriptionConsentFragment with the provided consent.
         *
         * @param consent The consent to be displayed and managed by this fragment.
         * @return A new instance of SubscriptionConsentFragment.
         */
        fun newInstance(consent: Consent?): SubscriptionConsentFragment {
            val fragment = SubscriptionConsentFragment()
            // The key must match the one onViewCreated uses to read the consent back, or the
            // presenter receives null.
            fragment.arguments = bundleOf(StringLookup.resolveString(1234) to consent)
            return fragment
        }
    }

    private class ConsentViewModelFactory(private val fragment: SubscriptionConsentFragment) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val appContext = fragment.requireContext().applicationContext
            val ds = ConsentStoreProvider.getStore(fragment.requireContext().applicationContext)
            val consentApi = ServiceLocator.instance.resolve(
                SubscriptionService::class.java,
            )
            val repository = SubscriptionRepositoryImpl(appContext, ds, consentApi)
            val syncRepo =
                ConsentRepository(
                    fragment.requireContext(),
                    ServiceLocator.instance.find(
                        SettingsService::class.java,
                    ),
                )
            // Reads fragment.consent at this moment; a later change to the field does not reach an
            // existing presenter.
            return ConsentPresenter(repository, syncRepo, fragment.consent) as T
        }
    }

    private fun createViewModelFactory(fragment: SubscriptionConsentFragment): ViewModelProvider.Factory =
        ConsentViewModelFactory(fragment)

    /**
     * Sets the enabled state of the primary button.
     *
     * @param buttonEnable If true, the button will be enabled; otherwise, it will be disabled.
     */
    private fun setButtonEnabled(buttonEnable: Boolean) {
        binding.primaryButton.isEnabled = buttonEnable
        // Clearing isClickable as well keeps the button from taking taps while disabled.
        binding.primaryButton.isClickable = buttonEnable
    }

    /**
     * Gets the current mobile user from the activity.
     */
    private fun getUser(): MobileUser = (activity as BaseActivity).mobileUser

    /**
     * Handles the result of the view state and updates the UI accordingly.
     *
     * @param viewState The new view state to be processed.
     */
    private fun onViewStateChanged(viewState: ConsentState) {
        when (viewState) {
            // Idle only shows the progress bar and leaves the button as it was.
            ConsentState.Idle.INSTANCE -> ViewAccessibility.show(binding.progressBar)

            is ConsentState.Loaded -> {
                ViewAccessibility.hide(binding.progressBar)
                setButtonEnabled(true)
                showMessages(viewState.response, viewState.accepted)
            }

            is ConsentState.Granted -> {
                // Neither the progress bar nor the confirm button is reset here, so after a grant
                // the button stays disabled from onConfirmClick.
                getUser().updateConsentSubscriptions(viewState.consent)
                listener?.onConsentChanged(viewState.consent)
            }

            is ConsentState.Failed -> {
                // A failure re-enables the button so the user can submit again, and it reports the
                // error in a dialog.
                ViewAccessibility.hide(binding.progressBar)
                setButtonEnabled(true)
                ContactDetailsDialog.newInstance(
                    Notice(
                        StringLookup.resolveString(23836),
                        Notice.Action.ErrorAction(viewState.error),
                    ),
                ).show(requireActivity().supportFragmentManager, null)
            }
        }
    }

    /**
     * Handles the confirm button click event.
     * Guarded against rapid repeat presses.
     */
    private fun onConfirmClick(view: View) {
        if (!clickGuard.shouldProceed()) return
        // Disabled until the presenter posts Loaded or Failed; this blocks duplicate submits on
        // top of the rate limit.
        setButtonEnabled(false)
        viewModel.submit()
    }

    /**
     * Handles the privacy policy click event.
     */
    private fun onPrivacyClick(view: View) {
        if (!clickGuard.shouldProceed()) return
        // The link opens only when the sync store reports a valid date and a non-empty URL;
        // otherwise the tap does nothing.
        if (SyncAppStore.hasValidUntil()) {
            val url = SyncAppStore.syncResponse.privatlivUrl
            if (!url.isNullOrEmpty()) {
                IntentUtils.openLink(requireContext(), url)
            }
        }
    }

    /**
     * Handles the subscription terms click event.
     */
    private fun onAbonnementClick(view: View) {
        if (!clickGuard.shouldProceed()) return
        // Same guard as the privacy link, but reads the subscription terms URL.
        if (SyncAppStore.hasValidUntil()) {
            val url = SyncAppStore.syncResponse.abonnementUrl
            if (!url.isNullOrEmpty()) {
                IntentUtils.openLink(requireContext(), url)
            }
        }
    }

    /**
     * Sets up the toolbar title and installs the toolbar as the action bar.
     */
    private fun setupToolbar() = with(binding) {
        titleLabel.text = resources.getString(StringIds.subscriptionConsentTitle)
        (activity as BaseActivity).apply {
            window.title = this@SubscriptionConsentFragment.resources.getString(StringIds.subscriptionConsentTitle)
            setSupportActionBar(toolbar)
            tintToolbar(toolbar)
        }
    }

    /**
     * Updates the footer text to indicate that the user has not consented.
     */
    private fun showNotConsented() {
        binding.footerText.text = getString(StringIds.notConsentedFooter)
        ViewAccessibility.show(binding.iconImage)
        // The terms link and icon are shown only in the not-consented state; showConsented hides
        // them again.
        ViewAccessibility.show(binding.rightButton)
        binding.primaryButton.text = getString(StringIds.notConsentedButton)
    }

    /**
     * Updates the footer text to indicate that the user has consented.
     */
    private fun showConsented() {
        binding.footerText.text = getString(StringIds.consentedFooter)
        ViewAccessibility.hide(binding.iconImage)
        ViewAccessibility.hide(binding.rightButton)
        binding.primaryButton.text = getString(StringIds.consentedButton)
    }

    /**
     * Displays the consent messages on the screen.
     *
     * @param messages The response containing the consent messages.
     * @param isConsentGiven If true, indicates that the user has consented.
     */
    private fun showMessages(
        messages: CytezoConsentMessageResponse,
        isConsentGiven: Boolean,
    ) {
        // The accepted flag picks the footer, the button label and whether the terms link shows,
        // before the messages fill in and the content becomes visible.
        if (isConsentGiven) {
            showConsented()
        } else {
            showNotConsented()
        }
        binding.titleText.text = messages.topMessage
        binding.subtitleText.text = messages.bottomMessage
        ViewAccessibility.show(binding.contentLayout)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement ConsentListener.
        listener = context as ConsentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        // Removes any items already in the menu, so this screen shows only the tinted toolbar
        // without menu actions.
        menu.clear()
        (activity as BaseActivity).tintMenuIcons(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DetailPanelBinding.inflate(inflater, container, false)

        // contentLayout takes both the top and bottom insets, while the toolbar is treated as
        // floating above the bottom inset.
        ViewSpacing.applyPaddings(
            root = binding.root,
            toolbar = binding.toolbar,
            topMargin = binding.contentLayout,
            bottomMargin = binding.contentLayout,
            floatingWithBottomMargin = listOf(binding.toolbar),
        )

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        // Must run before the viewModel access below, since the factory reads this field when it
        // creates the presenter.
        consent = arguments?.getSerializable(StringLookup.resolveString(1234)) as? Consent

        binding.primaryButton.setOnClickListener { view -> onConfirmClick(view) }
        binding.leftButton.setOnClickListener { view -> onPrivacyClick(view) }
        binding.rightButton.setOnClickListener { view -> onAbonnementClick(view) }
        viewModel.state.observe(viewLifecycleOwner, ::onViewStateChanged)

        // Set content descriptions for accessibility
        binding.rightButton.contentDescription = getString(StringIds.linkContentDescription, binding.rightButton.text)
        // Descriptions are built from the button text at this point and are not updated if the
        // text changes later.
        binding.leftButton.contentDescription = getString(StringIds.linkContentDescription, binding.leftButton.text)
    }
}
