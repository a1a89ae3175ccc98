/*
 * Works like the other deep-link entry screen but with fewer cases: it hands the intent's data URI
 * to OwnAppEntryViewModel and reacts to the OwnAppState values it emits. A ParameterState forwards
 * the parameter and the original URI to the loading activity and finishes this one. An ErrorState
 * shows an error dialog. Any other state does nothing. dataUri must be assigned before handleUri
 * runs, because openLoading reads it.
 */
package dk.weldabex.android.mb1.feature.tpp.ownappentry.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.logging.AppLog
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.res.LayoutIds
import app.result.ViewModelFactory
import dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity
import ownapp.ErrorState
import ownapp.OwnAppEntryViewModel
import ownapp.OwnAppState
import navigation.ParameterState
import belnora.StringLookup

class TppOwnAppEntryActivity : AppCompatActivity() {

    companion object {
        private val TAG: String = TppOwnAppEntryActivity::class.java.simpleName
    }

    private lateinit var dataUri: Uri
    private lateinit var viewModel: OwnAppEntryViewModel

    private fun openLoading(viewState: ParameterState) {
        AppLog.logDebug(TAG, StringLookup.get(12399))
        AppLog.logDebug(TAG, StringLookup.get(12401) + viewState.parameter + StringLookup.get(12402) + dataUri)

        val loadingIntent = Intent(this, MobileBankLoadingActivity::class.java)
        // The extras are keyed by looked-up strings; dataUri goes in as a Parcelable.
        loadingIntent.putExtra(StringLookup.get(12403), viewState.parameter)
        loadingIntent.putExtra(StringLookup.get(12404), dataUri)
        startActivity(loadingIntent)
        finish()
    }

    /**
     * The activity is not finished here, so it stays open under the dialog.
     */
    private fun showError(viewState: ErrorState) {
        ContactDetailsDialog.newInstance(
                Notice(title = StringLookup.get(12406), action = Notice.Action.ErrorAction(viewState.error), expanded = true)
        ).show(supportFragmentManager, null)
    }

    /**
     * The else branch returns Unit, so unmatched states cause no navigation and the activity stays
     * as it is.
     */
    private fun handleViewState(viewState: OwnAppState) = when (viewState) {
        is ParameterState -> openLoading(viewState)
        is ErrorState -> showError(viewState)
        else -> Unit
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, ViewModelFactory(this))[OwnAppEntryViewModel::class.java]

        viewModel.state.observe(this, ::handleViewState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_tpp_own_app_entry)

        AppLog.logDebug(TAG, StringLookup.get(12407) + intent.data)

        // A launch with no data URI finishes immediately, before the view model is created.
        dataUri = intent.data ?: run {
            finish()
            return
        }

        observeViewModel()
        viewModel.handleUri(dataUri)
    }
}
