/*
 * Fragment that lists mortgages under a toolbar and drives the My Home consent flow through
 * MyHomeConsentViewModel. onCreateView reads the entry point response from the host activity's
 * intent, and onViewCreated hands it to the view model. Each state the view model emits is mapped
 * in handleViewState to a list update, an opened link or a dialog. The ScreenActions callbacks,
 * which the adapter and dialogs receive through this fragment, forward to view model actions. On
 * SDK levels below S no view is made, so none of the later setup runs.
 */
package app.mortgage3

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.events.ConsentDialog
import app.common.events.ScreenActions
import app.common.events.WithdrawConsentDialog
import app.core.IntentUtils
import app.core.ViewSpacing
import app.notice.BaseActivity
import app.res.BoolResIds
import app.res.StringIds
import app.result.ViewModelFactory
import app.ui.binding.ListToolbarBinding2
import dialog.DialogBuilder
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.ui.MortgageDetailsActivity
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.GetMortgageEntryPointResponse
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageInfo
import belnora.StringLookup

class MortgageOverviewFragment : Fragment(), ScreenActions {

    /**
     * binding and entryPoint are set only in onCreateView on SDK S or later; presenter and adapter
     * are set in onViewCreated, which runs only when a view was returned.
     */
    private lateinit var binding: ListToolbarBinding2
    private lateinit var entryPoint: GetMortgageEntryPointResponse
    private lateinit var presenter: MyHomeConsentViewModel
    private lateinit var adapter: MortgageRecyclerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The intent extra must be present, because the non-null assertion throws if
        // getParcelableExtra returns null.
        if (MobilbankUtils.isSdkAtLeast(requireActivity(), Build.VERSION_CODES.S)) {
            entryPoint =
                requireActivity().intent.getParcelableExtra(StringLookup.resolveString(12845))!!
            binding = ListToolbarBinding2.inflate(inflater, container, false)
            ViewSpacing.applyPaddings(binding.root, binding.toolbar, binding.recycler, binding.recycler, listOf(binding.toolbar))
            return binding.root
        } else {
            // Screen is unavailable here: only an informational dialog is shown
            DialogBuilder.unsupportedDialog(activity, getString(StringIds.unsupportedMessage), true)
                .show(parentFragmentManager, null)
            // A null view means the fragment has no UI, so onViewCreated is not called and the
            // dialog above is the only content.
            return null
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts as back, but the item is still passed to super, so this never
        // reports it consumed by itself.
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        setupToolbar()

        // The list starts empty and is filled later by ListLoaded or UrlReady states; each clicked
        // value is cast to MortgageInfo before the details screen opens.
        adapter = MortgageRecyclerAdapter(requireActivity(), ArrayList(), { value ->
            openMortgageDetails(value as MortgageInfo)
        }, this)
        binding.recycler.also { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
        }

        // Scoping the view model to this fragment keeps its state across configuration changes.
        presenter = ViewModelProvider(this, ViewModelFactory(requireContext())).get(MyHomeConsentViewModel::class.java)
        presenter.setCardVisible(resources.getBoolean(BoolResIds.cardVisible))
        // Observing with viewLifecycleOwner ties updates to the view's lifetime; the observer is
        // attached before loadEntryPoint so the states it triggers reach handleViewState.
        presenter.state.observe(viewLifecycleOwner, Observer(::handleViewState))
        presenter.loadEntryPoint(entryPoint)
    }

    override fun clear() {
        presenter.refresh()
    }

    override fun close() {
        presenter.emitDataState()
    }

    private fun handleViewState(value: MyHomeConsentState) {
        // The progress indicator is shown only in the Loading state and hidden for every other
        // state.
        binding.progress.apply { visibility = if (value is MyHomeConsentState.Loading) View.VISIBLE else View.GONE }

        when (value) {
            is MyHomeConsentState.Loading -> Unit
            is MyHomeConsentState.UrlReady -> {
                // UrlReady both refreshes the rows with its loans and opens its url.
                adapter.replaceRows(value.loans)
                shareContent(value)
            }
            is MyHomeConsentState.Error -> {
                DialogBuilder.errorDialog(activity, value.error, false)
                    .show(parentFragmentManager, null)
            }
            is MyHomeConsentState.Done ->
                showCompletedDialog()
            is MyHomeConsentState.ListLoaded -> adapter.replaceRows(value.list)
            is MyHomeConsentState.ConsentLoaded -> showInfoDialog(value)
            is MyHomeConsentState.DataLoaded -> showConfirmDialog(value)
        }
    }

    private fun showInfoDialog(value: MyHomeConsentState.ConsentLoaded) {
        // Consent dialogs go on the child fragment manager so they belong to this fragment, unlike
        // the error and completion dialogs, which use the parent manager.
        ConsentDialog.factory.newInstance(value.consentData).show(childFragmentManager, null)
    }

    private fun showConfirmDialog(value: MyHomeConsentState.DataLoaded) {
        WithdrawConsentDialog.factory.newInstance(value.consentData).show(childFragmentManager, null)
    }

    private fun shareContent(value: MyHomeConsentState.UrlReady) {
        // If the fragment is detached, context is null and no link is opened.
        context?.let{ context -> IntentUtils.openLink(context, value.url) }
    }

    private fun setupToolbar() {
        (activity as BaseActivity).run {
            setSupportActionBar(binding.toolbar)
            title = getString(StringIds.mortgageOverviewTitle)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            tintToolbar(binding.toolbar)
        }
    }

    private fun openMortgageDetails(info: MortgageInfo) {
        val context = requireContext()
        startActivity(MortgageDetailsActivity.createIntent(context, info))
    }

    private fun showCompletedDialog() {

        val title = getString(StringIds.completedDialogTitle)
        val message = getString(StringIds.completedDialogMessage)
        // Dismissing this dialog, whichever way, calls onErrorDialogDismissed, which returns the
        // view model to its list state.
        DialogBuilder.confirmDialog(activity, title, message, false)
            .onDismiss(::onErrorDialogDismissed)
            .show(parentFragmentManager, null)
    }

    private fun onErrorDialogDismissed(di: DialogInterface) {
        presenter.emitListState()
    }

    /**
     * refresh starts consent creation and reset updates the consent, while clear calls the view
     * model's refresh and close re-emits its data state.
     */
    override fun refresh() {
        presenter.createConsent()
    }

    override fun reset() {
        presenter.updateConsent()
    }
}
