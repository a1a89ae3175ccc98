/*
 * Hosts a bridge-driven screen: a BridgeInterface pushes app bar, loading, swipe-to-refresh,
 * second-level menu and host-callback events, and this fragment applies them to its toolbar, chip
 * menu and refresh layout. setupBridgeAndShow registers every bridge listener, shows the fragment,
 * then builds the toolbar. Listeners hop to the UI thread before touching views. The appBar field
 * holds the current title and action list, and updateAppBarActionMenu rebuilds the toolbar menu
 * from it whenever it changes. Results flowing back from the host go through the public forwarding
 * methods, and the host attaches its callbacks through the setters at the end.
 */
package dk.weldabex.android.oui.bridge.ui

import iconmapping.IconRegistry
import bridgeres.StringRes
import coreres.ColorResources
import coreres.DrawableRes
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.allViews
import androidx.core.view.forEach
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import dk.weldabex.android.core.ui.utils.IconType
import dk.weldabex.android.oui.bridge.BaseBridgeInterface
import dk.weldabex.android.oui.bridge.BridgeInterface
import dk.weldabex.android.oui.bridge.callbacks.ApprovalCallback
import dk.weldabex.android.oui.bridge.callbacks.CacheInvalidationCallback
import dk.weldabex.android.oui.bridge.callbacks.CardTokenizationCallback
import dk.weldabex.android.oui.bridge.callbacks.MessagingCallback
import dk.weldabex.android.oui.bridge.model.ApprovalResult
import dk.weldabex.android.oui.bridge.model.BridgeFragmentParameters
import dk.weldabex.android.oui.bridge.model.action.ActionType
import dk.weldabex.android.oui.bridge.model.appbar.AppBar
import dk.weldabex.android.oui.bridge.model.appbar.AppBarActions
import dk.weldabex.android.oui.bridge.model.appbar.AppBarActions.AppBarAction.AppBarActionCustomAction
import dk.weldabex.android.oui.bridge.model.appbar.AppBarActions.AppBarAction.AppBarActionLaunchGeographicalSecurity
import dk.weldabex.android.oui.bridge.model.appbar.AppBarActions.AppBarAction.AppBarActionOpenExternalPage
import dk.weldabex.android.oui.bridge.model.appbar.AppBarActions.AppBarAction.AppBarActionRunZalneRia
import dk.weldabex.android.oui.bridge.model.appbar.AppBarTitle
import dk.weldabex.android.oui.bridge.model.cache.InvalidationResult
import dk.weldabex.android.oui.bridge.model.launch.LaunchAction.LaunchActionGeographicalSecurity
import dk.weldabex.android.oui.bridge.model.launch.LaunchAction.LaunchActionOpenExternalPage
import dk.weldabex.android.oui.bridge.model.launch.LaunchAction.LaunchActionRunZalneRia
import dk.weldabex.android.oui.bridge.model.launch.LaunchAction.LaunchActionWalletOverview
import dk.weldabex.android.oui.bridge.model.wallet.CardTokenizationStatusList
import belnora.StringLookup

/**
 * Subclasses supply the bridge; the same instance is passed to the base class and used for every
 * listener and forwarded result.
 */
abstract class BridgeFragment(override val bridge: BridgeInterface) : BaseBridgeFragment(bridge) {
    companion object {
        init {
            StringLookup.registerClass(BridgeFragment::class.java, 86)
        }

        /**
         * Companion initializers run in textual order, so the class registration in the init block
         * above happens before this and CHIP_ELLIPSIZE_TRAILING_TEXT are resolved.
         */
        val TAG = StringLookup.resolveString(20995)
        const val CHIP_MAX_LENGTH = 30
        @JvmField
        val CHIP_ELLIPSIZE_TRAILING_TEXT: String = StringLookup.resolveString(21000)
        /**
         * Upper bound on chips in the second-level menu; items past the fifteenth are dropped.
         */
        const val CHIP_MAX_AMOUNT = 15
    }

