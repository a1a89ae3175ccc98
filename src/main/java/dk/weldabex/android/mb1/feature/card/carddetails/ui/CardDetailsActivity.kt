package dk.weldabex.android.mb1.feature.card.carddetails.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton

import androidx.lifecycle.ViewModelProvider

import app.cardactions.AutoUpdateState
import app.cardactions.CardActionCompleted
import app.cardactions.CardActionEvent
import app.cardactions.CardActionResult
import app.cardactions.CardActionSuccess
import app.cardactions.CardDetailsState
import app.cardactions.CardDetailsViewModel
import app.cardactions.CardErrorState
import app.cardactions.ConfirmationDialog
import app.cardactions.NotificationsUpdated
import app.cardactions.PinEntryDialog
import app.cardactions.WalletActionCompleted

import core.DimensionHelper

import app.logging.AppLog

import app.notice.BaseActivity

import app.res.BoolResIds
import app.res.LayoutResources
import app.res.SlotGroupF
import app.res.SlotGroupH
import app.res.StringIds

import app.result.ViewModelFactory

import app.ui.binding.SwipeRefreshScreenBinding

import app.wallet.WalletProvisioner

import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse
import dk.weldabex.android.mb1.feature.card.carddetails.model.GooglePayStatus
import dk.weldabex.android.mb1.feature.card.carddetails.view.CardDetailsItemView
import dk.weldabex.android.mb1.feature.card.manage.ui.CardManageActivity
import dk.weldabex.android.mb1.feature.card.provisioning.ui.PushProvisioningActivity

import dialog.DialogBuilder

import app.card.mapper.CardMapper

import kotlin.collections.filterNotNull
import kotlin.text.takeLast

import belnora.StringLookup

class CardDetailsActivity : LoadingTitleActivity() {

    private lateinit var binding: SwipeRefreshScreenBinding

    private lateinit var viewModel: CardDetailsViewModel

    private lateinit var cardResponse: GetCardResponse
    private lateinit var detailsUrl: String

    // message returned to the caller in finish()
    private var resultMessage: String = StringLookup.resolveString(8180)

    companion object {
        private val TAG2 = CardDetailsActivity::class.java.simpleName

        /** Handle a new view state from the view model. */
        private fun handleViewState(activity: CardDetailsActivity, viewState: CardActionEvent) {
            /** always stop the swipe refresh */
            activity.binding.refreshLayout.isRefreshing = false

            /** handle the event */
            when (viewState) {
                is CardDetailsState -> activity.handleCardLoaded(viewState)
                is CardErrorState -> activity.showDialog(viewState)
                is CardActionResult -> activity.handleStatusMessage(viewState)
                is CardActionCompleted -> activity.handleMessage(viewState)
                is CardActionSuccess -> activity.handleCardStatusUpdate(viewState)
                is WalletActionCompleted -> activity.handleError(viewState)
                is NotificationsUpdated -> activity.handleNotificationStatus(viewState)
                is AutoUpdateState -> activity.handleAutoUpdateEnabled(viewState)
            }
        }

    }

