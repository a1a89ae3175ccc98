/*
 * Hosts the landing page in the bottom-bar shell and turns each state emitted by
 * LandingPagePresenter into UI work: dialogs, push subscription calls, activity launches and
 * fragment reloads. onCreate attaches the viewState observer and starts push registration.
 * onResume first routes a startup intent's forwarded Intent or tab id, then checks consent and
 * biometric activation before it asks for a push update. A successful biometric prompt decrypts
 * the stored request through BiometricEnrollment and logs in through the presenter, while a
 * ValidatedState goes through ApproveContract to ApproveTransactionActivity, and a RESULT_OK reply
 * turns biometrics on. Choices made in the push popup come back as fragment results and lead to
 * settings or to enablePush.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui

import com.google.android.gms.common.GoogleApiAvailability
import androidx.biometric.BiometricPrompt
import dk.weldabex.android.mb1.R
import app.webbridge.SessionListener
import app.home.cards.SubscriptionFragment
import dk.weldabex.android.mb1.feature.subscriptions.SubscriptionHelper
import app.login.LoginView
import app.login.BiometricEnrollment
import biometric.BiometricActivationPrompt
import app.notice.ContactDetailsDialog
import app.notice.Notice
import gartara.GartaRaManager
import app.state2.SyncAppStore
import app.result.ViewModelFactory
import app.core.RateLimiter
import app.core.DialogTypefaces
import app.features.FeatureFlags
import app.logging.AppLog
import belnora.StringLookup
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import dk.weldabex.android.mb1.base.ui.BottomBarActivity
import dk.weldabex.android.mb1.base.ui.webview.WebViewHelper
import dk.weldabex.android.mb1.common.util.ActivityIntents
import dk.weldabex.android.mb1.feature.card.headsup.ui.HeadsUpActivity
import dk.weldabex.android.mb1.feature.common.signing.approval.ui.ApproveTransactionActivity
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageState.BooleanState
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageState.ConsentState
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageState.DismissedState
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageState.EmptyState
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageState.ErrorState
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageState.FailureState
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageState.LoadingState
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageState.PushState
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageState.TimeoutState
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageState.UnsubscribeState
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageState.ValidatedState
import dk.weldabex.android.mb1.feature.login.login.model.LoginStatus
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.FlowType
import dk.weldabex.android.mb1.feature.push.model.FCMWrapper
import dk.weldabex.android.mb1.feature.push.model.FCMWrapper.State
import dk.weldabex.android.mb1.feature.push.model.UnsubscribeRequest
import dk.weldabex.android.mb1.feature.settings.ui.SettingsActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem

class LandingPageActivity : BottomBarActivity(), SubscriptionFragment.Host, SessionListener, LoginView {

    /**
     * Obtained from ViewModelProvider in onCreate, so it outlives configuration changes; every
     * state, push and login call goes through it, so nothing may use it before onCreate has run.
     */
    private lateinit var viewModel: LandingPagePresenter
    /**
     * Makes handleIntent route at most once: after the first pass for a logged-out user it returns
     * false without reading any extras. onCreate reads it back from the saved state bundle.
     */
    private var intentHandled = false
    /**
     * Created in onCreate and used to decrypt the stored login request after a successful
     * biometric prompt.
     */
    private lateinit var cryptoHelper: BiometricEnrollment
    /**
     * Set once loadGartaRa has been requested, so checkConsentRequired starts that load at most
     * once per activity instance.
     */
    private var consentShown = false

    /**
     * Back-press limiter with a 2000 ms window, read by handleBackPressed for the
     * double-back-to-exit behaviour.
     */
    private val doubleBackTimer = RateLimiter(2000L)
    private val approveContract = ApproveContract()
    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; the Boolean parsed by ApproveContract is passed to
     * authenticate.
     */
    private val resultLauncher = registerForActivityResult(approveContract) { success ->
        authenticate(success)
    }

    private fun authenticate(success: Boolean) {
        // Only an approved transaction turns biometrics on; a cancelled or failed approval leaves
        // the setting unchanged.
        if (success) {
            BiometricEnrollment(this).setBiometricEnabled()
        }
    }

    private fun refreshLandingPage() {
        // Only visible LandingPageFragment instances reload; hidden fragments and fragments of
        // other types are skipped.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment != null && fragment.isVisible) {
                when (fragment) {
                    is LandingPageFragment -> {
                        fragment.reloadOnResume()
                    }
                }
            }
        }
    }

    private fun handleError(error: ErrorState) {
        hideLoading()
        error.throwable
        val message = error.throwable
        // The dialog appears only when the state carries a throwable; with null, the loading
        // indicator is hidden and nothing else is shown.
        message?.let {
            ContactDetailsDialog.newInstance(
                Notice(
                    notice = StringLookup.get(21466),
                    action = Notice.Action.ErrorAction(it)
                )
            ).show(
                supportFragmentManager,
                null
            )
        }
    }

    private fun handleSubscribeError(error: FailureState) {
        hideLoading()
        // Same pattern as handleError, with its own notice text for subscription failures.
        error.throwable?.let {
            ContactDetailsDialog.newInstance(
                Notice(
                    notice = StringLookup.get(21469),
                    action = Notice.Action.ErrorAction(it)
                )
            ).show(
                supportFragmentManager,
                null
            )
        }
    }

    private fun handleFailure(error: TimeoutState) {
        // A timeout only stops the loading indicator and logs the state; the user sees no dialog.
        hideLoading()
        AppLog.d(TAG, StringLookup.get(21476) + error)
    }

    private fun handleUnsubscribe(request: UnsubscribeRequest) {
        AppLog.d(TAG, StringLookup.get(21471) + request.address)
        AppLog.d(TAG, StringLookup.get(21472))
        // The stored push state is cleared before the presenter's unsubscribe call is made.
        FCMWrapper(this).clearState(this)
        viewModel.unsubscribe(request)
    }

    private fun handleConsentCreated(consentCreated: ConsentState) {
        hideLoading()
        // The session user gets the new subscriptions first, so the session holds the updated list
        // before the visible landing page reloads at the end.
        userSession().updateConsentSubscriptions(consentCreated.subscriptions)
        val message = getString(R.string.card_overview_card_updated)
        ContactDetailsDialog.newInstance(
            Notice(
                notice = StringLookup.get(21468),
                action = Notice.Action.LabelAction(message),
                hasFingerPrintIcon = false
            )
        ).show(
            supportFragmentManager,
            null
        )
        refreshLandingPage()
    }

    private fun handleHeadsUp(response: BooleanState) {
        hideLoading()
        // The heads-up screen takes priority; otherwise a push update is requested only when
        // needsAuthentication returns false.
        if (response.showHeadsUp) {
            startActivity(HeadsUpActivity.newInstance(this))
        } else if (!needsAuthentication()) {
            requestPushUpdate()
        }
    }

    private fun handlePushState(state: State) {
        hideLoading()

        // Only SHOW_POPUP does anything beyond hiding the loading indicator; every other
        // FCMWrapper state is ignored.
        when (state) {
            State.SHOW_POPUP -> {
                showPopup()
            }
            else -> {
            }
        }
    }

    private fun showErrorDialog() {
        AppLog.d(TAG, StringLookup.get(21474))
        AppLog.d(TAG, StringLookup.get(21475))
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getString(R.string.push_error_title))
        alertDialogBuilder.setMessage(getString(R.string.push_error_message))

        alertDialogBuilder.setCancelable(true)
        // The single OK button only dismisses the dialog, and the dialog can also be cancelled.
        alertDialogBuilder.setPositiveButton(R.string.OK_confirmation) {
                dialog, _ -> dialog.dismiss()
        }

        DialogTypefaces.show(alertDialogBuilder)
    }

    private fun launchApproval(response: ValidatedState) {
        resultLauncher.launch(response)
    }

    private fun hideProgress() {
        hideLoading()
    }

    private fun handleViewState(viewState: LandingPageState) {
        // Single dispatch point for presenter states. States not listed here fall into the empty
        // else branch and are dropped.
        when (viewState) {
            is FailureState -> handleSubscribeError(viewState)
            is ErrorState -> handleError(viewState)
            is TimeoutState -> handleFailure(viewState)
            is BooleanState -> handleHeadsUp(viewState)
            is ConsentState -> handleConsentCreated(viewState)
            is PushState -> handlePushState(viewState.state)
            is DismissedState -> hideProgress()
            is UnsubscribeState -> handleUnsubscribe(viewState.request)
            is ValidatedState -> launchApproval(viewState)
            is LoadingState -> showErrorDialog()
            is EmptyState -> registerPush()
            else -> {
            }
        }
    }

    private fun registerPush() {
        // Only resets the stored push state through FCMWrapper; no subscribe call is made here.
        val fcmWrapper = FCMWrapper(this)
        fcmWrapper.clearState(this)
    }

    private fun checkConsentRequired(): Boolean {
        // Gate for the push update in onResume. When the forceConsentDialog resource and the
        // MyHome feature are both on, it refreshes the GartaRa first-seen mark and returns true
        // only if GartaRa is enabled before any load was started. On the first call with GartaRa
        // disabled, it starts loadGartaRa and returns false, and every later call also returns
        // false because consentShown stays true. Outside that configuration it returns true.
        if (resources.getBoolean(R.bool.forceConsentDialog) && FeatureFlags(this).isMyHomeAvailable()) {
            val mgr = GartaRaManager(this, viewModel)
            mgr.refreshFirstSeen()
            var enabled = mgr.isGartaRaEnabled()
            if (!enabled && !consentShown) {
                viewModel.loadGartaRa(mgr)
                consentShown = true
                enabled = false
            }
            return enabled && !consentShown
        }
        return true
    }

    override fun getFragmentClass(): Class<*> {
        return LandingPageFragment::class.java
    }

    override fun getSelectedTab(): BottomBarActivity.Tab {
        return BottomBarActivity.Tab.LANDING_PAGE
    }

    override fun handleBackPressed(): Boolean {
        // Returns true in every case, so back presses never fall through past this activity. When
        // the base class does not consume the press, the RateLimiter result chooses between logout
        // and the double-back snackbar.
        if (!super.handleBackPressed()) {
            if (!doubleBackTimer.shouldProceed()) {
                logout()
            } else {
                showSnackbar(findViewById(R.id.coordinatorLayout), getText(R.string.double_back_to_exit).toString(), Snackbar.LENGTH_SHORT)
            }
        }
        return true
    }

    override fun removeAllFragments() {
        val fragmentManager = supportFragmentManager
        // Each added fragment is removed in its own committed transaction; fragments that are not
        // added are left alone.
        fragmentManager.fragments.forEach {
            if (it != null && it.isAdded) {
                AppLog.d(TAG, StringLookup.get(21492) + it.tag + StringLookup.get(21493) + it.view?.id)
                fragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }

    fun onAuthenticationCancelled() {
        // ignore
    }

    fun onAuthenticationFailed() {
        // ignore
    }

    fun onSessionExpired() {
        // Session expiry is handled by the presenter; onSessionTimeout also routes here.
        viewModel.handleSessionExpired()
    }

    fun openSubscriptionPage() {
        // The browser launch needs both a valid-until value in the synced store and a non-null
        // URL; otherwise nothing happens.
        if (SyncAppStore.INSTANCE.hasValidUntil()) {
            val weblinkResponse = SyncAppStore.INSTANCE.getSyncResponse().abonnementUrl
            if (weblinkResponse != null) {
                // Starts an Intent built from a looked-up action and the parsed URL; a failure to
                // launch it is logged and not rethrown.
                try {
                    startActivity(Intent(StringLookup.get(21494), Uri.parse(weblinkResponse)))
                } catch (e: Exception) {
                    AppLog.e(TAG, StringLookup.get(21495), e)
                }
            }
        }
    }

    fun onAuthenticationStarted() {
        AppLog.d(TAG, StringLookup.get(21496))
    }

    // The interfaces' names for the callbacks above: the web content's session monitor, the
    // subscription card's buttons and the biometric prompt's start failing.
    override fun onSessionTimeout() = onSessionExpired()

    /**
     * Session warnings are ignored.
     */
    override fun onSessionWarning() = Unit

    override fun onClose() = openSubscriptionPage()

    override fun onRetry() = refreshLandingPage()

    override fun dismiss() = onAuthenticationCancelled()

    private fun clearWebViewCache() {
        WebViewHelper.clearCache()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // cryptoHelper and intentHandled are set before the presenter is obtained. The observer is
        // attached before initPushRegistration, which may send the first push request to the
        // presenter.
        cryptoHelper = BiometricEnrollment(this)
        savedInstanceState?.let {
            intentHandled = it.getBoolean(StringLookup.get(21498), false)
        }
        viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(LandingPagePresenter::class.java)
        // The observer asserts non-null, so a null value posted to viewState throws.
        viewModel.viewState.observe(this) { viewState ->
            handleViewState(viewState!!)
        }
        initPushRegistration()
        // The subscriptions card's view needs the subscriptions service's host set up first.
        SubscriptionHelper.initialize(this) { }
    }

    override fun onDestroy() {
        runOnUiThread { clearWebViewCache() }

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reruns routing for the new intent; it only starts anything if intentHandled is still
        // false and the user is not logged in.
        handleIntent(intent)
    }

    /**
     * No menu item is consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = false

    override fun onResume() {
        super.onResume()
        val intent = intent
        // A push update is requested only when routing started nothing, checkConsentRequired
        // allows it and no biometric activation prompt is needed.
        if (!handleIntent(intent) && checkConsentRequired()) {
            if (!needsAuthentication()) {
                requestPushUpdate()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes a true flag under a looked-up key whenever state is saved.
        outState.putBoolean(StringLookup.get(21504), true)
    }

    override fun onStop() {
        super.onStop()
        // Hides any loading indicator when the activity leaves the screen.
        hideLoading()
    }

    override fun onAuthenticationSucceeded(cryptoObject: BiometricPrompt.CryptoObject?) {
        // A null cryptoObject or a null decrypt result shows the biometric start error instead of
        // logging in.
        val request = cryptoObject?.let { cryptoHelper.decrypt(it) }

        if (request != null) {
            showLoading()
            viewModel.loginWithBiometrics(request.request, request.extras)
        } else {
            ContactDetailsDialog.newInstance(
                Notice(
                    notice = StringLookup.get(21508),
                    action = Notice.Action.LabelAction(getString(R.string.biometric_start_error)),
                    hasFingerPrintIcon = true
                )
            ).show(
                supportFragmentManager,
                null
            )
        }
    }

    override fun onAuthenticationError(errCode: Int?, errMsg: String?) {
        AppLog.d(TAG, StringLookup.get(21509))
        // The dialog needs both a code and a message; codes 13 and 10 are passed over silently.
        if (errCode != null && errMsg != null && errCode != 13 && errCode != 10) {
            ContactDetailsDialog.newInstance(
                Notice(
                    notice = StringLookup.get(21510),
                    action = Notice.Action.LabelAction(errMsg),
                    hasFingerPrintIcon = true
                )
            ).show(
                supportFragmentManager,
                null
            )
        }
    }

    private fun initPushRegistration() {
        // Subscribes only for an authenticated user when the Play services availability check
        // returns 0; otherwise no loading indicator is shown and no request is made.
        if (userSession().isAuthenticated() && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0) {
            val fcmWrapper = FCMWrapper(this)
            showLoading()
            viewModel.subscribePush(fcmWrapper)
        }
    }

    private fun handleUpdateRequest() {
        // Reached from the push popup's choice; it enables push through the presenter.
        viewModel.enablePush(FCMWrapper(this))
    }

    private fun openSettings() {
        val fcmWrapper = FCMWrapper(this)
        // The stored push state is reset before the settings screen opens.
        fcmWrapper.clearState(this)
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    private fun needsAuthentication(): Boolean {
        // Returns the result of showIfNeeded for an authenticated user and false otherwise;
        // callers skip the push update when it is true.
        return if (userSession().isAuthenticated()) {
            BiometricActivationPrompt(this).showIfNeeded()
        } else {
            false
        }
    }

    private fun requestPushUpdate() {
        // Same conditions as initPushRegistration, but it updates the existing push subscription
        // instead of subscribing.
        if (userSession().isAuthenticated() && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0) {
            val fcmWrapper = FCMWrapper(this)
            showLoading()
            viewModel.updatePushSubscription(fcmWrapper)
        }
    }

    private fun handleIntent(intent: Intent): Boolean {
        // A true result tells onResume to skip consent and push. That happens when LoginStatus
        // reports logged in, or when a forwarded Intent or a tab id was started. For example, on
        // the first resume with a sort extra other than R.id.none, the activity built by
        // ActivityIntents for that id starts and true is returned. Later resumes return false
        // because intentHandled is set.
        if (LoginStatus.isLoggedIn(this)) {
            return true
        }
        if (intentHandled) {
            return false
        }
        intentHandled = true
        val intentSort = intent.getIntExtra(
            StringLookup.get(21480),
            R.id.none
        )
        val nextIntent = intent.getParcelableExtra<Intent>(
            StringLookup.get(21481)
        )
        // A forwarded Intent takes priority over the tab id.
        if (nextIntent != null) {
            startActivity(nextIntent)
            return true
        }
        if (intentSort != R.id.none) {
            val ordinalIntent = ActivityIntents.createIntent(
                intentSort, this
            )
            startActivity(ordinalIntent)
            return true
        }
        return false
    }

    // Listens for the choice made in the push popup
    private fun registerResultListener() {
        val fragmentManager = supportFragmentManager
        fragmentManager.setFragmentResultListener(
            StringLookup.get(21482),
            this,
            { requestKey, result -> onResultReceived(this, requestKey, result) }
        )
    }

    private fun onResultReceived(activity: LandingPageActivity, requestKey: String, result: Bundle) {
        // The action string is compared with two looked-up values; any other value, or a missing
        // one, does nothing.
        val actionKey = StringLookup.get(21485)
        if (result.getString(actionKey) == StringLookup.get(21486)) {
            activity.openSettings()
        } else if (result.getString(actionKey) == StringLookup.get(21487)) {
            activity.handleUpdateRequest()
        }
    }

    private fun showPopup() {
        // The listener is registered before the dialog is shown, so the choice is not lost;
        // setFragmentResultListener replaces any earlier listener for the same key.
        registerResultListener()
        ContactDetailsDialog.newInstance(
            Notice(
                notice = StringLookup.get(21489),
                badge = Notice.Badge(getString(R.string.push_popup_title)),
                action = Notice.Action.LabelAction(getString(R.string.push_popup_headline)),
                buttonPositive = getString(R.string.notification_yes),
                buttonNegative = getString(R.string.push_popup_unsubscribe),
                isPushPopup = true
            )
        ).show(supportFragmentManager, null)
    }

    /**
     * Maps a ValidatedState to the approval screen's Intent, and maps that screen's result code
     * back to a Boolean.
     */
    private class ApproveContract : ActivityResultContract<ValidatedState, Boolean>() {
        override fun createIntent(context: Context, viewState: ValidatedState): Intent {
            // The signing request's url is asserted non-null, so a request without one throws
            // here.
            val intent = ApproveTransactionActivity.start(
                context,
                FlowType.STANDARD,
                viewState.signingRequest.url!!,
                viewState.signingRequest,
                null
            )
            // Adds the payload as an extra beside whatever start() already put in the intent.
            intent.putExtra(StringLookup.get(6788), viewState.payload)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            // Only RESULT_OK counts as success; cancellation or any other code gives false.
            val isSuccess = resultCode == Activity.RESULT_OK
            return isSuccess
        }
    }

    companion object {
        private val TAG = LandingPageActivity::class.java.simpleName

        /**
         * Builds the startup intent for this activity with a sort value and an optional nested
         * Intent as extras; a null intent is stored as a null extra.
         */
        fun createIntent(context: Context, intent: Intent?, sort: Int): Intent {
            val intentStartup = Intent(context, LandingPageActivity::class.java)
            intentStartup.putExtra(StringLookup.get(6834), sort)
            intentStartup.putExtra(StringLookup.get(6835), intent)
            return intentStartup
        }
    }
}

/** The session's user, as the home screen reads and updates it. */
internal fun Context.userSession(): dk.weldabex.android.mb1.common.model.MobileUser =
    dk.weldabex.android.mb1.common.util.MobilbankUtils.getUser(this)
