/*
 * Shows an insurance overview as a list under a toolbar. If MobilbankUtils.isSupported rejects the
 * device for Android N, it shows a notice dialog instead. onCreateView decides which path runs.
 * onViewCreated then sets up the toolbar, reads an InsuranceOverviewResponse from the host
 * activity's intent, hands it to InsuranceOverviewPageViewModel.load and observes that view
 * model's LiveData. Each ViewState goes through render, which toggles the progress view and either
 * rebuilds the list adapter or shows an error dialog.
 */
package dk.weldabex.android.mb1.feature.insurance.page.ui

import adapter.InsuranceOverviewAdapter
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.notice.BaseActivity
import app.notice.Notice
import app.notice.ContactDetailsDialog
import databinding.FragmentInsuranceOverviewBinding
import dialog.DialogBuilder
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.feature.insurance.page.model.InsuranceOverviewResponse
import dk.weldabex.android.mb1.feature.insurance.page.ui.InsuranceOverviewPageViewModel.ViewState
import items.EmptySpaceItem
import items.HeaderItem
import items.ListItem
import app.res.StringIds
import belnora.StringLookup
import app.core.IntentUtils
import app.result.ViewModelFactory

/**
 * Fragment used for presenting details about the insurance.
 */
class InsuranceOverviewFragment : Fragment() {
    /**
     * Assigned only in onCreateView's supported branch. When that branch returns null, the
     * framework skips onViewCreated, so the methods that use the binding, all reached from
     * onViewCreated, don't run.
     */
    private lateinit var binding: FragmentInsuranceOverviewBinding
    /**
     * Obtained through ViewModelProvider scoped to this fragment, so the same instance is returned
     * for as long as the fragment's ViewModelStore lives.
     */
    private lateinit var viewModel: InsuranceOverviewPageViewModel

    /**
     * LOADING only shows the spinner. IDLE hides it and replaces the list. ERROR hides it and
     * shows a dialog built from the error stored on the ERROR enum constant itself.
     */
    private fun render(viewState: ViewState) {
        when (viewState.getState()) {
            InsuranceOverviewPageViewModel.LoadingState.LOADING -> binding.progress.visibility = View.VISIBLE
            InsuranceOverviewPageViewModel.LoadingState.IDLE -> {
                binding.progress.visibility = View.GONE
                showDetails(viewState.getItems())
            }
            InsuranceOverviewPageViewModel.LoadingState.ERROR -> {
                binding.progress.visibility = View.GONE
                DialogBuilder.newInstance(
                    context,
                    viewState.getState().getError(),
                    false
                ).show(
                    parentFragmentManager,
                    null
                )
            }
        }
    }

    private fun onStateChanged(viewState: ViewState) {
        render(viewState)
    }

    /**
     * The clicked view is ignored; the button always opens the link from
     * StringIds.insurance_overview_link.
     */
    private fun onShareClicked(view: View) {
        IntentUtils.openLink(
            requireContext(),
            getString(StringIds.insurance_overview_link)
        )
    }

    /**
     * Prepends a header and a spacer to the given items. Three items become a five-entry list,
     * with the header at position 0, the spacer at 1 and the items at 2 to 4. A new adapter is
     * built on every call.
     */
    private fun showDetails(items: List<ListItem>) {
        val viewTypes: MutableList<ListItem> = ArrayList()
        viewTypes.add(HeaderItem())
        viewTypes.add(EmptySpaceItem())
        viewTypes.addAll(items)
        val activity: FragmentActivity? = getActivity()
        val adapter: InsuranceOverviewAdapter? =
            if (activity != null) InsuranceOverviewAdapter(activity, viewTypes) else null
        // With no attached activity the adapter is null, which leaves the list empty.
        binding.recycler.setAdapter(adapter)
    }

    /**
     * The host activity must be a BaseActivity, or the cast throws. The fragment installs its own
     * toolbar as the action bar and enables the up arrow that onOptionsItemSelected handles.
     */
    private fun setupToolbar() {
        val presenter: BaseActivity = activity as BaseActivity
        presenter.setSupportActionBar(binding.toolbar)
        presenter.setTitle(resources.getString(StringIds.insurance_overview_title))
        val ab: ActionBar? = presenter.supportActionBar
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(true)
            ab.setDisplayHomeAsUpEnabled(true)
        }
        presenter.tintToolbar(binding.toolbar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return if (MobilbankUtils.isSupported(
                requireActivity(),
                Build.VERSION_CODES.N
            )
        ) {
            binding = FragmentInsuranceOverviewBinding.inflate(inflater, container, false)
            binding.root
        } else {
            // Unsupported devices get a notice dialog and a null view, so the fragment has no
            // layout and onViewCreated is not called.
            val notice = ContactDetailsDialog.newInstance(
                Notice(
                    StringLookup.resolveString(7812),
                    Notice.Action.LabelAction(getString(StringIds.function_unavailable)),
                    null,
                    null,
                    null,
                    false,
                    true,
                    false
                )
            )
            notice.show(
                parentFragmentManager,
                null
            )
            null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts as a back press, and the result of super is still returned.
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context: Context = requireContext()
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(context)
        )[InsuranceOverviewPageViewModel::class.java]
        // Needed for this fragment to receive menu callbacks, including the home item.
        setHasOptionsMenu(true)
        setupToolbar()
        val activity: Activity? = getActivity()
        val intent = activity?.getIntent()
        val response: InsuranceOverviewResponse? =
            if (intent != null) {
                // With no intent or no such extra, response is null and the !! on the load call
                // throws a NullPointerException.
                intent.getParcelableExtra<InsuranceOverviewResponse>(StringLookup.resolveString(7816))
            } else {
                null
            }
        // Loading before observing still works. LiveData keeps the latest value and delivers it
        // once the view lifecycle is started, so the observer receives the IDLE state, and by then
        // the layout manager below has been set.
        viewModel.load(response!!)
        viewModel.getLiveState().observe(
            getViewLifecycleOwner(),
            Observer { viewState: ViewState? ->
                this.onStateChanged(
                    viewState!!
                )
            })
        binding.recycler.layoutManager = LinearLayoutManager(
            requireContext()
        )
        binding.button.setOnClickListener { view: View ->
            this.onShareClicked(
                view
            )
        }
    }

    companion object
}