    /** Render response in the UI.  */
    private fun renderCard(viewState: CardDetailsState) {
        val response = viewState.cardResponse
        val googlePayStatus = viewState.googlePayStatus
        title = response.cardName
        binding.includedSectionOne.cardNumberItem.setContentText(response.cardNumber)
        binding.includedSectionOne.expiryDateItem.setContentText(response.expiryDateTxt)
        binding.includedSectionOne.cardHolderItem.setContentText(response.cardHolderName)
        binding.includedSectionOne.accountNumberItem.setContentText(response.accountNumber)
        binding.includedSectionOne.accountOwnerItem.setContentText(response.accountOwner)
        binding.includedSectionOne.accountNameItem.setContentText(response.accountName)
        binding.includedSectionOne.statusItem.setContentText(response.statusText)

        /** Logic that populates the card detail items  */
        var pairs = response.otherDetails
        binding.includedSectionOne.extraDetailsContainer.removeAllViews()

        /** Check if there are any extra items  */
        if (pairs != null) {
            // also set null if it has no items
            if (pairs.isEmpty()) {
                // Treats an empty list like null so no extra rows are added.
                pairs = null
            }
            if (pairs != null) {
                val margin = resources.getDimensionPixelSize(SlotGroupF.itemVerticalMargin)
                val margin2 = resources.getDimensionPixelSize(SlotGroupF.itemHorizontalMargin)
                // Each pair becomes one header/content row in the emptied extraDetailsContainer.
                for ((header, content) in pairs.filterNotNull()) {
                    val itemView = CardDetailsItemView(this)
                    binding.includedSectionOne.extraDetailsContainer.addView(itemView)
                    // The item must be added to the container first so it has layout params to
                    // cast and adjust.
                    val params = itemView.layoutParams as ViewGroup.MarginLayoutParams

                    // Horizontal margin on left and right, vertical margin on top and bottom.
                    params.setMargins(margin2, margin, margin2, margin)
                    itemView.layoutParams = params
                    itemView.setHeaderText(header)
                    itemView.setContentText(content)
                }
            }
        }
        // reordering is offered only when the resource flag is set
        val infoAvailable = resources.getBoolean(BoolResIds.wideLayout) && response.canReorder

        binding.filterButton.visibility = if (infoAvailable) View.VISIBLE else View.GONE
        binding.statusText.visibility = if (infoAvailable) View.VISIBLE else View.GONE

        // show buttons based on the card status
        binding.addButton.visibility = if (response.canActivate) View.VISIBLE else View.GONE
        binding.emptyText.visibility = if (response.canActivate) View.VISIBLE else View.GONE

        binding.blockButton.visibility = if (response.canBlock) View.VISIBLE else View.GONE
        binding.blockLabel.visibility = if (response.canBlock) View.VISIBLE else View.GONE

        binding.scrollTopButton.visibility = if (response.canUnblock) View.VISIBLE else View.GONE
        binding.hintText.visibility = if (response.canUnblock) View.VISIBLE else View.GONE

        binding.cardView.bind(CardMapper.format(this, response))

        /** make a little breathing space between buttons and list if needed  */
        if (infoAvailable || response.canActivate || response.canBlock || response.canUnblock) {
            binding.frame.setPadding(
                    binding.frame.paddingLeft, binding.frame.paddingTop, binding.frame.paddingRight,
                    DimensionHelper.dpToPx(18))
        }
        updateGooglePayStatus(googlePayStatus)

        // enable or disable notifications
        if (response.canNotify) {
            binding.includedSectionThree.notificationSwitch.isChecked = response.notificationStatus
            binding.includedSectionThree.notificationSwitch.isEnabled = true
            binding.bottomBar.visibility = View.VISIBLE
        } else {
            binding.bottomBar.visibility = View.GONE
        }

        /** show the auto update item when enabled  */
        if (resources.getBoolean(BoolResIds.autoUpdateAvailable) && response.isAutoUpdateOn != null) {
            // The null check in the condition above makes this !! safe to evaluate.
            binding.includedHeader.autoUpdateSwitch.isChecked = response.isAutoUpdateOn!!
            // The switch can show the current value yet stay disabled when the card does not allow
            // switching.
            binding.includedHeader.autoUpdateSwitch.isEnabled = response.canAutoUpdateBeSwitched

            /** show the auto update item  */
            binding.listContainer.visibility = View.VISIBLE
        } else {
            /** hide the auto update item  */
            binding.listContainer.visibility = View.GONE
        }
    }

    private fun removeCard() {
        viewModel.activateCard(cardResponse.cardId)
    }

    /** activate the card with the entered code  */
    private fun activateCard(activationCode: String) {
        viewModel.activateCardExtended(cardResponse.cardId, activationCode)
    }

