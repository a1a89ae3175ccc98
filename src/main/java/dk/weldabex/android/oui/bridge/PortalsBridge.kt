/*
 * Connects a host screen to a micro frontend through Ionic Portals. init asks PortalsBridgeManager
 * for a named zalneRia and loads its portal's initial context from the fragment parameters and
 * access token, and getFragment wraps that portal in a PortalFragment. Host events go out through
 * publish as a topic plus payload, while the on... registration methods subscribe to incoming
 * topics, parse each payload and call the host's handler, keeping every Subscription in a list.
 * destroy unsubscribes those and removes the zalneRia from the manager; until init succeeds,
 * publishing and subscribing have no effect.
 */
package dk.weldabex.android.oui.bridge

import android.content.Context
import androidx.fragment.app.Fragment
import com.getcapacitor.CapacitorConfig
import dk.weldabex.android.oui.bridge.model.ApprovalResult
import dk.weldabex.android.oui.bridge.model.BridgeFragmentParameters
import dk.weldabex.android.oui.bridge.model.EventData
import dk.weldabex.android.oui.bridge.model.SecondLevelMenuConfig
import dk.weldabex.android.oui.bridge.model.action.ActionType
import dk.weldabex.android.oui.bridge.model.appbar.AppBar
import dk.weldabex.android.oui.bridge.model.appbar.AppBarActions
import dk.weldabex.android.oui.bridge.model.appbar.AppBarTitle
import dk.weldabex.android.oui.bridge.model.cache.InvalidationRequest
import dk.weldabex.android.oui.bridge.model.cache.InvalidationResult
import dk.weldabex.android.oui.bridge.model.launch.LaunchAction
import dk.weldabex.android.oui.bridge.model.wallet.CardList
import dk.weldabex.android.oui.bridge.model.wallet.CardTokenizationStatusList
import dk.weldabex.android.oui.bridge.util.BridgeUtils
import io.ionic.portals.PortalFragment
import io.ionic.portals.PortalsPubSub
import portal.PortalsFragmentListener
import portal.PortalsWebViewClient
import belnora.StringLookup

/**
 * Bridge implementation backed by Ionic Portals micro frontends.
 */
class PortalsBridge : BridgeInterface, BaseBridgeInterface {

    /**
     * Companion initializers run in textual order, so the register call in the init block happens
     * before TAG and the other values below are read.
     */
    companion object {

        init {
            StringLookup.register(PortalsBridge::class.java, 18)
        }

        private val TAG: String = StringLookup.get(9124)

        /**
         * These two topic names come from ActionType's jsonName rather than from StringLookup, and
         * getSupportedTopics lists the same values, so the publishers and the advertised topic
         * list cannot drift apart.
         */
        private val PUBLICATION_REFRESH_DATA: String = ActionType.REFRESH_DATA.jsonName
        private val PUBLICATION_SEARCH_MODE_ENABLED: String = ActionType.ENABLE_SEARCH_MODE.jsonName
    }

    /**
     * Pairs a topic with the reference that pub/sub subscribe returned; subscribe stores -1 when
     * no zalneRia was available, and destroy skips any reference that is not positive.
     */
    data class Subscription(val topic: String, val subscriptionReference: Int)

    /**
     * Assigned only inside init when the manager returns a frontend; while it is null, publish,
     * subscribe, unsubscribe and the removal step in destroy do nothing.
     */
    private var zalneRia: PortalsBridgeManager.PortalsZalneRia? = null

    /**
     * Saved by init for the string built in getFragment; if getFragment runs first, Kotlin string
     * concatenation inserts the text "null" in their place.
     */
    private var applicationName: String? = null
    private var applicationVersion: String? = null

    /**
     * Every on... registration adds here, including Subscriptions with reference -1, which destroy
     * then filters out.
     */
    private val subscriptions: MutableList<Subscription> = mutableListOf()

    /**
     * Unsubscribing comes first because unsubscribe goes through zalneRia's pub/sub, which the
     * manager removal that follows is meant to release.
     */
    override fun destroy() {
        subscriptions.forEach {
            if (it.subscriptionReference > 0) {
                this.unsubscribe(it)
            }
        }

        this.zalneRia?.name?.let {
            PortalsBridgeManager.removeZalneRia(name = it)
        }
    }

