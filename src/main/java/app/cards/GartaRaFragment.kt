/*
 * Shows a refreshable list of cards behind an authorization check: when the check fails no view is
 * created and a message dialog is shown instead. Once the view exists, the view model is created
 * and observed, and every resume or swipe calls onRefresh, which asks the view model to load the
 * card overview for the current screen density. State updates come back through handleViewState,
 * which toggles the refresh spinner, refills the cards list or shows an error dialog. The toolbar
 * menu offers the wallet screen and up navigation.
 */
package app.cards

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.card.mapper.CardMapper
import app.cards.GartaRaViewModel.GartaRaUiState
import app.notice.BaseActivity
import app.result.ViewModelFactory
import dialog.DialogBuilder
import app.ui.binding.RefreshableListBinding
import dk.weldabex.android.mb1.R
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.feature.card.gartara.model.GetGartaRaRequest
import dk.weldabex.android.mb1.feature.card.wallet.ui.WalletActivity

class GartaRaFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    private val cards = ArrayList<Any>()
    private lateinit var binding: RefreshableListBinding
    private lateinit var viewModel: GartaRaViewModel
    private lateinit var adapter: GartaRaAdapter

    /**
     * Returning null when the check fails means the Fragment framework skips onViewCreated, so
     * binding, adapter and viewModel stay uninitialized; onRefresh guards against that case.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = if (MobilbankUtils.isAuthorized(requireActivity(), 24)) {
        binding = RefreshableListBinding.inflate(inflater, container, false)
        binding.root
    } else  {
        DialogBuilder.newInstanceWithMessage(activity, getString(R.string.notAuthorizedMessage), true).show(parentFragmentManager, null)
        null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Menu callbacks are enabled only here, after the view exists.
        setHasOptionsMenu(true)
        setupToolbar()
        // The adapter is created before the observer is attached, because a Loaded state calls
        // adapter.notifyDataSetChanged as soon as it arrives.
        setupRecyclerView()
        viewModel = ViewModelProvider(this, ViewModelFactory(requireContext())).get(GartaRaViewModel::class.java)
        // Observing with viewLifecycleOwner stops updates when the view is torn down, so state
        // changes do not reach a binding from a destroyed view.
        viewModel.state.observe(viewLifecycleOwner, { handleViewState(it) })
        binding.refreshLayout.setOnRefreshListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the list current after coming back from another screen,
        // such as the wallet.
        onRefresh()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionOpenWallet -> openWallet()
            android.R.id.home -> requireActivity().onBackPressed()
        }
        // Handled items still return the superclass result rather than true.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.card_overview_menu, menu)
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here and in setupToolbar.
        val activity = activity as BaseActivity
        activity.tintMenuIcons(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The wallet item is visible only while the same authorization check used in onCreateView
        // passes.
        menu.findItem(R.id.actionOpenWallet).isVisible = MobilbankUtils.isAuthorized(requireActivity(), 24)
    }

    private fun setupToolbar() {
        val activity = activity as BaseActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.title = resources.getString(R.string.gartaRaTitle)
        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        activity.tintToolbar(binding.toolbar)
    }

    private fun setupRecyclerView() {
        adapter = GartaRaAdapter(requireActivity(), cards)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun openWallet() {
        val intent = Intent().setClass(requireActivity(), WalletActivity::class.java)
        startActivity(intent)
    }

    override fun onRefresh() {
        // No view model exists when the view was never created
        if (!::viewModel.isInitialized) return
        // The result does not come back from this call; it arrives later through the observed
        // state and is handled by handleViewState.
        viewModel.loadOverview(GetGartaRaRequest(CardMapper.INSTANCE.getDensityName(requireActivity())))
    }

    private fun handleViewState(viewState: GartaRaUiState) {
        when (viewState) {
            is GartaRaUiState.Loading -> {
                binding.refreshLayout.isRefreshing = true
            }
            is GartaRaUiState.Loaded -> {
                binding.refreshLayout.isRefreshing = false
                // Loaded refills cards in place because the adapter was built with this same list
                // object in setupRecyclerView.
                cards.clear()
                cards.addAll(viewState.response.cardArray)
                // Example: an empty cardArray leaves size 0, so one placeholder row is added and
                // the list shows a single message row instead of nothing.
                if (cards.size == 0) {
                    cards.add(createEmptyItem())
                }
                // The adapter is notified as soon as the list is refilled; the list jumps back to
                // the top on the next view-queue pass.
                adapter.notifyDataSetChanged()
                binding.recyclerView.post {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
            is GartaRaUiState.Error -> {
                // The spinner is stopped before the error dialog is shown, so a failed load does
                // not leave the list stuck in a refreshing state.
                binding.refreshLayout.isRefreshing = false
                DialogBuilder.newInstanceForError(activity, viewState.throwable, false).show(parentFragmentManager, null)
            }
        }
    }

    /**
     * Placeholder row built from the emptyCards string, used only by the Loaded branch when no
     * cards arrive.
     */
    private fun createEmptyItem() = CardItem(getString(R.string.emptyCards))

}