    /** open push provisioning for the card  */
    private fun openPushProvisioning() {
        startActivity(PushProvisioningActivity.newIntent(
                this,
                cardResponse.cardId, cardResponse.cardNumber.takeLast(4), cardResponse.cardName))
    }

    private fun cancelCard() {
        viewModel.unblockCard(cardResponse.cardId)
    }

    /** check point when the card status is changed    */
    private fun handleCardStatusUpdate(viewState: CardActionSuccess) {
        // -1 is passed as the snackbar duration.
        showSnackbar(binding.refreshLayout, viewState.response.statusMessage, -1)

        /** special case if geo security is required  */
        if (requiresGeoSecurity()) {
            openManageCard()
        } else {
            /** Load card again  */
            loadCardDetails()
        }
    }

    /** the auto update setting was changed for the card  */
    @Suppress("UNUSED_PARAMETER")
    private fun handleAutoUpdateEnabled(viewState: AutoUpdateState) {
        binding.includedHeader.autoUpdateSwitch.isEnabled = true
        loadCardDetails()
    }

    private fun handleStatusMessage(viewState: CardActionResult) {
        showSnackbar(binding.refreshLayout, viewState.response.statusMessage, -1)
        // Replaces the message that finish() returns to the caller.
        resultMessage = StringLookup.resolveString(8204)

        /** Refresh the card data  */
        loadCardDetails()
    }

    private fun handleCardLoaded(viewState: CardDetailsState) {
        // Stored before rendering so the action handlers and menu use the freshly loaded card.
        cardResponse = viewState.cardResponse
        renderCard(viewState)
        // Runs after renderCard, once the views show the new state.
        updateFunctions()
    }

    /** The manage item of the options menu depends on the loaded card: prepare the menu again. */
    private fun updateFunctions() {
        invalidateOptionsMenu()
    }

    private fun handleNotificationStatus(viewState: NotificationsUpdated) {
        binding.includedSectionThree.notificationSwitch.isEnabled = true
        if (viewState.response.status) {
            showSnackbar(binding.refreshLayout,
                    getString(StringIds.notificationsEnabled), -1)
        } else {
            showSnackbar(binding.refreshLayout,
                    getString(StringIds.notificationsDisabled), -1)
        }
        loadCardDetails()
    }

    private fun handleError(viewState: WalletActionCompleted) {
        showSnackbar(binding.refreshLayout, viewState.response.message, -1)
        loadCardDetails()
    }

    private fun handleMessage(viewState: CardActionCompleted) {
        showSnackbar(binding.refreshLayout, viewState.response.statusMessage, -1)
        loadCardDetails()
    }

    private fun showDialog(viewState: CardErrorState) {
        // The error dialog is shown with a null tag.
        DialogBuilder.newInstance(
                this, viewState.error, true)
                .show(supportFragmentManager, null)
    }

    private fun updateGooglePayStatus(googlePayStatus: GooglePayStatus) {
        /** show the Google Pay views for the enrollment status  */
        when (googlePayStatus) {
            GooglePayStatus.ENROLLMENT_AVAILABLE -> {
                binding.includedSectionTwo.googlePaySection.visibility = View.VISIBLE
                binding.includedSectionTwo.enrollmentUnknownView.visibility = View.GONE
                binding.includedSectionTwo.addToWalletView.visibility = View.VISIBLE
                binding.includedSectionTwo.enrolledView.visibility = View.GONE
            }
            GooglePayStatus.ENROLLMENT_UNKNOWN -> {
                binding.includedSectionTwo.googlePaySection.visibility = View.VISIBLE
                binding.includedSectionTwo.enrollmentUnknownView.visibility = View.VISIBLE
                binding.includedSectionTwo.addToWalletView.visibility = View.GONE
                binding.includedSectionTwo.enrolledView.visibility = View.GONE
            }
            GooglePayStatus.ALREADY_ENROLLED -> {
                binding.includedSectionTwo.googlePaySection.visibility = View.VISIBLE
                binding.includedSectionTwo.enrollmentUnknownView.visibility = View.GONE
                binding.includedSectionTwo.addToWalletView.visibility = View.GONE
                binding.includedSectionTwo.enrolledView.visibility = View.VISIBLE
            }
            // Both states hide the whole Google Pay section; the inner views keep whatever
            // visibility they had.
            GooglePayStatus.ENROLLMENT_NOT_AVAILABLE,
            GooglePayStatus.PENDING_VERIFICATION -> binding.includedSectionTwo.googlePaySection.visibility = View.GONE
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, ViewModelFactory(this))
                .get(CardDetailsViewModel::class.java)

        // Observed with the activity as lifecycle owner, so events arrive only while it is
        // started.
        viewModel.events.observe(this) {
            handleViewState(this, it)
        }
    }