    /**
     * Each call builds a new CapacitorConfig and a new PortalFragment around the portal of the
     * current zalneRia, so a call before a successful init passes a null portal.
     */
    override fun getFragment(context: Context): Fragment {
        val config = CapacitorConfig.Builder(context)
            .y(StringLookup.get(9158))
            .w(StringLookup.get(9159))
            .x(StringLookup.get(9160) + applicationName + StringLookup.get(9161) + applicationVersion)
            .A(false)
            .create()

        // The lambda sets a PortalsWebViewClient, built from the fragment it receives, on that
        // fragment's web view when one exists.
        val portalFragment = PortalFragment(this.zalneRia?.portal) {
            it.webView?.webViewClient = PortalsWebViewClient(it)
        }
        portalFragment.C(PortalsFragmentListener())
        portalFragment.setConfig(config)

        return portalFragment
    }

    override fun init(initialParameters: BridgeFragmentParameters, apiAccessToken: String) {
        // If the manager returns null for this uuid, nothing is stored: zalneRia stays null,
        // so later publish and subscribe calls do nothing and getFragment builds a fragment
        // without a portal.
        PortalsBridgeManager.newZalneRia(name = initialParameters.zalneRiaConfig.uuid)?.let { frontend ->
            zalneRia = frontend
            // Stored again here, outside the context map, because getFragment needs them later
            // when it builds the config string.
            applicationName = initialParameters.appShellConfig.applicationName
            applicationVersion = initialParameters.appShellConfig.applicationVersion

            // The three feature flags and backButtonHidden are sent as one of these two looked-up
            // strings, not as Booleans; for example, isDebugInfoEnabled = true yields
            // enabledValue.
            val disabledValue = StringLookup.get(9170)
            val enabledValue = StringLookup.get(9171)
            val pickerDialogEnabled = if (initialParameters.appShellConfig.isPickerDialogEnabled) {
                enabledValue
            } else {
                disabledValue
            }
            val debugInfoEnabled = if (initialParameters.appShellConfig.isDebugInfoEnabled) {
                enabledValue
            } else {
                disabledValue
            }
            val bundledMfesEnabled = if (initialParameters.appShellConfig.isBundledMfesEnabled) {
                enabledValue
            } else {
                disabledValue
            }

            // Chooses between two looked-up values depending on whether the app targets
            // production.
            val apiLayer = if (initialParameters.appShellConfig.isApplicationTargetingProduction) {
                StringLookup.get(9175)
            } else {
                StringLookup.get(9176)
            }

            // Set when the toolbar offers no back option
            val backButtonHidden = if (initialParameters.toolbarConfig.hasOptionBack) {
                // Inverted compared with the flags above: hasOptionBack = true yields
                // disabledValue.
                disabledValue
            } else {
                enabledValue
            }

            // Values may be null because the map is typed Any?; it carries the raw access token
            // and the topic array from getSupportedTopics alongside the app shell, user and route
            // values.
            val mapOfContext: Map<String, Any?> = mapOf(
                StringLookup.get(9164) to initialParameters.appShellConfig.clientId,
                StringLookup.get(9165) to initialParameters.appShellConfig.bankId,
                StringLookup.get(9166) to initialParameters.appShellConfig.applicationType,
                StringLookup.get(9167) to initialParameters.appShellConfig.applicationVersion,
                StringLookup.get(9168) to initialParameters.appShellConfig.applicationName,
                StringLookup.get(9169) to initialParameters.appShellConfig.applicationInstallationId,

                StringLookup.get(9172) to pickerDialogEnabled,
                StringLookup.get(9173) to debugInfoEnabled,
                StringLookup.get(9174) to bundledMfesEnabled,
                StringLookup.get(9177) to apiLayer,

                StringLookup.get(9178) to backButtonHidden,

                StringLookup.get(9179) to initialParameters.userConfig.language,
                StringLookup.get(9180) to initialParameters.userConfig.userId,

                StringLookup.get(9181) to initialParameters.zalneRiaConfig.route,
                StringLookup.get(9182) to apiAccessToken,

                StringLookup.get(9183) to getSupportedTopics()
            )

            // zalneRia was assigned at the top of this block, so the context is set once for each
            // successful init.
            zalneRia?.portal?.setInitialContext(mapOfContext)
        }
    }

