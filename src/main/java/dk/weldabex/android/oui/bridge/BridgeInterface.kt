package dk.weldabex.android.oui.bridge

import androidx.annotation.Keep
import dk.weldabex.android.oui.bridge.model.ApprovalResult
import dk.weldabex.android.oui.bridge.model.EventData
import dk.weldabex.android.oui.bridge.model.SecondLevelMenuConfig
import dk.weldabex.android.oui.bridge.model.appbar.AppBar
import dk.weldabex.android.oui.bridge.model.appbar.AppBarTitle
import dk.weldabex.android.oui.bridge.model.cache.InvalidationRequest
import dk.weldabex.android.oui.bridge.model.appbar.AppBarActions
import dk.weldabex.android.oui.bridge.model.cache.Domain
import dk.weldabex.android.oui.bridge.model.cache.InvalidationResult
import dk.weldabex.android.oui.bridge.model.wallet.CardList
import dk.weldabex.android.oui.bridge.model.wallet.CardTokenizationStatusList

/**
 * Extends the base lifecycle contract with events going both ways; the on... methods taking a
 * lambda register the host's handler for an event the MFE raises, the others push data or state
 * into the MFE.
 */
@Keep
interface BridgeInterface : BaseBridgeInterface {

    /**
     * Use this method to let the MFE know that the host app will now initiate approval.
     * This will be a new approve transaction request.
     *
     * @param handleApprovalInitialize callback for onApprovalInitialize event
     */
    fun onApprovalInitialize(handleApprovalInitialize: (String?) -> Unit)

    /**
     * Use this method to let the MFE know that the host app will now finish the approval.
     * This will be a response to the approve transaction returning the result of
     * the approval.
     *
     * @param approvalResult result of the approval
     */
    fun onApprovalFinalize(approvalResult: ApprovalResult)

    /**
     * Use this method to tell MFE that it passed the cache domains that needs a reload.
     */
    fun onRequestCacheInvalidation(handleCacheInvalidationRequest: (InvalidationRequest) -> Unit)

    /**
     * Use this method to tell MFE that a cache invalidation request returned.
     */
    fun onReceiveCacheInvalidationResult(invalidationResult: InvalidationResult)

    /**
     * Use this method to request a tokenization status from the host app
     *
     * @param cardList callback for requestCardTokenizationStatus event
     *
     */
    fun onRequestCardTokenizationStatus(cardList: (CardList) -> Unit)

    /**
     * Use this method to let the MFE know about the tokenization status of cards
     *
     * @param cardTokenizationStatusList tokenization status of cards
     *
     */
    fun onReceiveCardTokenizationStatus(cardTokenizationStatusList: CardTokenizationStatusList)

    /**
     * Use this method to tell host app to navigate back.
     */
    fun onNavigateBack()

    /**
     * Use this method to tell host app to show a message.
     *
     * @param handleShowMessage callback for showMessage event
     */
    fun onShowMessage(handleShowMessage: (EventData?) -> Unit)

    /**
     * Use this method to tell host app to exit.
     *
     * @param handleExit callback for exit event
     */
    fun onExit(handleExit: () -> Unit)

    /**
     * Use this method to tell host app to show a loading indicator.
     *
     * @param handleShowLoadingIndicator callback for showLoadingIndicator event
     */
    fun onShowLoadingIndicator(handleShowLoadingIndicator: () -> Unit)

    /**
     * Use this method to tell host app that the search tab has been entered.
     */
    fun onSearchModeEnabled()

    /**
     * Use this method to tell host app to hide a loading indicator.
     *
     * @param handleHideLoadingIndicator callback for hideLoadingIndicator event
     */
    fun onHideLoadingIndicator(handleHideLoadingIndicator: () -> Unit)

    /**
     * Use this method to tell host app to show a second level menu.
     *
     * @param handleShowSecondLevelMenu callback for onShowSecondLevelMenu event
     */
    fun onShowSecondLevelMenu(handleShowSecondLevelMenu: () -> Unit)

    /**
     * Use this method to tell host app to hide a second level menu.
     *
     * @param handleHideSecondLevelMenu callback for onHideSecondLevelMenu event
     */
    fun onHideSecondLevelMenu(handleHideSecondLevelMenu: () -> Unit)

    /**
     * Use this method to restore main menu state when leaving search.
     *
     * @param handleSetSelectedMenuItem callback for onSetSelectedMenuItem event
     */
    fun onSetSelectedMenuItem(handleSetSelectedMenuItem: (Int?) -> Unit)

    /**
     * Use this method to restore second level menu state when leaving search.
     *
     * @param handleSetSecondLevelMenu callback for onSetSecondLevelMenu event
     */
    fun onSetSecondLevelMenu(handleSetSecondLevelMenu: (SecondLevelMenuConfig?) -> Unit)

    /**
     * Use this method to enable/disable swipe to refresh.
     *
     * @param handleSwipeToRefreshEnabled callback for onSetSwipeToRefreshEnabled event
     */
    fun onSetSwipeToRefreshEnabled(handleSwipeToRefreshEnabled: (Boolean) -> Unit)

    /**
     * Use this method to tell host app to navigate to an item.
     *
     * @param menuItemId The unique MenuItem Id
     */
    fun onNavigateTo(menuItemId: Int)

    /**
     * Use this method to tell host app that the search tab has been left.
     */
    fun onSearchModeDisabled()

    /**
     * Use this method to set the title of appbar.
     *
     * @param handleSetAppBarTitle callback for onSetAppBarTitle event
     */
    fun onSetAppBarTitle(handleSetAppBarTitle: (AppBarTitle?) -> Unit)

    /**
     * Use method to tell host app to show back navigation arrow instead of the menu.
     *
     * @param handleShowAppBarBackArrow callback for showAppBarBackArrow event
     */
    fun onShowAppBarBackArrow(handleShowAppBarBackArrow: () -> Unit)

    /**
     * Use method to tell host app to hide back navigation arrow.
     *
     * @param handleHideAppBarBackArrow callback for hideAppBarBackArrow event
     */
    fun onHideAppBarBackArrow(handleHideAppBarBackArrow: () -> Unit)

    /**
     * Use method to tell host app to set the appbar.
     *
     * @param handleSetAppBar callback for onSetAppBar event
     */
    fun onSetAppBar(handleSetAppBar: (AppBar?) -> Unit)

    /**
     * Use method to tell host app to set the appbar actions.
     *
     * @param handleSetAppBarActions callback for setAppBarActions event
     */
    fun onSetAppBarActions(handleSetAppBarActions: (AppBarActions?) -> Unit)

    /**
     * Use this method to tell host app that a custom action was clicked.
     */
    fun onCustomActionClicked(customAction: AppBarActions.AppBarAction.AppBarActionCustomAction)
}