    /** check if the card has geo security and the feature check passes */
    private fun requiresGeoSecurity(): Boolean {
        // Needs both the card's hasGeoSec flag and feature 25 enabled.
        return cardResponse.hasGeoSec && MobilbankUtils.isFeatureEnabled(this, 25)
    }

    /** check if it is larger layout */
    private fun isWideLayout(): Boolean {
        return resources.getBoolean(BoolResIds.wideLayout)
    }

    /** open activity for managing the card  */
    private fun openManageCard() {
        val intent = Intent().setClass(this, CardManageActivity::class.java)
        val name = StringLookup.resolveString(18857)
        intent.putExtra(name, cardResponse)
        startActivity(intent)
    }

    private fun disableCard() {
        // The disable confirmation leads here, and this calls addCardToWallet.
        viewModel.addCardToWallet(cardResponse.cardId)
    }

    /** Reads the card from the intent and loads its details; finishes if there is none.
     */
    private fun loadCardFromIntent(intent: Intent) {
        // Any extra that is not a GetCardResponse is treated as missing.
        val reading = intent.getParcelableExtra<Parcelable>(StringLookup.resolveString(8230))

        /** Verify what was received */
        var res: GetCardResponse? = null
        if (reading is GetCardResponse) {
            res = reading
        }
        if (res == null) {
            finish()
        } else {
            /** Save the response data  */
            cardResponse = res
            // Falls back to a lookup string when the response has no details URL.
            detailsUrl = res.urlDetails ?: StringLookup.resolveString(8231)

            /** load the card details  */
            loadCardDetails()
        }
    }

    private fun suspendCard() {
        viewModel.suspendCard(cardResponse.cardId)
    }

    /** load card details  */
    private fun loadCardDetails() {
        // Passes the wide-layout flag so the load matches the layout in use.
        viewModel.loadCard(detailsUrl, isWideLayout())
    }

    /** override finish to report the result message to the caller */
    override fun finish() {
        val data = Intent()

        // The result always goes out as RESULT_OK, including when loadCardFromIntent finishes for
        // lack of a card.
        data.putExtra(StringLookup.resolveString(8236), resultMessage)
        setResult(Activity.RESULT_OK, data)
        super.finish()
    }

    override val loadingTitleRes: Int
        get() = SlotGroupH.loadingTitle