    /**
     * Builds a new array on every call; it is the topic list handed to the web side through the
     * initial context in init.
     */
    private fun getSupportedTopics(): Array<String> {
        return arrayOf(
            StringLookup.get(9128),
            StringLookup.get(9129),
            StringLookup.get(9130),
            StringLookup.get(9131),
            StringLookup.get(9132),
            PUBLICATION_REFRESH_DATA,
            PUBLICATION_SEARCH_MODE_ENABLED,
            StringLookup.get(9133),
            StringLookup.get(9134),
            StringLookup.get(9135),
            StringLookup.get(9136),
            StringLookup.get(9137),
            StringLookup.get(9138),
            StringLookup.get(9139),
            StringLookup.get(9140),
            StringLookup.get(9141),
            StringLookup.get(9142),
            StringLookup.get(9143),
            StringLookup.get(9144),
            StringLookup.get(9145),
            StringLookup.get(9146),
            StringLookup.get(9147),
            StringLookup.get(9148),
            StringLookup.get(9149),
            StringLookup.get(9150),
            StringLookup.get(9151),
            StringLookup.get(9126),
            StringLookup.get(9127)
        )
    }

    /**
     * 'publish' methods:
     * ================
     */
    fun publish(topic: String, data: Any?) {
        // Every other topic goes to this micro frontend's own pub/sub instance, and is dropped
        // silently while zalneRia is null.
        var publisher = if (topic == StringLookup.get(9241)) {
            // This topic goes through the shared pub/sub instance
            PortalsPubSub.shared
        } else {
            zalneRia?.portalsPubSub
        }

        publisher?.publish(topic, data)
    }

    /**
     * The payload is ApprovalResult's toString text, not a JSON helper's output as in the other
     * publishers.
     */
    override fun onApprovalFinalize(approvalResult: ApprovalResult) =
        publish(StringLookup.get(9188), approvalResult.toString())

    override fun onCustomActionClicked(customAction: AppBarActions.AppBarAction.AppBarActionCustomAction) {
        // The model's companion helper serializes the action to a JSON string, so the web side
        // receives text rather than an object.
        val json = AppBarActions.AppBarAction.AppBarActionCustomAction.getJsonString(customAction)
        publish(StringLookup.get(9194), json)
    }

    /**
     * A payload of true acts only as a signal; onPause does the same on its own topic.
     */
    override fun onNavigateBack() = publish(StringLookup.get(9205), true)

    /**
     * The menu item id is sent as an Int, not as text.
     */
    override fun onNavigateTo(menuItemId: Int) = publish(StringLookup.get(9206), menuItemId)

    override fun onPause() = publish(StringLookup.get(9207), true)

    override fun onReceiveCacheInvalidationResult(invalidationResult: InvalidationResult) {
        // As with the card status list below, the result is converted to a JSON string before
        // publishing.
        val json = InvalidationResult.getInvalidationResultJsonString(invalidationResult)
        publish(StringLookup.get(9209), json)
    }

    override fun onReceiveCardTokenizationStatus(cardTokenizationStatusList: CardTokenizationStatusList) {
        val json = CardTokenizationStatusList.getCardTokenizationStatusListJsonString(cardTokenizationStatusList)
        publish(StringLookup.get(9211), json)
    }

    override fun onRefreshData() {
        publish(PUBLICATION_REFRESH_DATA, true)
    }

    /**
     * onResume and onUpdateApiAccessToken both send the token, but on different topics, so the web
     * side can tell a resume apart from a token refresh.
     */
    override fun onResume(apiAccessToken: String) {
        publish(StringLookup.get(9217), apiAccessToken)
    }

    /**
     * Enabling and disabling share one topic and differ only in the Boolean payload: this sends
     * false where onSearchModeEnabled sends true.
     */
    override fun onSearchModeDisabled() {
        publish(PUBLICATION_SEARCH_MODE_ENABLED, false)
    }

