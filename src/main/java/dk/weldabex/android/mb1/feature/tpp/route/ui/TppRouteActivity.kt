/*
 * Activity that starts a TPP route in PridaViaViewModel from a session id and a Uri taken from its
 * launch intent, then carries out each state the view model publishes. Depending on the state it
 * shows an error or choice dialog, hands a URI or URL to another app, runs a session timeout
 * check, or moves on to QuitActivity. Most handlers report straight back to the view model through
 * onSuccess, onCancel, onNothing or onNext. Dialog choices and the back button also become view
 * model events. The timeout subscription is kept in a container that is disposed with the
 * activity.
 */
package dk.weldabex.android.mb1.feature.tpp.route.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.notice.BaseActivity
import app.core.IntentUtils
import dialog.DialogBuilder
import app.rx.disposables.DisposableContainer
import dk.weldabex.android.mb1.common.view.dialog.ChoiceDialog
import dk.weldabex.android.mb1.feature.login.login.model.SessionTimeoutManager
import dk.weldabex.android.mb1.feature.quit.ui.QuitActivity
import app.logging.AppLog
import app.rx.MainThreadSchedulers
import res.AnimIds
import app.res.LayoutIds
import app.res.StringIds
import io.reactivex.rxjava3.schedulers.Schedulers
import app.pridavia.AuthEffect
import app.pridavia.ErrorEffect
import app.pridavia.FailureUrl
import app.pridavia.FlowUnsupported
import app.pridavia.Idle
import app.pridavia.NextStep
import app.pridavia.ReturnUri
import app.pridavia.SuccessUrl
import app.pridavia.PridaViaViewModel
import app.result.ViewModelFactory
import belnora.StringLookup

internal class TppRouteActivity : BaseActivity(), ChoiceDialog.Listener {

  /**
   * Assigned in onCreate only when the launch intent carries the Uri extra, and read there when
   * the flow is started.
   */
  private lateinit var pendingUri: Uri

  /**
   * Holds the subscription made in subscribeToLogin so that onDestroy can dispose it together with
   * the activity.
   */
  private val disposables = DisposableContainer()

  private lateinit var viewModel: PridaViaViewModel

  private fun onCloseRequested() {
    AppLog.logDebug(TAG, StringLookup.a(26270))
    // An AuthEffect state ends here and is reported to the view model as a success.
    viewModel.onSuccess()
  }

  private fun showErrorDialog(viewState: ErrorEffect) {
    AppLog.logDebug(TAG, StringLookup.a(26272))
    val dialog = DialogBuilder.create(this, viewState.error, false)
    // However the error dialog is dismissed, the view model is told onNothing.
    dialog.setOnDismissListener { viewModel.onNothing() }
    dialog.show(supportFragmentManager, null)
  }

  private fun navigateToQuit() {
    AppLog.logDebug(TAG, StringLookup.a(26274))
    startActivity(QuitActivity.newIntent(this))
    // Passing 0 gives QuitActivity no enter animation while this activity plays the exit
    // animation, and finish then removes it from the back stack.
    overridePendingTransition(0, AnimIds.exitTransition)
    finish()
  }

  private fun showChoiceDialog() {
    AppLog.logDebug(TAG, StringLookup.a(26275))
    val message = getString(StringIds.tppChoiceMessage)
    val positive = getString(StringIds.tppChoicePositive)
    val negative = getString(StringIds.tppChoiceNegative)
    val neutral = getString(StringIds.tppChoiceNeutral)
    val dialog = ChoiceDialog.create(
        this,
        message = message,
        positive = positive,
        negative = negative,
        neutral = neutral
    )
    // This activity implements ChoiceDialog.Listener, and the chosen option is handled in
    // onChoice.
    dialog.show(supportFragmentManager, null)
  }

  private fun subscribeToLogin(viewState: NextStep) {
    AppLog.logDebug(TAG, StringLookup.a(26277))
    // The timeout check runs on the io scheduler and its result is observed on the main thread.
    // ignoreElement drops any emitted value, so viewState.next reaches onNext only after the check
    // completes.
    disposables.add(
        SessionTimeoutManager.checkTimeout(this)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .ignoreElement()
            .subscribe { viewModel.onNext(viewState.next) })
  }

  private fun openLink(viewState: ReturnUri) {
    AppLog.logDebug(TAG, StringLookup.a(26279))
    IntentUtils.openUriInExternalApp(this, viewState.uri)
    // Once the URI has been handed to an external app, the route is reported as cancelled.
    viewModel.onCancel()
  }

  private fun showErrorMessage(viewState: FailureUrl) {
    AppLog.logDebug(TAG, StringLookup.a(26281))
    IntentUtils.openLink(this, viewState.url)
    // Same pattern as openLink: the URL is opened and the view model gets onCancel.
    viewModel.onCancel()
  }

  private fun showTitledError(viewState: SuccessUrl) {
    AppLog.logDebug(TAG, StringLookup.a(26283))
    IntentUtils.openLink(this, viewState.url)
    viewModel.onCancel()
  }

  private fun initViewModel() {
    // The view model is scoped to this activity, and the observer uses the activity as its
    // lifecycle owner, so states arrive only while it is active.
    viewModel = ViewModelProvider(this, ViewModelFactory(this))[PridaViaViewModel::class.java]
    viewModel.state.observe(this) { viewState ->
      when (viewState) {
        is ErrorEffect -> showErrorDialog(viewState)
        is AuthEffect -> onCloseRequested()
        is FlowUnsupported -> showChoiceDialog()
        is NextStep -> subscribeToLogin(viewState)
        is ReturnUri -> openLink(viewState)
        is FailureUrl -> showErrorMessage(viewState)
        is SuccessUrl -> showTitledError(viewState)
        is Idle -> navigateToQuit()
      }
    }
  }

  /**
   * POSITIVE leads to onNetbank. Every other option, negative or neutral, leads to onTppFailure.
   */
  override fun onChoice(arguments: Bundle?, option: ChoiceDialog.Option) = when (option) {
    ChoiceDialog.Option.POSITIVE -> viewModel.onNetbank()
    else -> viewModel.onTppFailure()
  }

  /**
   * super is not called, so Back does not finish the activity itself. It only sends onError to the
   * view model.
   */
  override fun onBackPressed() {
    viewModel.onError()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(LayoutIds.activityTppRoute)
    // The view model must exist before the extras are read, because the error dialog's dismiss
    // listener and start both use it.
    initViewModel()

    val uri = intent.getParcelableExtra<Uri>(StringLookup.a(15044))
    // If the Uri extra is missing, pendingUri stays unassigned and an error dialog with a null
    // error is shown.
    uri?.also { pendingUri = it } ?: showErrorDialog(ErrorEffect(null))

    val sessionId = intent.getStringExtra(StringLookup.a(15043))
    // This check does not depend on the Uri check above, so an intent with neither extra shows two
    // error dialogs.
    sessionId?.also { viewModel.start(it, pendingUri) } ?: showErrorDialog(ErrorEffect(null))
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposing here stops a pending timeout check from calling into the view model after the
    // activity is gone.
    disposables.dispose()
  }

  override fun shouldCheckSession() = false

  companion object Launcher {
    private val TAG = TppRouteActivity::class.java.simpleName

    /**
     * Puts the session id and the Uri under the same lookup keys that onCreate reads. NO_ANIMATION
     * suppresses the launch transition.
     */
    fun createIntent(context: Context, sessionId: String, uri: Uri): Intent = Intent(
        context,
        TppRouteActivity::class.java
    ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        .putExtra(StringLookup.a(15043), sessionId)
        .putExtra(StringLookup.a(15044), uri)
  }
}