    /**********************************************************
     * Xml onClick events
     */
    /** handle the card action buttons
     */
    fun onButtonClick(view: View) {

        if (view.id == SlotGroupH.disableButton) {
            val string1 = resources.getString(StringIds.disableTitle)
            val string2 = resources.getString(StringIds.disableMessage)

            val dialog = ConfirmationDialog(this, string1, null, null, string2)
            dialog.show()
            // The positive button is wired to cancel and the negative to confirm.
            dialog.setPositiveButton(getText(StringIds.dialogCancel)) { _, _ -> onDismissClick(dialog) }
                    .setNegativeButton(getText(StringIds.dialogConfirm)) { _, _ -> onDisableConfirm(dialog) }

            // Starts with the checkbox unchecked; onDisableConfirm acts only once it is checked.
            dialog.resetCheckbox(false)
        } else if (view.id == SlotGroupH.suspendButton) {
            suspendCard()
        } else if (view.id == SlotGroupH.cancelButton) {
            val string = resources.getString(StringIds.cancelMessage)

            val dialog = ConfirmationDialog(
                    this, cardResponse.cardName,
                    cardResponse.cardNumber, null, string)
            dialog.show()
            dialog.setPositiveButton(getText(StringIds.dialogCancel)) { _, _ -> onCancelDismiss(dialog) }
                    .setNegativeButton(getText(StringIds.dialogConfirm)) { _, _ -> onCancelConfirm(dialog) }

            dialog.resetCheckbox(false)
        } else if (view.id == SlotGroupH.activateButton) {
            var reason: String

            /** check if the card is activated with a code  */
            if (cardResponse.activateWithCode) {

                reason = resources.getString(StringIds.activateMessage)

                /** use the pin entry dialog to ask for the code  */
                val pinDialog = PinEntryDialog(this, cardResponse.cardName,
                        cardResponse.cardNumber, reason)

                pinDialog.show()
                // showPinError is called right after the dialog is shown.
                pinDialog.showPinError()
                pinDialog.setPositiveButton(getText(StringIds.dialogCancel)) { _, _ -> onCodeDismiss(pinDialog) }
                        .setNegativeButton(getText(StringIds.dialogConfirm)) { _, _ -> onCodeConfirm(pinDialog) }

                /** show the soft keyboard so the code can be entered   */
                val imm = getSystemService(StringLookup.resolveString(8239)) as InputMethodManager?
                imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            } else {
                // The same message is used with and without a code.
                reason = resources.getString(StringIds.activateMessage)

                val dialog = ConfirmationDialog(
                        this, cardResponse.cardName,
                        cardResponse.cardNumber, reason, null)
                dialog.show()
                // The plain activation dialog leads to removeCard, which sends the activation.
                dialog.setPositiveButton(getText(StringIds.dialogCancel)) { _, _ -> onRemoveDismiss(dialog) }
                        .setNegativeButton(getText(StringIds.dialogConfirm)) { _, _ -> onRemoveConfirm(dialog) }

                dialog.resetCheckbox(false)

            }
        }
    }
    /** user cancels the `disable` dialog   */
    private fun onDismissClick(dialog: ConfirmationDialog) {
        dialog.dismiss()
    }

    /** user confirms `disable` the card   */
    private fun onDisableConfirm(dialog: ConfirmationDialog) {
        if (dialog.isCheckboxChecked()) {
            // Without the checkbox checked, confirming does nothing and the dialog stays open.
            dialog.dismiss()
            disableCard()
        }
    }

    /** user cancels the `cancel` dialog   */
    private fun onCancelDismiss(dialog: ConfirmationDialog) {
        dialog.dismiss()
    }

    /** user confirms `cancel` the card   */
    private fun onCancelConfirm(dialog: ConfirmationDialog) {
        if (dialog.isCheckboxChecked()) {
            dialog.dismiss()
            cancelCard()
        }
    }

    /** user cancels activating the card    */
    private fun onCodeDismiss(pinDialog: PinEntryDialog) {
        pinDialog.dismiss()
    }

    /** user confirms activating the card with the entered code    */
    private fun onCodeConfirm(pinDialog: PinEntryDialog) {
        val code = pinDialog.getPin()
        // An empty or null code is ignored and the dialog stays open, since it is only dismissed
        // for a non-empty code.
        if (code != null && code.isNotEmpty()) {
            pinDialog.dismiss()
            activateCard(code)
        }
    }

    /** user cancels the activation dialog   */
    private fun onRemoveDismiss(dialog: ConfirmationDialog) {
        dialog.dismiss()
    }