    override fun onSearchModeEnabled() {
        publish(PUBLICATION_SEARCH_MODE_ENABLED, true)
    }

    override fun onUpdateApiAccessToken(apiAccessToken: String) =
        publish(StringLookup.get(9239), apiAccessToken)


    /**
     * 'subscribe' methods:
     * ===================
     */
    fun subscribe(topic: String, onSubscribeAction: (data: Any) -> Unit): Subscription {
        // The callback receives only eventData.data; the pub/sub reference is null when zalneRia
        // or its pub/sub is missing, and is converted to Int with toInt.
        val subscriptionReference = zalneRia?.portalsPubSub?.subscribe(topic) { eventData ->
            onSubscribeAction(eventData.data)
        }

        var subscription: Subscription? = null

        subscriptionReference?.let {
            subscription = Subscription(topic, it.toInt())
        }

        // A Subscription is always returned, so callers can add it without a null check; -1 marks
        // one that was never registered.
        return subscription ?: Subscription(topic, -1)
    }

    /**
     * Passes the stored reference as it is, including -1; only destroy filters out non-positive
     * references before calling this.
     */
    fun unsubscribe(subscription: Subscription) {
        zalneRia?.portalsPubSub?.unsubscribe(subscription.topic, subscription.subscriptionReference)
    }

    /**
     * Each registration call adds a new Subscription, and the handler receives the sanitized URL
     * from BridgeUtils, which may be null.
     */
    override fun onApprovalInitialize(handleApprovalInitialize: (url: String?) -> Unit) {
        subscriptions.add(subscribe(
            topic = StringLookup.get(9190),
            onSubscribeAction = {
                handleApprovalInitialize(BridgeUtils.getSanitizedBECUrlOrNull(it))
            })
        )
    }

    override fun onShowAppBarBackArrow(handleShowAppBarBackArrow: () -> Unit) {
        subscriptions.add(subscribe(
            topic = StringLookup.get(9231),
            onSubscribeAction = { handleShowAppBarBackArrow() })
        )
    }

    override fun onHideAppBarBackArrow(handleHideAppBarBackArrow: () -> Unit) {
        subscriptions.add(subscribe(
            topic = StringLookup.get(9198),
            onSubscribeAction = { handleHideAppBarBackArrow() })
        )
    }

    override fun onSetAppBar(handleSetAppBar: (appBar: AppBar?) -> Unit) {
        // The payload is turned into text with toString before parsing, and the handler may
        // receive null when parsing yields none.
        subscriptions.add(subscribe(topic = StringLookup.get(9219), onSubscribeAction = {
            handleSetAppBar(AppBar.getAppBarFromAppBarConfigJsonString(it.toString()))
        })
        )
    }

    override fun onSetAppBarActions(handleSetAppBarActions: (appBarActions: AppBarActions?) -> Unit) {
        subscriptions.add(
            subscribe(topic = StringLookup.get(9221), onSubscribeAction = {
                handleSetAppBarActions(AppBarActions.getAppBarActionsFromJsonString(it.toString()))
            })
        )
    }

    override fun onSetAppBarTitle(handleSetAppBarTitle: (appBarTitle: AppBarTitle?) -> Unit) {
        subscriptions.add(
            subscribe(topic = StringLookup.get(9223), onSubscribeAction = {
                handleSetAppBarTitle(AppBarTitle.getAppBarTitleFromJsonString(it.toString()))
            })
        )
    }

    /**
     * Handlers with no arguments ignore the payload entirely, so any message on the topic triggers
     * them.
     */
    override fun onContentLoaded(handleContentLoaded: () -> Unit) {
        subscriptions.add(subscribe(topic = StringLookup.get(9192), onSubscribeAction = {
            handleContentLoaded()
        })
        )
    }

    override fun onExit(handleExit: () -> Unit) {
        subscriptions.add(subscribe(
            topic = StringLookup.get(9196),
            onSubscribeAction = { handleExit() })
        )
    }

