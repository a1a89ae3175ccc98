/*
 * Takes the deep-link URI from the launching intent, passes it to a DeepLinkViewModel and reacts
 * to each NavigationState it emits by opening another screen or showing a dialog. onCreate must
 * assign dataUri before calling observeViewModel and handleUri, because the handlers read it for
 * logging and intent extras. States can chain: NoneState leads to a package check that asks the
 * view model for the next state, and EmptyState shows a two-button dialog whose choices ask it for
 * further states. Every branch except the failure branch starts another activity and then finishes
 * this one.
 */
package dk.weldabex.android.mb1.feature.tpp.entry.ui

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.logging.AppLog
import app.notice.ContactDetailsDialog
import app.notice.Notice
import res.AnimIds
import app.res.LayoutIds
import app.res.StringIds
import app.result.ViewModelFactory
import dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity
import dk.weldabex.android.mb1.feature.tpp.useweb.ui.TppUseWebActivity
import navigation.DeepLinkViewModel
import navigation.EmptyState
import navigation.FailureState
import navigation.NavigationState
import navigation.NoneState
import navigation.ParameterState
import navigation.UriState
import navigation.UrlState
import belnora.StringLookup

class TppEntryActivity : AppCompatActivity() {

    companion object {
        private val TAG: String = TppEntryActivity::class.java.simpleName
    }

    /**
     * Assigned in onCreate from intent.data; openWebPage and openLoading read it, so they depend
     * on onCreate having got past the null check.
     */
    private lateinit var dataUri: Uri
    private lateinit var viewModel: DeepLinkViewModel

    private fun onPrivateChosen() = viewModel.showParameterChecked()

    private fun onBusinessChosen() = viewModel.showUrl()

    /**
     * Fits the dialog click-listener shape. The dialog and button index are ignored, and only the
     * passed-in function runs.
     */
    private fun onPrivateClick(
        privateButtonFunction: () -> Unit,
        @Suppress("UNUSED_PARAMETER") dialog: DialogInterface,
        @Suppress("UNUSED_PARAMETER") which: Int,
    ) = privateButtonFunction()

    private fun onBusinessClick(
        businessButtonFunction: () -> Unit,
        @Suppress("UNUSED_PARAMETER") dialog: DialogInterface,
        @Suppress("UNUSED_PARAMETER") which: Int,
    ) = businessButtonFunction()

    private fun showEntryDialog(
        privateButtonFunction: () -> Unit,
        businessButtonFunction: () -> Unit,
    ) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(StringIds.dialog_tpp_choice_title)
        builder.setMessage(StringIds.dialog_tpp_choice_message)

        builder.setPositiveButton(StringIds.dialog_tpp_choice_private) { dialog, which ->
            this.onPrivateClick(privateButtonFunction, dialog, which)
        }

        builder.setNegativeButton(StringIds.dialog_tpp_choice_business) { dialog, which ->
            this.onBusinessClick(businessButtonFunction, dialog, which)
        }
        // With this set to false, back or an outside touch cannot dismiss the dialog, so it closes
        // only through one of its two buttons.
        builder.setCancelable(false)

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    private fun showChoiceDialog() {
        // These are bound references to this activity's methods. The positive button maps to the
        // private choice and the negative button to the business choice.
        val privateButtonFunction = ::onPrivateChosen
        val businessButtonFunction = ::onBusinessChosen

        showEntryDialog(privateButtonFunction, businessButtonFunction)
    }

    private fun openWebPage(viewState: UriState) {
        val webViewIntent = TppUseWebActivity.createIntent(this, viewState.url)
        AppLog.logDebug(TAG, StringLookup.get(7045) + viewState.url + StringLookup.get(7046) + dataUri)
        startActivity(webViewIntent)
        // Passes 0 as the enter animation and slide_in_right as the exit animation for this
        // transition.
        overridePendingTransition(0, AnimIds.slide_in_right)
        finish()
    }

    // The next state depends on whether the looked-up package is installed
    private fun checkAppInstalled() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // flags 0 ask only for basic info. If found, the next step is showEmpty; if missing,
            // it is showParameterState.
            packageManager.getPackageInfo(StringLookup.get(7033), 0)
            viewModel.showEmpty()
        } catch (error: PackageManager.NameNotFoundException) {
            viewModel.showParameterState()
        }
    }

    private fun openUri(viewState: UrlState) {
        // Builds an implicit intent from a looked-up action string, with the state's URL parsed as
        // its data.
        startActivity(Intent(StringLookup.get(7035), Uri.parse(viewState.url)))
        finish()
    }

    private fun openLoading(viewState: ParameterState) {
        AppLog.logDebug(TAG, StringLookup.get(7036))
        AppLog.logDebug(TAG, StringLookup.get(7038) + viewState.parameter + StringLookup.get(7039) + dataUri)

        val loadingIntent = Intent(this, MobileBankLoadingActivity::class.java)
        // The parameter and the original deep-link URI travel as extras under looked-up keys; the
        // Uri goes in as a Parcelable.
        loadingIntent.putExtra(StringLookup.get(7040), viewState.parameter)
        loadingIntent.putExtra(StringLookup.get(7041), dataUri)
        startActivity(loadingIntent)
        finish()
    }

    private fun showError(viewState: FailureState) {
        // The dialog is shown with a null fragment tag. The activity is not finished, so it stays
        // behind the dialog.
        ContactDetailsDialog.newInstance(
            Notice(title = StringLookup.get(7034), action = Notice.Action.ErrorAction(viewState.error), expanded = true)
        ).show(supportFragmentManager, null)
    }

    private fun handleViewState(viewState: NavigationState) = when (viewState) {
        is NoneState -> checkAppInstalled()
        is EmptyState -> showChoiceDialog()
        is UrlState -> openUri(viewState)
        is UriState -> openWebPage(viewState)
        is ParameterState -> openLoading(viewState)
        is FailureState -> showError(viewState)
    }

    private fun observeViewModel() {
        // Scoped to this activity, so the same view model instance survives configuration changes.
        // The factory receives the activity.
        viewModel = ViewModelProvider(this, ViewModelFactory(this))[DeepLinkViewModel::class.java]

        viewModel.state.observe(this, ::handleViewState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_tpp_entry)

        // Initialised before the first logDebug call below.
        AppLog.init(this)

        AppLog.logDebug(TAG, StringLookup.get(7048) + intent.data)

        // Without data the activity finishes and returns before the view model exists, so no state
        // is ever observed.
        dataUri = intent.data ?: run {
            finish()
            return
        }

        observeViewModel()
        // Starts the state chain; every later step arrives through handleViewState.
        viewModel.handleUri(dataUri)
    }
}