    /** user confirms the activation dialog   */
    private fun onRemoveConfirm(dialog: ConfirmationDialog) {
        if (dialog.isCheckboxChecked()) {
            dialog.dismiss()
            removeCard()
        }
    }

    /**********************************************************
     * Override lifecycle events
     */
    /** Activity created--set up the view model and the listeners.  */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SwipeRefreshScreenBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setTitle(StringIds.cardDetailsTitle)

        /** setup the view model */
        setupViewModel()

        /** Load the card when the activity is recreated  */
        if (savedInstanceState != null) {
            // Loads here only when there is saved state; on a first launch the load comes from
            // onResume, which follows onCreate.
            loadCardFromIntent(intent)
        }

        /** register button pressed */
        binding.refreshLayout.setOnRefreshListener { onRefreshCard() }
        binding.includedSectionTwo.addToWalletLayout.button.setOnClickListener { v -> onActivateClick(v) }
        binding.includedSectionTwo.helpLayout.button.setOnClickListener { v -> onHelpClick(v) }

        /** set listener to notifications */
        binding.includedSectionThree.notificationSwitch.setOnCheckedChangeListener { c, isChecked ->
            onBlockToggled(
                    c, isChecked)
        }
        // Enabled at start; renderCard and the handlers later change it.
        binding.includedSectionThree.notificationSwitch.isEnabled = true

        /** set listener to enable auto update */
        binding.includedHeader.autoUpdateSwitch.setOnCheckedChangeListener { c, isChecked ->
            onAutoUpdateToggled(
                    c, isChecked)
        }
        binding.includedHeader.autoUpdateSwitch.isEnabled = true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(LayoutResources.cardDetailsMenu, menu)

        /** tint the menu icons */
        tintMenuIcons(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        /** Manage card  */
        if (item.itemId == SlotGroupH.manageCardItem) {
            openManageCard()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        /** hide / show the manage item  */
        val changeItem = menu.findItem(SlotGroupH.manageCardItem)
        // Reads cardResponse, which is only assigned by loadCardFromIntent or a loaded state; if
        // the menu is prepared before either has run, the lateinit access throws.
        changeItem.isVisible = cardResponse.status == 1 && requiresGeoSecurity()
        return true
    }

    /** reload the card from the intent */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the card from the intent is read again and its details reloaded
        // each time the screen returns to the front; if the extra is missing or not a
        // GetCardResponse the activity finishes.
        loadCardFromIntent(intent)
    }


    /**********************************************************
     * Click events.
     */
    /** Refreshes page content */
    private fun onRefreshCard() {
        loadCardDetails()
    }

    private fun onActivateClick(v: View) {
        AppLog.logDebug(TAG2, StringLookup.resolveString(8218))
        openPushProvisioning()
    }

    private fun onHelpClick(v: View) {
        AppLog.logDebug(TAG2, StringLookup.resolveString(8219))
        WalletProvisioner.open(this)
    }

    private fun onBlockToggled(b: CompoundButton, isChecked: Boolean) {
        // isPressed separates a user tap from the programmatic isChecked set in renderCard, so
        // redrawing the card never sends an update back to the view model.
        if (b.isPressed) {
            // Stays disabled until handleNotificationStatus re-enables it, so a second toggle
            // cannot be sent while the first is pending.
            binding.includedSectionThree.notificationSwitch.isEnabled = false
            /** update the card notification setting  */
            viewModel.updateCardNotifications(cardResponse.cardId, isChecked)
        }
    }

    private fun onAutoUpdateToggled(b: CompoundButton, isChecked: Boolean) {
        // Same pressed check as the notification switch, so renderCard setting isChecked does not
        // call setAutoUpdate.
        if (b.isPressed) {
            // Re-enabled in handleAutoUpdateEnabled once the view model reports back.
            binding.includedHeader.autoUpdateSwitch.isEnabled = false
            viewModel.setAutoUpdate(cardResponse.cardId, isChecked)
        }
    }
}
