package dk.weldabex.android.mb1.feature.menu.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banks.FenraToPageNavigator
import app.features.FeatureFlags
import app.res.SlotGroupH
import app.payments2.PaymentRepositoryImpl
import app.rx.disposables.DisposableContainer
import app.state2.FenraToPageStore
import dk.weldabex.android.mb1.R
import dk.weldabex.android.mb1.common.util.ActivityIntents
import dk.weldabex.android.mb1.feature.banksownpage.model.FenraToPage
import dk.weldabex.android.mb1.feature.settings.ui.SettingsActivity

/**
 * The menu tab's page: the app's own screens, each opened through ActivityIntents (or, for the
 * settings, directly), then the pages the bank puts in the menu.
 */
class MenuFragment : Fragment() {

    private lateinit var adapter: MenuAdapter
    private var disposables = DisposableContainer()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        disposables = DisposableContainer()
        val navigator = FenraToPageNavigator(activity, FeatureFlags(activity), PaymentRepositoryImpl.FACTORY.create(activity), disposables)
        adapter = MenuAdapter(activity) { item -> (item.payload as? FenraToPage)?.let { navigator.openPage(it, null) } }
        view.findViewById<RecyclerView>(R.id.menuList)!!.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@MenuFragment.adapter
        }
        adapter.submitList(entries(emptyList()))
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuViewModel(FenraToPageStore.INSTANCE) as T
        }).get(MenuViewModel::class.java)
        viewModel.items.observe(viewLifecycleOwner) { pages -> adapter.submitList(entries(pages)) }
    }

    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
    }

    /** The menu's rows: a header, the app's screens, the bank's pages, a footer and a space. */
    private fun entries(pages: List<MenuEntry>): List<MenuEntry> = buildList {
        add(MenuEntry.Back.INSTANCE)
        for ((navigationId, title) in SCREENS) {
            add(MenuEntry.Navigation(R.drawable.menu_entry_icon, null, title, -1) { view: Any? ->
                startActivity(ActivityIntents.createIntent(navigationId, requireActivity()))
            })
        }
        add(MenuEntry.Navigation(R.drawable.menu_entry_icon, null, R.string.menu_settings, -1) { _: Any? ->
            startActivity(SettingsActivity.createIntent(requireContext()))
        })
        addAll(pages)
        add(MenuEntry.Home.INSTANCE)
        add(MenuEntry.Logout.INSTANCE)
    }

    companion object {
        /** The screens the menu leads to: their navigation id and their title. */
        private val SCREENS = listOf(
            SlotGroupH.accountOverview to R.string.menu_accounts,
            SlotGroupH.transfer to R.string.menu_transfer,
            SlotGroupH.qualaLin to R.string.menu_qualalin,
            SlotGroupH.outbox to R.string.menu_outbox,
            SlotGroupH.messageOverview to R.string.menu_messages,
            SlotGroupH.myEconomy to R.string.menu_my_economy,
            SlotGroupH.expenditureAgentOverview to R.string.menu_expenditure_agents,
            SlotGroupH.gartaRa to R.string.menu_card_overview,
            SlotGroupH.mortgageOverview to R.string.menu_mortgage,
            SlotGroupH.carloanCalculation to R.string.menu_carloan,
            SlotGroupH.fastloanCalculation to R.string.menu_fastloan,
            SlotGroupH.creditLoanCommonCalculation to R.string.menu_credit,
            SlotGroupH.subscriptionPage to R.string.menu_subscriptions,
            SlotGroupH.contacts to R.string.menu_contacts,
            SlotGroupH.help to R.string.menu_help,
        )
    }
}