    /**
     * Current app bar model; null until a config, title or actions call arrives, and read by
     * updateAppBarActionMenu and isAppBarActionAvailable.
     */
    private var appBar: AppBar? = null
    /**
     * Shared by the toolbar navigation click and the system back callback to choose between bridge
     * navigation and exiting.
     */
    private var appBarBackEnabled = false
    /**
     * The four host callbacks are nullable; when one is not attached, the matching bridge event is
     * ignored.
     */
    private var messagingCallback: MessagingCallback? = null
    private var approvalCallback: ApprovalCallback? = null
    private var cardTokenizationCallback: CardTokenizationCallback? = null
    private var cacheInvalidationCallback: CacheInvalidationCallback? = null

    /**
     * Makes the toolbar visible and tints it, applies the initial back-arrow setting, then builds
     * the menu outside search mode.
     */
    private fun addAppBarWithOptionsMenu() {
        val appBarTextColor = getAppBarTextColor()

        binding.openUiToolbar.isVisible = true
        binding.openUiToolbar.setBackgroundColor(getAppBarBackgroundColor())
        binding.openUiToolbar.setTitleTextColor(appBarTextColor)
        binding.openUiToolbar.navigationIcon?.setTint(appBarTextColor)
        binding.openUiToolbar.overflowIcon?.setTint(appBarTextColor)
        // The initial back-arrow state comes from the toolbar config; the bridge can later change
        // it through the show and hide back-arrow events.
        val enableBackArrow = initialParameters.toolbarConfig.hasOptionBack
        setAppBarBackArrowEnabled(enableBackArrow)

        // Runs after the back arrow is set so the first menu holds at least the exit item when the
        // config allows it.
        updateAppBarActionMenu(false)
    }

    /**
     * Pull-to-refresh asks the bridge for fresh data, and the scroll-up check folds over every
     * descendant view so the result comes from the last WebView. For example, with WebViews at
     * scrollY 40 and then 0, the result is false and the refresh gesture is allowed. With no
     * WebView or no child, it stays true and the gesture is blocked.
     */
    private fun addSwipeRefreshListener() {
        binding.fragmentOpenUiSwipeRefreshLayout.setOnRefreshListener {
            bridge.onRefreshData()
            // The spinner is cleared at once; the bridge can show it again through
            // onShowLoadingIndicator.
            binding.fragmentOpenUiSwipeRefreshLayout.isRefreshing = false
        }

        // The last WebView in the child's hierarchy decides whether the child can still scroll up
        binding.fragmentOpenUiSwipeRefreshLayout.setOnChildScrollUpCallback { _, child ->
            child?.let { notNullChild ->
                return@setOnChildScrollUpCallback notNullChild.allViews.fold(true) { canScrollUp, view ->
                    if (view is WebView) view.scrollY > 0 else canScrollUp
                }
            } ?: return@setOnChildScrollUpCallback true
        }
    }

    /**
     * Both search-mode helpers rebuild the whole menu, so the search action item is swapped for
     * its close counterpart and back.
     */
    private fun alterAppBarConfigEnterSearchMode() {
        updateAppBarActionMenu(true)
    }

    private fun alterAppBarConfigLeaveSearchMode() {
        updateAppBarActionMenu(false)
    }

    /**
     * Lets title and actions updates arrive before any full app bar config by starting from an
     * empty AppBar.
     */
    private fun ensureAppBarExists() {
        if (appBar == null) {
            appBar = AppBar(null, null)
        }
    }

    /**
     * Retrieves the app bar background color.
     *
     * @return the resolved color for the background of the app bar.
     */
    private fun getAppBarBackgroundColor() =
        ContextCompat.getColor(requireContext(), getAppBarBackgroundColorResource())

    /**
     * The raw resource id is kept apart from the resolved color because chip stroke colors take a
     * resource id.
     */
    private fun getAppBarBackgroundColorResource() = ColorResources.APP_BAR_BACKGROUND

