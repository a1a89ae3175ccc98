/*
 * Runs the subscription screen, which shows either a consent fragment or a PageFragment in one
 * container, each pushed onto the back stack. onResume loads consents while none is held.
 * handleConsents keeps the first consent and, if it is accepted, initializes SubscriptionHelper,
 * whose callback shows the page fragment; otherwise it shows the consent fragment. A consent
 * change clears the stack and either reloads the subscription state, which initializes the helper
 * and shows the page in turn, or shows the consent fragment again. PageFragment callbacks push
 * further pages, go back, open a link or reopen the consent screen, and Rx work lives in a
 * container that is disposed in onPause.
 */
package dk.weldabex.android.mb1.feature.subscriptions.ui

import android.os.Bundle
import android.view.MenuItem
import api.SubscriptionService
import com.cytezo.fintechbridge.Page
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.consent.ConsentApi
import app.consent.ConsentRepository
import app.core.IntentUtils
import app.di2.ServiceLocator
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.feature.consent.model.Consent
import dk.weldabex.android.mb1.feature.consent.model.GetConsentsResponse
import dk.weldabex.android.mb1.feature.login.appsync.model.SyncAppResponse
import dk.weldabex.android.mb1.feature.subscriptions.SubscriptionHelper
import resources.AnimIds
import app.res.LayoutIds
import resources.ViewIds
import app.rx.disposables.DisposableContainer
import app.rx.MainThreadSchedulers
import consentapi.SettingsService
import app.state2.SyncAppStore.INSTANCE as SyncAppStore
import belnora.StringLookup
import subscription.ConsentStoreProvider
import subscription.SubscriptionRepository
import subscription.SubscriptionRepositoryImpl

