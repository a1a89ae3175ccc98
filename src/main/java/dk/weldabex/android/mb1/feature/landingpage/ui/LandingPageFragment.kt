package dk.weldabex.android.mb1.feature.landingpage.ui

import android.app.Activity
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.repository.AccountRepository
import app.landing.LandingPageRepository
import app.landing.LandingPageSource
import app.landing.topics.LandingTopicBuilder
import app.landingpage.LandingPageAdapter
import app.logging.AppLog
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.notification.details.RenvaTorListener
import app.result.ViewModelFactory
import dk.weldabex.android.mb1.R
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.feature.customcard.model.CustomCardItem
import dk.weldabex.android.mb1.feature.landingpage.model.TopicType
import dk.weldabex.android.mb1.feature.landingpage.ui.edit.EditLandingPageActivity
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetails
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import landingpage.state.LandingCard
import landingpage.state.LandingItem
import landingpage.state.ModelHolder
import landingpage.state.ScreenState
import notifications.PageSpecificNotificationHandler
import app.rx.disposables.DisposableContainer
import notifications.PageSpecificNotificationRepository
import webcontent.WebContentItem

/**
 * The home screen's page, hosted by LandingPageActivity under the bottom bar: the page notice,
 * the warnings and then the cards in the order the user chose (accounts, outbox totals, the
 * bank's own content, subscriptions, custom cards), ending with the button that customises them.
 */
class LandingPageFragment : Fragment(), app.webbridge.WebClientListener {

    private lateinit var presenter: LandingPagePresenter
    private lateinit var source: LandingPageSource
    private lateinit var adapter: LandingPageAdapter
    private lateinit var refresh: SwipeRefreshLayout
    private lateinit var notices: PageSpecificNotificationHandler
    private val items = ArrayList<Any>()
    private val disposables = CompositeDisposable()
    private var noticeDisposables = DisposableContainer()

    /** The cards as last shown, in order; the customise screen starts from them. */
    private var cards: List<LandingCard> = emptyList()