    /**
     * Retrieves the app bar text color.
     *
     * @return the resolved color for the text of the app bar.
     */
    private fun getAppBarTextColor() = ContextCompat.getColor(requireContext(), getAppBarTextColorResource())

    private fun getAppBarTextColorResource() = ColorResources.APP_BAR_TEXT

    /**
     * Replaces only the action list and keeps any existing title; a null argument still triggers a
     * rebuild of the current menu.
     */
    private fun handleAppBarActions(appBarActions: AppBarActions?) {
        ensureAppBarExists()
        if (appBarActions != null) {
            appBar?.actions = appBarActions.actions
        }
        updateAppBarActionMenu(false)
    }

    /**
     * Replaces the whole model, so a null config clears the actions on the next rebuild while the
     * toolbar keeps its last title.
     */
    private fun handleAppBarConfig(appBar: AppBar?) {
        this.appBar = appBar
        this.appBar?.title?.let { title ->
            binding.openUiToolbar.title = title
        }
        updateAppBarActionMenu(false)
    }

    /**
     * Updates both the model and the toolbar; a null title leaves both unchanged.
     */
    private fun handleAppBarTitle(appBarTitle: AppBarTitle?) {
        ensureAppBarExists()
        if (appBar != null && appBarTitle != null) {
            appBar?.title = appBarTitle.title
            binding.openUiToolbar.title = appBarTitle.title
        }
    }