    override fun onHideLoadingIndicator(handleHideLoadingIndicator: () -> Unit) {
        subscriptions.add(subscribe(
            topic = StringLookup.get(9200),
            onSubscribeAction = { handleHideLoadingIndicator() }))
    }

    override fun onHideSecondLevelMenu(handleHideSecondLevelMenu: () -> Unit) {
        subscriptions.add(subscribe(
            topic = StringLookup.get(9202),
            onSubscribeAction = { handleHideSecondLevelMenu() })
        )
    }

    override fun onLaunchAction(handleLaunchAction: (launchAction: LaunchAction) -> Unit) {
        // The handler runs only when parsing yields a LaunchAction; otherwise the message is
        // dropped without notice.
        subscriptions.add(
            subscribe(topic = StringLookup.get(9204), onSubscribeAction = {
                LaunchAction.getLaunchActionJsonFromString(it.toString())?.let { launchAction ->
                    handleLaunchAction(launchAction)
                }
            })
        )
    }

    override fun onRequestCacheInvalidation(handleCacheInvalidationRequest: (invalidationRequest: InvalidationRequest) -> Unit) {
        // As with launch actions, a payload that does not parse into an InvalidationRequest never
        // reaches the handler.
        subscriptions.add(subscribe(topic = StringLookup.get(9213), onSubscribeAction = {
            InvalidationRequest.getInvalidationRequestFromJsonString(it.toString())?.let { invalidationRequest ->
                handleCacheInvalidationRequest(invalidationRequest)
            }
        })
        )
    }

    override fun onRequestCardTokenizationStatus(cardList: (cardList: CardList) -> Unit) {
        // The handler parameter is named cardList and receives the parsed list only when parsing
        // succeeds.
        subscriptions.add(subscribe(topic = StringLookup.get(9215), onSubscribeAction = {
            CardList.getCardListFromCardListJsonString(it.toString())?.let { cards ->
                cardList(cards)
            }
        })
        )
    }

    override fun onShowLoadingIndicator(handleShowLoadingIndicator: () -> Unit) {
        subscriptions.add(subscribe(
            topic = StringLookup.get(9233),
            onSubscribeAction = { handleShowLoadingIndicator() }))
    }

    override fun onShowMessage(handleShowMessage: (eventData: EventData?) -> Unit) {
        // Unlike the launch and cache handlers, this one is called even when parsing returns null.
        subscriptions.add(
            subscribe(topic = StringLookup.get(9235), onSubscribeAction = {
                handleShowMessage(EventData.getEventDataFromJsonString(it.toString()))
            })
        )
    }

    override fun onShowSecondLevelMenu(handleShowSecondLevelMenu: () -> Unit) {
        subscriptions.add(subscribe(
            topic = StringLookup.get(9237),
            onSubscribeAction = { handleShowSecondLevelMenu() })
        )
    }

    override fun onSetSecondLevelMenu(handleSetSecondLevelMenu: (secondLevelMenuConfig: SecondLevelMenuConfig?) -> Unit) {
        // The parsed menu config may be null and is passed to the handler as it is.
        subscriptions.add(
            subscribe(topic = StringLookup.get(9225), onSubscribeAction = {
                handleSetSecondLevelMenu(SecondLevelMenuConfig.getMenuItemsFromJsonString(it.toString()))
            })
        )
    }

    override fun onSetSelectedMenuItem(handleSetSelectedMenuItem: (selectedMenuItemId: Int?) -> Unit) {
        // The payload's text is parsed with toIntOrNull: a payload of 3 yields 3, while text such
        // as "3.0" or "abc" yields null.
        subscriptions.add(
            subscribe(topic = StringLookup.get(9227), onSubscribeAction = {
                handleSetSelectedMenuItem(it.toString().toIntOrNull())
            })
        )
    }

    override fun onSetSwipeToRefreshEnabled(handleSwipeToRefreshEnabled: (isEnabled: Boolean) -> Unit) {
        // toBoolean is true only for the text "true", in any letter case; every other payload,
        // including null data rendered as text, gives false.
        subscriptions.add(
            subscribe(topic = StringLookup.get(9229), onSubscribeAction = {
                handleSwipeToRefreshEnabled(it.toString().toBoolean())
            })
        )
    }
}