    private val editCards = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            reloadOnResume()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_landing_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        noticeDisposables = DisposableContainer()
        presenter = ViewModelProvider(activity, ViewModelFactory(activity)).get(LandingPagePresenter::class.java)
        source = LandingPageRepository.FACTORY.create(activity)
        notices = PageSpecificNotificationHandler(activity, PageSpecificNotificationRepository.create(activity), noticeDisposables)
        adapter = LandingPageAdapter(
            activity, items, this,
            { url: Any? -> onContentUrl(url as String); Unit },
            { _: Any? -> Unit },
            { message: Any? -> presenter.logContentErrorSimple(message.toString(), message.toString()); Unit },
            { _: Any?, _: Any? -> Unit },
            NoticeListener(),
            { reloadOnResume(); Unit }
        )
        adapter.setHasStableIds(true)
        view.findViewById<RecyclerView>(R.id.landingList)!!.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@LandingPageFragment.adapter
        }
        refresh = view.findViewById<SwipeRefreshLayout>(R.id.landingRefresh)!!
        refresh.setOnRefreshListener { reloadOnResume() }
        presenter.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LandingPageState.NotificationState -> showPage(state.source, state.details)
                is LandingPageState.ThrowableState -> showFailure(state.throwable)
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        reloadOnResume()
    }

    override fun onDestroyView() {
        disposables.clear()
        noticeDisposables.dispose()
        super.onDestroyView()
    }

    /** Loads the page again: its notice, the custom cards and the bank's own cards, then its state. */
    fun reloadOnResume() {
        refresh.isRefreshing = true
        presenter.loadPendingNotification()
        presenter.loadCustomCards()
        presenter.refreshCards()
    }

    private fun showFailure(error: Throwable?) {
        refresh.isRefreshing = false
        if (error != null && isAdded) {
            dialog.DialogBuilder.forError(context, error, false).show(parentFragmentManager, null)
        }
    }

    /** Puts the cards together: the saved order decides which cards come and where. */
    private fun showPage(screen: ScreenState, notice: PageSpecificNotificationDetails?) {
        val context = requireContext().applicationContext
        val accounts = AccountRepository.create(context).observeSetting()
            .map { it as List<*> }
            .onErrorReturnItem(emptyList<Any>())
        disposables.add(
            Single.zip(source.observeCardOrder().onErrorReturnItem(emptyList<Any>()), accounts) { order, shown -> order to shown }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (order, shown) ->
                    @Suppress("UNCHECKED_CAST")
                    val ordered = LandingTopicBuilder.INSTANCE.resolveWithDefaults(order) as List<LandingCard>
                    show(screen, notice, ordered, shown.filterIsInstance<MobileBankAccount>())
                }, { error -> AppLog.logError(TAG, "The home cards could not be read: $error") })
        )
    }

    private fun show(screen: ScreenState, notice: PageSpecificNotificationDetails?, ordered: List<LandingCard>, accounts: List<MobileBankAccount>) {
        refresh.isRefreshing = false
        cards = ordered
        items.clear()
        notice?.let { items.add(it) }
        screen.warnings?.let { items.addAll(it.filterNotNull()) }
        for (card in ordered) {
            when (card.topic) {
                TopicType.ACCOUNTS -> if (accounts.isNotEmpty()) items.add(ArrayList(accounts))
                TopicType.OUTBOX -> screen.outboxTotals?.let {
                    if (it.numberOfSinglePayments + it.numberOfGroupPayments > 0) items.add(it)
                }
                TopicType.SUBSCRIPTIONS -> if (screen.consentHolder.consent != null) items.add(screen.consentHolder)
                TopicType.CUSTOM_CARDS -> customCard(card)?.let { items.add(it) }
                TopicType.BANKS_OWN_CARDS -> WebContentItem.forCard(card, LandingTopicBuilder.INSTANCE.bankCards)?.let { items.add(it) }
                TopicType.MICRO_FRONTEND_CARD -> Unit
                else -> Unit
            }
        }
        items.add(ModelHolder { openCustomise(); Unit })
        adapter.notifyDataSetChanged()
    }

    /** The custom card that a card of the saved order stands for, found by its title. */
    private fun customCard(card: LandingCard): CustomCardItem? {
        val text = (card.action as? LandingItem.TextItem)?.text ?: return null
        return LandingTopicBuilder.INSTANCE.customCards.filterIsInstance<CustomCardItem>()
            .firstOrNull { it.cardTitle == text }
    }

    private fun openCustomise() {
        editCards.launch(EditLandingPageActivity.createIntent(requireContext(), cards))
    }

    private fun onContentUrl(url: String) {
        AppLog.logDebug(TAG, "Opens the bank's content: $url")
        startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }

    /** The page notice's button and close icon. */
    private inner class NoticeListener : RenvaTorListener {
        override fun onActionClicked(pageSpecificNotificationDetails: PageSpecificNotificationDetails) {
            notices.handleNotificationTap(pageSpecificNotificationDetails)
        }

        override fun onCloseRequested(pageSpecificNotificationDetails: PageSpecificNotificationDetails) {
            notices.dismissNotification(pageSpecificNotificationDetails)
            items.remove(pageSpecificNotificationDetails)
            presenter.clearPageNotifications()
            adapter.notifyDataSetChanged()
        }
    }

    // The bank's own content cards report their web view's progress here.
    override fun onPageStarted() = Unit
    override fun onPageFinished() = Unit
    override fun onPageLoadError(errorMessage: String, url: String) = presenter.logContentErrorSimple(url, errorMessage)
    override fun shouldOverrideUrl(view: WebView, url: String): Boolean = false
    override fun onJsPrompt(message: String, url: String) = Unit
    override fun onLoadUrl(view: WebView, url: String, detail: String): Boolean = false
    override fun onUrlLoaded(view: WebView, url: String, title: String) = Unit
    override fun onLoadStatus(isDark: Boolean, progress: Int, url: String, title: String) =
        presenter.logContentOpened(progress, url, title)
    override fun onFileChooser(view: WebView, accept: String, capture: String, maxCount: String): Boolean = false
    override fun onPermissionRequest(type: String, origin: String) = Unit
    override fun onDownload(url: String, mimeType: String, contentDisposition: String) = Unit
    override fun onSslErrorReceived(error: SslError, url: String) = presenter.logContentErrorSimple(url, error.toString())
    override fun onSslErrorCancelled(error: SslError, url: String) = Unit
    override fun onReceivedError(errorCode: Int, description: String, url: String) = presenter.logContentErrorSimple(url, description)
    override fun onRequestIntercept(view: WebView, resourceType: String, method: String, url: String) = Unit
    override fun onGeolocation(origin: String, resourceType: String, method: String) = Unit
    override fun onNavigate(origin: String, resourceType: String, method: String) = presenter.logContentClicked(origin, resourceType, method)
    override fun onFormSubmit(formSubmit: String, resourceType: String, method: String) = Unit

    companion object {
        private val TAG = LandingPageFragment::class.java.simpleName
    }
}