    /**
     * The flag is stored before the views change, because the click and back handlers read it
     * later rather than capturing the argument.
     */
    private fun setAppBarBackArrowEnabled(isEnabled: Boolean) {
        appBarBackEnabled = isEnabled
        binding.openUiToolbar.navigationIcon?.setVisible(appBarBackEnabled, false)
        if (isEnabled) {
            // A fresh drawable is loaded each time it is enabled, then tinted to match the app bar
            // text.
            binding.openUiToolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), DrawableRes.BACK_ARROW)
            binding.openUiToolbar.navigationIcon?.setTint(getAppBarTextColor())
            binding.openUiToolbar.setNavigationOnClickListener {
                // Rechecked at click time, so a stale listener does nothing once the arrow has
                // been disabled.
                if (appBarBackEnabled) {
                    bridge.onNavigateBack()
                }
            }
        } else {
            // Disabling removes both the icon and the listener, so the toolbar shows no navigation
            // button.
            binding.openUiToolbar.navigationIcon = null
            binding.openUiToolbar.setNavigationOnClickListener(null)
        }
    }

    /**
     * Registers one listener per bridge event; each listener switches to the UI thread before
     * touching views or callbacks.
     */
    private fun setupBridge(bridge: BridgeInterface, bridgeFragmentParameters: BridgeFragmentParameters) {
        // The cast selects the overload taking BaseBridgeInterface, so the shared setup runs;
        // without it the call would resolve to this method and recurse.
        setupBridge(bridge as BaseBridgeInterface, bridgeFragmentParameters)

        // The first five listeners feed app bar state; back-arrow events only toggle the flag and
        // the icon.
        bridge.onSetAppBar {
            runOnUiThread { handleAppBarConfig(it) }
        }

        bridge.onSetAppBarTitle {
            runOnUiThread { handleAppBarTitle(it) }
        }

        bridge.onSetAppBarActions {
            runOnUiThread { handleAppBarActions(it) }
        }

        bridge.onShowAppBarBackArrow {
            runOnUiThread { setAppBarBackArrowEnabled(true) }
        }

        bridge.onHideAppBarBackArrow {
            runOnUiThread { setAppBarBackArrowEnabled(false) }
        }

        bridge.onExit {
            runOnUiThread { lifeCycle()?.exit() }
        }

        // A message is logged before the thread switch; a null message only produces an error log
        // and reaches no callback.
        bridge.onShowMessage {
            if (it != null) {
                logEvent(it)
                runOnUiThread { messagingCallback?.showMessage(it.message) }
            } else {
                logError(StringLookup.resolveString(20998))
            }
        }

        // A null or empty approval value is rejected with an error log instead of reaching the
        // host.
        bridge.onApprovalInitialize {
            if (!it.isNullOrEmpty()) {
                runOnUiThread { approvalCallback?.approvalInitialize(it) }
            } else {
                logError(StringLookup.resolveString(20999))
            }
        }

        // The content space becomes INVISIBLE rather than GONE, so it keeps its layout size while
        // the spinner shows.
        bridge.onShowLoadingIndicator {
            runOnUiThread {
                binding.fragmentOpenUiSwipeRefreshLayout.isRefreshing = true
                binding.openUiFragmentSpace.setVisibility(View.INVISIBLE)
            }
        }

        bridge.onHideLoadingIndicator {
            runOnUiThread {
                binding.fragmentOpenUiSwipeRefreshLayout.isRefreshing = false
                binding.openUiFragmentSpace.setVisibility(View.VISIBLE)
            }
        }

        // Lets the bridge override the initial swipe-to-refresh setting taken from the config in
        // setupBridgeAndShow.
        bridge.onSetSwipeToRefreshEnabled {
            runOnUiThread {
                binding.fragmentOpenUiSwipeRefreshLayout.isEnabled = it
            }
        }

        // A null menu leaves the current chips and visibility untouched; a non-null menu fully
        // replaces the chips and shows the menu.
        bridge.onSetSecondLevelMenu {
            runOnUiThread {
                if (null != it) {
                    // Old chips are removed first so repeated menu events do not stack up
                    // duplicates.
                    binding.openUiSecondLevelMenu.removeAllViews()
                    // Each chip uses the menu item id as its view id, which onSetSelectedMenuItem
                    // later matches against.
                    it.menuItems.take(CHIP_MAX_AMOUNT).forEach { menuItem ->
                        val chip = Chip(requireContext()).apply {
                            id = menuItem.id
                            // Labels longer than CHIP_MAX_LENGTH keep their first 27 characters
                            // plus the trailing text; a 35-character label becomes 27 characters
                            // followed by CHIP_ELLIPSIZE_TRAILING_TEXT, and a 30-character label
                            // is kept whole.
                            text = if (menuItem.label.length > CHIP_MAX_LENGTH) {
                                "${menuItem.label.take(27)}$CHIP_ELLIPSIZE_TRAILING_TEXT"
                            } else {
                                menuItem.label
                            }
                            setTextColor(getAppBarTextColor())
                            isCheckedIconVisible = false
                            // The initial item starts checked with a text-colored stroke; the
                            // others keep the default stroke until checked.
                            if (it.initialMenuItemId == menuItem.id) {
                                isChecked = true
                                setChipStrokeColorResource(getAppBarTextColorResource())
                            }
                            // A tap checks the chip and asks the bridge to navigate to the chip
                            // id.
                            setOnClickListener {
                                with(it as Chip) {
                                    isChecked = true
                                    bridge.onNavigateTo(id)
                                }
                            }
                            // The stroke follows the checked state: text color when checked, app
                            // bar background color when unchecked.
                            setOnCheckedChangeListener { _, isChecked ->
                                if (isChecked) {
                                    setChipStrokeColorResource(getAppBarTextColorResource())
                                } else {
                                    setChipStrokeColorResource(getAppBarBackgroundColorResource())
                                }
                            }
                        }
                        binding.openUiSecondLevelMenu.addView(chip)
                    }

                    binding.openUiSecondLevelMenuScrollView.setBackgroundColor(getAppBarBackgroundColor())
                    binding.openUiSecondLevelMenuScrollView.isVisible = true
                }
            }
        }

        // Checks the chip whose id matches and scrolls the horizontal menu so the chip is in view;
        // an unknown id changes nothing.
        bridge.onSetSelectedMenuItem {
            runOnUiThread {
            if (null != it) {
                (binding.openUiSecondLevelMenu).forEach { v ->
                    if (v is Chip && v.id == it) {
                        v.isChecked = true
                        // Only one scroll happens per selection, and a chip already fully visible
                        // is not scrolled to.
                        when {
                            // Scroll to chip if partially outside bounds of menu on the beginning side
                            v.x < binding.openUiSecondLevelMenuScrollView.scrollX + binding.openUiSecondLevelMenu.paddingStart -> {
                                // Example: chip x = 50, scrollX = 100, paddingStart = 16; since 50
                                // < 116, the menu scrolls to x = 34 so the chip sits just inside
                                // the padding.
                                binding.openUiSecondLevelMenuScrollView.smoothScrollTo(v.x.toInt() - binding.openUiSecondLevelMenu.paddingStart, binding.openUiSecondLevelMenuScrollView.scrollY)
                            }
                            // Scroll to chip if trailing bound of chip is bigger than the width of the menu
                            v.x > binding.openUiSecondLevelMenuScrollView.scrollX + binding.openUiSecondLevelMenuScrollView.width - v.width - binding.openUiSecondLevelMenu.paddingRight -> {
                                // Scrolls right so the chip's trailing edge lines up with the
                                // right edge of the viewport, plus padding; the vertical scroll
                                // position is unchanged.
                                binding.openUiSecondLevelMenuScrollView.smoothScrollTo(v.x.toInt() - binding.openUiSecondLevelMenuScrollView.width + v.width + binding.openUiSecondLevelMenu.paddingEnd, binding.openUiSecondLevelMenuScrollView.scrollY)
                            }
                        }
                    }
                }
            }
            }
        }

        bridge.onShowSecondLevelMenu {
            runOnUiThread { binding.openUiSecondLevelMenuScrollView.isVisible = true }
        }

        bridge.onHideSecondLevelMenu {
            runOnUiThread { binding.openUiSecondLevelMenuScrollView.isVisible = false }
        }

        // The card tokenization and cache invalidation requests go to the host callbacks; answers
        // come back through the public forwarding methods below.
        bridge.onRequestCardTokenizationStatus {
            runOnUiThread { cardTokenizationCallback?.requestCardTokenizationStatus(it) }
        }

        // Only the domain is passed on to the host, not the whole request object.
        bridge.onRequestCacheInvalidation {
            runOnUiThread { cacheInvalidationCallback?.requestCacheInvalidation(it.domain) }
        }
    }

    /**
     * Clears the menu and rebuilds it from the config and appBar, so items are added in a fixed
     * order: the exit item first, then each action in list order.
     */
    private fun updateAppBarActionMenu(isSearchMode: Boolean) {
        binding.openUiToolbar.menu.clear()

        // The exit item depends only on the initial toolbar config, not on the bridge's app bar
        // model.
        if (initialParameters.toolbarConfig.hasOptionExit) {
            binding.openUiToolbar.menu.add(resources.getText(StringRes.EXIT))
                .setOnMenuItemClickListener {
                    lifeCycle()?.exit()
                    true
                }
        }

        // Null entries in the action list are skipped; for each action, an empty label falls back
        // to a per-type string resource.
        appBar?.actions?.forEach { appBarAction ->
            val appBarTextColor = getAppBarTextColor()
            appBarAction?.let { action ->
                when (action.key) {
                    // Text-only item that shows the spinner while asking the bridge to refresh,
                    // then hides it again.
                    ActionType.REFRESH_DATA -> binding.openUiToolbar.menu.add(
                        action.label.ifEmpty { resources.getText(StringRes.REFRESH) }
                    )
                        .setOnMenuItemClickListener {
                            binding.fragmentOpenUiSwipeRefreshLayout.isRefreshing = true
                            bridge.onRefreshData()
                            binding.fragmentOpenUiSwipeRefreshLayout.isRefreshing = false
                            true
                        }

                    ActionType.LAUNCH_WALLET_OVERVIEW -> {
                        val menu = binding.openUiToolbar.menu.add(action.label.ifEmpty { resources.getText(StringRes.WALLET) })
                        if (action.showAsIcon) {
                            // An icon is set only when showAsIcon is on and the registry resolves
                            // the icon type; otherwise the item stays text in the overflow menu.
                            IconRegistry.resIdOf(IconType.WALLET)?.toInt()?.let {
                                menu.setIcon(
                                    ResourcesCompat.getDrawable(resources, it, null)
                                )
                                menu.icon?.setTint(appBarTextColor)
                                menu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                            }
                        }
                        menu.setOnMenuItemClickListener {
                            launcher()?.launchAction(LaunchActionWalletOverview(action.key))
                            true
                        }
                    }

                    // These action types produce no menu item here, although
                    // isAppBarActionAvailable still reports them when present.
                    ActionType.LAUNCH_SIGNING_ROOM -> { /* NO-OP */ }

                    ActionType.LAUNCH_GEOGRAPHICAL_SECURITY -> binding.openUiToolbar.menu.add(
                        action.label.ifEmpty { resources.getText(StringRes.GEOGRAPHICAL_SECURITY) }
                    )
                        .setOnMenuItemClickListener {
                            // The cast expects an action with this key to be the matching subtype;
                            // the subtype's config is passed on to the launcher.
                            launcher()?.launchAction(LaunchActionGeographicalSecurity(action.key, (action as AppBarActionLaunchGeographicalSecurity).config))
                            true
                        }

                    ActionType.RUN_MICRO_FRONTEND -> binding.openUiToolbar.menu.add(
                        action.label.ifEmpty { resources.getText(StringRes.RUN_MICRO_FRONTEND) }
                    )
                        .setOnMenuItemClickListener {
                            launcher()?.launchAction(LaunchActionRunZalneRia(action.key, (action as AppBarActionRunZalneRia).config))
                            true
                        }

                    ActionType.CUSTOM_ACTION -> {
                        val menu = binding.openUiToolbar.menu.add(
                            action.label.ifEmpty { resources.getText(StringRes.CUSTOM_ACTION) }
                        )
                        // Custom actions need both showAsIcon and a non-empty icon id; icons
                        // marked tint-exempt by the registry keep their own colors.
                        if (action.showAsIcon && action.iconId.isNotEmpty()) {
                            IconRegistry.resIdOf(action.iconId)?.toInt()?.let {
                                menu.setIcon(
                                    ResourcesCompat.getDrawable(resources, it, null)
                                )
                                if (IconRegistry.isTintExempt(action.iconId).not()) {
                                    menu.icon?.setTint(appBarTextColor)
                                }
                                menu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                            }
                        }
                        menu.setOnMenuItemClickListener {
                            bridge.onCustomActionClicked(action as AppBarActionCustomAction)
                            true
                        }
                    }

                    ActionType.OPEN_EXTERNAL_PAGE -> binding.openUiToolbar.menu.add(
                        action.label.ifEmpty { resources.getText(StringRes.OPEN_EXTERNAL_PAGE) }
                    )
                        .setOnMenuItemClickListener {
                            launcher()?.launchAction(LaunchActionOpenExternalPage(action.key, (action as AppBarActionOpenExternalPage).config))
                            true
                        }

                    // The action shows either an enter-search item or a close item, depending on
                    // the isSearchMode argument.
                    ActionType.ENABLE_SEARCH_MODE -> {
                        // A click tells the bridge first and then rebuilds the menu in search
                        // mode, so the close item replaces this one.
                        if (isSearchMode.not()) {
                            val menu = binding.openUiToolbar.menu.add(action.label.ifEmpty { resources.getText(StringRes.SEARCH) })
                                .setOnMenuItemClickListener {
                                    bridge.onSearchModeEnabled()
                                    alterAppBarConfigEnterSearchMode()
                                    true
                                }
                            if (action.showAsIcon) {
                                IconRegistry.resIdOf(IconType.SEARCH)?.toInt()?.let {
                                    menu.setIcon(
                                        ResourcesCompat.getDrawable(resources, it, null)
                                    )
                                    menu.icon?.setTint(appBarTextColor)
                                    menu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                                }
                            }
                        } else {
                            // Leaving search mode mirrors entering it: the bridge is told first,
                            // then the menu is rebuilt without search mode.
                            val menu = binding.openUiToolbar.menu.add(action.label.ifEmpty { resources.getText(StringRes.CLOSE) })
                                .setOnMenuItemClickListener {
                                    bridge.onSearchModeDisabled()
                                    alterAppBarConfigLeaveSearchMode()
                                    true
                                }
                            if (action.showAsIcon) {
                                IconRegistry.resIdOf(IconType.CLOSE)?.toInt()?.let {
                                    menu.setIcon(
                                        ResourcesCompat.getDrawable(resources, it, null)
                                    )
                                    menu.icon?.setTint(appBarTextColor)
                                    menu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                                }
                            }
                        }
                    }

                    ActionType.TOKENIZE_CARD -> { /* NO-OP */ }
                    ActionType.VERIFY_TOKENIZED_CARD -> { /* NO-OP */ }
                    ActionType.LOGOUT -> { /* NO-OP */ }
                    ActionType.UNSUPPORTED_ACTION -> { /* NO-OP */ }
                }
            }
        }
    }

    /**
     * Returns true on the first action whose key matches; returns false when there is no app bar,
     * no action list or no match. It checks the model only, not whether a menu item was drawn.
     */
    fun isAppBarActionAvailable(action: ActionType): Boolean {
        appBar?.actions?.forEach {
            if (it?.key == action) {
                return true
            }
        }
        return false
    }

    /**
     * The back callback is tied to the view lifecycle, so it is removed when the view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the back arrow enabled, system back is handed to the bridge; otherwise it exits
        // through the lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (appBarBackEnabled) {
                    bridge.onNavigateBack()
                } else {
                    lifeCycle()?.exit()
                }
            }
        })
    }

    /**
     * Listeners are registered before the fragment is shown, so bridge events raised during
     * showing are not missed.
     */
    override fun setupBridgeAndShow() {
        setupBridge(bridge, initialParameters)
        showBridgeFragment()
        addSwipeRefreshListener()
        // Swipe-to-refresh starts from the config value, and the bridge can change it later.
        binding.fragmentOpenUiSwipeRefreshLayout.isEnabled = initialParameters.zalneRiaConfig.enableSwipeToRefresh
        // The spinner shows until the bridge sends its hide-loading-indicator event or a refresh
        // gesture clears it.
        binding.fragmentOpenUiSwipeRefreshLayout.isRefreshing = true
        // The toolbar is built last, using the initial toolbar config and whatever app bar state
        // has arrived by then.
        addAppBarWithOptionsMenu()
    }

    /**
     * These three methods relay host results back to the bridge, answering the approval, cache
     * invalidation and tokenization requests sent out through the callbacks.
     */
    fun onApprovalFinalize(approvalResult: ApprovalResult) {
        bridge.onApprovalFinalize(approvalResult)
    }

    fun onReceiveCacheInvalidationResult(invalidationResult: InvalidationResult) {
        bridge.onReceiveCacheInvalidationResult(invalidationResult)
    }

    fun onReceiveCardTokenizationStatus(cardTokenizationStatus: CardTokenizationStatusList) {
        bridge.onReceiveCardTokenizationStatus(cardTokenizationStatus)
    }

    // The hosts set the callbacks by these names.
    @JvmName("attachMessagingCallback")
    fun setMessagingCallback(callback: MessagingCallback?) {
        messagingCallback = callback
    }

    @JvmName("attachApprovalCallback")
    fun setApprovalCallback(callback: ApprovalCallback?) {
        approvalCallback = callback
    }

    @JvmName("attachCardTokenizationCallback")
    fun setCardTokenizationCallback(callback: CardTokenizationCallback?) {
        cardTokenizationCallback = callback
    }

    @JvmName("attachCacheInvalidationCallback")
    fun setCacheInvalidationCallback(callback: CacheInvalidationCallback?) {
        cacheInvalidationCallback = callback
    }
}
