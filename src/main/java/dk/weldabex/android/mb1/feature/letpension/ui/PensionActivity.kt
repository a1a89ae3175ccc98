/*
 * Shows pension info as a list under a toolbar and reacts to the view model's loading, loaded and
 * error states. onCreate inflates the layout, gives the list a PensionAdapter that sends link
 * clicks to openLink, starts observing state and then asks the view model to load. Each state it
 * receives drives the progress bar, the list contents or an error dialog. When link warnings are
 * enabled, a link click first shows a confirmation dialog, and the fragment result from that
 * dialog decides whether the link opens.
 */
package dk.weldabex.android.mb1.feature.letpension.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.ui.binding.ListToolbarBinding
import di.PensionDependencies
import pension.ui.ErrorState
import pension.ui.LoadedState
import pension.ui.LoadingState
import pension.ui.PensionAdapter
import pension.ui.PensionState
import pension.ui.PensionViewModel
import app.res.StringIds
import belnora.StringLookup
import app.core.AppLanguage
import app.core.IntentUtils
import app.core.ViewAccessibility
import dk.weldabex.android.mb1.feature.letpension.ui.PensionPaddings as ViewSpacing

class PensionActivity : BaseActivity() {

  private lateinit var binding: ListToolbarBinding
  private lateinit var adapter: PensionAdapter

  /**
   * Created lazily on first access, and the factory only runs when this activity's ViewModel store
   * has no instance yet, so a recreated activity reuses the existing one.
   */
  private val viewModel by viewModels<PensionViewModel> { createViewModelFactory(this@PensionActivity) }


  private fun createViewModelFactory(activity: PensionActivity): ViewModelProvider.Factory {

    class ViewModelFactory(private val activity: PensionActivity) : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and builds a PensionViewModel cast to T, and this activity only ever
        // requests that type.
        return PensionViewModel(
          PensionDependencies.from(activity)
        ) as T
      }
    }

    return ViewModelFactory(activity)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ListToolbarBinding.inflate(LayoutInflater.from(this@PensionActivity))
    setContentView(binding.root)
    binding.recyclerView.layoutManager = LinearLayoutManager(this@PensionActivity)

    setupToolbar()

    // adapter is lateinit and read by showItems, so it is assigned before any state can be
    // handled.
    adapter = PensionAdapter(::openLink)

    binding.recyclerView.adapter = adapter

    observeState()

    viewModel.loadPensionInfo()

    ViewSpacing.applyPaddings(
      root = binding.root,
      appBar = binding.toolbar,
      parent = binding.recyclerView,
      scrollableContent = binding.recyclerView,
      pinnedMargins = listOf(binding.toolbar)
    )
  }

  private fun setupToolbar() {
    binding.toolbar.setNavigationOnClickListener { finish() }
    setSupportActionBar(binding.toolbar)
  }

  private fun observeState() {
    // Tied to this activity's lifecycle, so states are delivered only while it is started and
    // observation ends on destroy.
    viewModel.state.observe(this@PensionActivity, ::dispatchState)
  }

  /**
   * LoadingState shows the progress bar, and the other two states hide it after filling the list
   * or showing the error dialog.
   */
  private fun dispatchState(state: PensionState) {
    when (state) {
      is LoadingState -> ViewAccessibility.show(binding.progressBar)
      is LoadedState -> showItems(state.items)
      is ErrorState -> showError(state.error)
    }
  }

  /**
   * With warnings off, a null or empty url is ignored, while with warnings on the dialog appears
   * even for an empty url, which is only checked when the result arrives.
   */
  private fun openLink(url: String?) {
    // Ask for confirmation first; the link is opened from the dialog's result
    if (AppLanguage.locales.isLinkWarningEnabled()) {
      // Registered before the dialog shows so that it captures this url, and a later click
      // replaces it because the fragment manager keeps one listener per request key.
      registerResultListener(url)
      ContactDetailsDialog.factory.newInstance(
        Notice(
          id = StringLookup.resolveString(13640),
          primaryButton = Notice.Action.LabelAction(getString(StringIds.linkDialogPrimary)),
          secondaryButton = Notice.Button(getString(StringIds.linkDialogSecondary)),
          title = getString(StringIds.linkDialogTitle),
          description = getString(StringIds.linkDialogDescription),
          isLink = true
        )
      ).show(supportFragmentManager, null)
    } else if (!url.isNullOrEmpty()) {
      IntentUtils.openLink(this@PensionActivity, url)
    }
  }

  private fun showError(error: Throwable?) {
    ContactDetailsDialog.factory.newInstance(
      Notice(
        id = StringLookup.resolveString(13641),
        primaryButton = Notice.Action.ErrorAction(error),
        isProblem = true
      )
    ).show(supportFragmentManager, null)

    // Hidden after the dialog is requested, so a failed load does not leave the spinner running.
    ViewAccessibility.hide(binding.progressBar)
  }

  private fun showItems(items: List<Any>) {
    adapter.submitList(items)
    ViewAccessibility.hide(binding.progressBar)
  }

  private fun registerResultListener(url: String?) {
    supportFragmentManager.setFragmentResultListener(StringLookup.resolveString(13645), this@PensionActivity) { requestKey, result ->
      val action = result.getString(StringLookup.resolveString(13648))
      // The link opens only when the result's action equals lookup 13649 and url is non-empty, and
      // any other action leaves it unopened.
      if (action == StringLookup.resolveString(13649) && !url.isNullOrEmpty()) {
        IntentUtils.openLink(
          this@PensionActivity,
          url
        )
      }
    }
  }

  companion object {
    /**
     * Builds an explicit intent for this screen with no extras.
     */
    fun createIntent(context: Context): Intent {
      return Intent(context, PensionActivity::class.java)
    }
  }
}
