/*
 * Shows one mortgage's loan details as a list headed by the provider logo. When the view is
 * created, it sets up the toolbar, takes the MortgageInfo extra from the host activity's intent
 * and asks the view model to load details for it. It then redraws whenever the view model's state
 * changes. Each update toggles the progress bar. The idle state rebuilds the list adapter and
 * decides whether the provider link button is shown, while the error state pops up a dialog.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.notice.BaseActivity
import app.core.IntentUtils
import app.core.ViewSpacing
import app.mortgage.details.MortgageDetailsAdapter
import app.res.StringIds
import app.ui.binding.ToolbarListBinding3
import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageDetailsLogo
import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageDetailsInfo
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageInfo
import dialog.DialogBuilder
import belnora.StringLookup
import app.result.ViewModelFactory

class MortgageDetailsFragment : Fragment() {
    private lateinit var viewModel: MortgageDetailsViewModel
    private lateinit var binding: ToolbarListBinding3
    private lateinit var mortgageInfo: MortgageInfo
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarListBinding3.inflate(LayoutInflater.from(requireActivity()))

        ViewSpacing.applyPaddings(
            binding.root,
            binding.toolbar,
            binding.emptyView,
            binding.list,
            listOf(binding.toolbar, binding.actionButton))

        return binding.root
    }

    /**
     * This runs because the host activity's own handler returns false. The home (up) arrow is
     * routed to the activity's back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setupToolbar()
        viewModel = ViewModelProvider(this, ViewModelFactory(requireContext())).get(MortgageDetailsViewModel::class.java)
        // MortgageDetailsActivity.createIntent puts this extra here. The !! and the cast mean the
        // fragment works only when it is started with a MortgageInfo under that key.
        mortgageInfo = requireActivity().intent.getParcelableExtra<Parcelable>(StringLookup.resolveString(16834))!! as MortgageInfo
        // mortgageInfo is assigned before observing starts, because the idle branch of renderState
        // reads it.
        viewModel.loadMortgage(mortgageInfo)
        // Observes with the fragment's view as lifecycle owner, so the observer goes with the view.
        viewModel.state.observe(viewLifecycleOwner) { viewState -> renderState(viewState!!) }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun renderState(viewState: MortgageDetailsViewModel.ViewState) {
        when (viewState.state) {
            MortgageDetailsViewModel.LoadingState.ERROR -> {
                binding.progressBar.visibility = View.GONE
                DialogBuilder.newInstance(activity, viewState.state.error, false)
                    .show(parentFragmentManager, null)
            }

            MortgageDetailsViewModel.LoadingState.LOADING -> binding.progressBar.visibility = View.VISIBLE
            MortgageDetailsViewModel.LoadingState.IDLE -> {
                binding.progressBar.visibility = View.GONE
                showDetails(viewState.details)
                // The link button appears only when the provider equals a fixed looked-up name and
                // a URL is present. For example, an empty URL hides the button even for that
                // provider.
                val isProviderMatch = StringLookup.resolveString(17312) == mortgageInfo.mortgageProvider
                if (isProviderMatch && !mortgageInfo.mortgageProviderUrl.isNullOrEmpty()) {
                    binding.actionButton.visibility = View.VISIBLE
                    if (mortgageInfo.mortgageProviderUrl != null) {
                        binding.actionButton.setOnClickListener { view: View -> openProviderUrl(view) }
                    }
                } else {
                    binding.actionButton.visibility = View.GONE
                }
            }
        }
    }

    private fun openProviderUrl(view: View) {
        IntentUtils.openLink(requireContext(), mortgageInfo.mortgageProviderUrl!!)
    }

    private fun showDetails(details: List<MortgageDetailsInfo>) {
        val displayableItems: MutableList<Any> = ArrayList()
        // The logo item always comes first, so the adapter receives a mixed list: one
        // MortgageDetailsLogo followed by the MortgageDetailsInfo rows.
        displayableItems.add(
            MortgageDetailsLogo(mortgageInfo.mortgageProvider)
        )
        displayableItems.addAll(details)
        val activity = activity
        // When the fragment is not attached to an activity, the list gets a null adapter, which
        // leaves it empty.
        val adapter: MortgageDetailsAdapter? = if (activity != null) MortgageDetailsAdapter(
            activity,
            displayableItems as ArrayList<Any>
        ) else null
        binding.list.adapter = adapter
    }

    private fun setupToolbar() {
        // Assumes the host activity is a BaseActivity; the cast throws otherwise.
        val activity = activity as BaseActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.setTitle(activity.getString(StringIds.mortgage_details_title))
        val actionbar = activity.supportActionBar
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setDisplayShowHomeEnabled(true)
        }
        activity.tintToolbar(binding.toolbar)
    }
}