class SubscriptionPageActivity : BaseActivity(), SubscriptionConsentFragment.ConsentListener,
    PageFragment.PageFragmentListener {

    companion object {
        /**
         * SubscriptionErrorLogger also uses this as its log tag.
         */
        private val TAG = SubscriptionPageActivity::class.java.simpleName

        fun getTag(): String = TAG

        /**
         * Runs after a successful state load in loadSubscriptionState; the helper's callback
         * replaces the stack with a page fragment for Page.b().
         */
        private fun initializeSubscriptionHelper(activity: SubscriptionPageActivity) {
            SubscriptionHelper.initialize(activity) { initText ->
                showPageAfterStateLoad(activity, initText)
            }
        }
        private fun showPageAfterStateLoad(
            activity: SubscriptionPageActivity,
            initText: SubscriptionHelper.InitializationResult
        ) {
            activity.showPageFragment()
        }

        private fun showPageOnInit(activity: SubscriptionPageActivity, initText: SubscriptionHelper.InitializationResult) {
            activity.showPageFragment()
        }
    }

    private lateinit var consentApi: ConsentApi
    private lateinit var subscriptionRepository: SubscriptionRepository
    private lateinit var disposables: DisposableContainer
    /**
     * Holds the first consent from the last response, or the one passed to onConsentChanged. While
     * it is null, every onResume fetches consents again.
     */
    private var consent: Consent? = null

    private fun clearBackStack() {
        // The count is read once, when the range is built, and each popBackStack only queues a
        // pop. With 3 entries, three pops are queued, and the stack is empty once they run.
        for (i in 0 until supportFragmentManager.backStackEntryCount) {
            supportFragmentManager.popBackStack()
        }
    }

    private fun loadConsents() {
        disposables.add(
            consentApi.getConsents(StringLookup.get(911), StringLookup.get(912))
                .subscribeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(
                    { getConsentsResponse: GetConsentsResponse ->
                        handleConsents(
                            getConsentsResponse
                        )
                    }
                ) { throwable: Throwable -> showError(throwable) }
        )
    }

    private fun loadSubscriptionState() {
        val activity = this
        // A success ignores the loaded value and only initializes the helper. A failure is only
        // logged through SubscriptionErrorLogger, with no dialog.
        disposables.add(
            subscriptionRepository.loadState()
                .subscribeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(
                    {
                        initializeSubscriptionHelper(activity)
                    }, SubscriptionErrorLogger
                )
        )
    }

    private fun showError(throwable: Throwable) {
        val notice = Notice(
            text = StringLookup.get(916),
            action = Notice.Action.ErrorAction(throwable),
            expanded = true
        )
        val fragment = ContactDetailsDialog.factory.newInstance(notice)
        fragment.show(supportFragmentManager, null)
    }

    private fun handleBack() {
        // With one entry or none, back finishes the activity instead of leaving the container
        // empty. After showPageFragment() clears the stack, the count is 1, so the next back
        // closes the screen.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun openAbonnementUrl() {
        // Nothing happens unless the sync store reports validity and its response has a non-null,
        // non-empty abonnementUrl.
        if (!SyncAppStore.hasValidUntil()) {
            return
        }
        val response: SyncAppResponse? = SyncAppStore.getSyncResponse()
        response?.abonnementUrl?.let {
            if (it.isNotEmpty()) {
                IntentUtils.openLink(this, it)
            }
        }
    }

    override fun onConsentRequired() {
        // The consent fragment, with the held consent, opens only when no fragment is found under
        // the looked-up tag.
        if (supportFragmentManager.findFragmentByTag(StringLookup.get(921)) == null) {
            showConsentFragment(consent)
        }
    }

    override fun onBackRequested() {
        handleBack()
    }

    override fun onBackPressed() {
        // System back, toolbar home (through onOptionsItemSelected) and PageFragment's back
        // callback all share the rule in handleBack.
        handleBack()
    }

    /**
     * The disposable bag is not made here: it is recreated in onStart and onResume and disposed in
     * onPause.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activitySubscriptionPage)

        // Both data sources are built once per creation. The settings service is fetched with get
        // and a cast, and the subscription service with require.
        consentApi = ConsentRepository(
            this,
            ServiceLocator.getInstance().get(SettingsService::class.java) as SettingsService
        )
        subscriptionRepository = SubscriptionRepositoryImpl(
            this.applicationContext,
            ConsentStoreProvider.getConsentStore(this.applicationContext),
            ServiceLocator.getInstance().require(SubscriptionService::class.java),
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // Disposing here cancels any consent or state load still running when the activity pauses.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // A new container is needed on each resume because onPause disposed the previous one;
        // loadConsents adds to it just below.
        disposables = DisposableContainer()

        // Once a consent has been saved, returning to the screen does not fetch again.
        if (consent == null) {
            loadConsents()
        }
    }

    override fun onStart() {
        super.onStart()
        disposables = DisposableContainer()
    }

    private fun handleConsents(getConsentsResponse: GetConsentsResponse) {
        // Only the first consent is used. A null or empty array gives null, which is saved and
        // leads to the consent fragment.
        val firstConsent = getConsentsResponse.consentsArray?.firstOrNull()
        saveConsent(firstConsent)
        // The `== true` makes a null consent count as not accepted.
        if (consent?.isCytezoAccepted() == true) {
            SubscriptionHelper.initialize(this) { initText ->
                showPageOnInit(this, initText)
            }
        } else {
            showConsentFragment(consent)
        }
    }

    private fun saveConsent(consent: Consent?) {
        this.consent = consent
        // The consent is kept both in the field and on the mobile user.
        MobilbankUtils.getMobileUser(this).setConsentSubscriptions(consent)
    }

    private fun showConsentFragment(consent: Consent?) {
        val fragment = SubscriptionConsentFragment.newInstance(consent)
        val transaction = supportFragmentManager.beginTransaction()
        val animationIn = AnimIds.enter
        val animationOut = AnimIds.exit
        // The same pair is used for entering and popping, so going back plays the same animations.
        transaction.setCustomAnimations(animationIn, animationOut, animationIn, animationOut)
        val tag = StringLookup.get(919)
        transaction.replace(
            ViewIds.fragmentContainer, fragment, tag
        )
        // The back-stack name is the tag plus the current count, so each entry gets its own name;
        // with two entries already present, it ends in "2".
        transaction.addToBackStack(tag + supportFragmentManager.backStackEntryCount)
        transaction.commit()
    }

    // Without a page the back stack is cleared and the default page is shown
    private fun showPageFragment(page: Page? = null) {
        // A page passed in, as from onPageLoaded, is pushed on top of the existing stack, so back
        // returns to the earlier page.
        var targetPage = page

        if (targetPage == null) {
            clearBackStack()
        }

        targetPage = targetPage ?: Page.b()

        val fragment = PageFragment.newInstance(targetPage)
        val transaction = supportFragmentManager.beginTransaction()
        val animationIn = AnimIds.enter
        val animationOut = AnimIds.exit
        transaction.setCustomAnimations(animationIn, animationOut, animationIn, animationOut)

        // The value from targetPage.a() serves as the fragment tag and as the prefix of the
        // back-stack name, with the count appended as in showConsentFragment.
        transaction.replace(ViewIds.fragmentContainer, fragment, targetPage.a())
        transaction.addToBackStack(targetPage.a() + supportFragmentManager.backStackEntryCount)

        transaction.commit()
        // Runs the queued transactions in order before returning: the pops from clearBackStack
        // first, then this replace, so the new page ends up as the only entry.
        supportFragmentManager.executePendingTransactions()
    }

    override fun onConsentChanged(consent: Consent?) {
        // Clearing first means whichever fragment follows is the only entry, so back from it
        // finishes the activity.
        clearBackStack()
        saveConsent(consent)

        // Checks the consent just saved, which is null only when onConsentChanged received null.
        if (this.consent != null) {
            loadSubscriptionState()
        } else {
            showConsentFragment(null)
        }
    }

    override fun onPageLoaded(page: Page) {
        showPageFragment(page)
    }
}
