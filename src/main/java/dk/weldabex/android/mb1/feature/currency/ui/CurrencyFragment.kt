/*
 * Shows exchange rates in a two-tab pager. After the view is created, it tints the toolbar,
 * observes the ItemsPresenter's state and calls load. An ItemsState puts an empty rate at the head
 * of the list and hands the list to a calculator tab and a rate-list tab. An ErrorState opens a
 * contact-details dialog, and an IdleState shows the progress bar. ViewModelFactory builds the
 * presenter from a MessageSubjectRepository created with the fragment's context.
 */
package dk.weldabex.android.mb1.feature.currency.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.notice.tintToolbar
import app.core.ViewAccessibility
import app.core.ViewSpacing
import currency.CurrencyRatesFragment
import app.ui.binding.TabPagerBinding
import dk.weldabex.android.mb1.feature.currency.model.CurrencyExchangeRate
import dk.weldabex.android.mb1.feature.currency.ui.calculator.CurrencyCalculatorFragment
import app.currency.CurrencyFormatter.companion as CurrencyFormatter
import app.messages.cache.MessageSubjectRepository
import app.res.StringIds
import app.state5.ErrorState
import app.state5.ItemsPresenter
import app.state5.ItemsState
import app.state5.IdleState
import app.state5.ViewState
import belnora.StringLookup

class CurrencyFragment : Fragment() {
    /**
     * Set in onCreateView; every other method reads it, so they must run only after the view
     * exists.
     */
    private lateinit var binding: TabPagerBinding

    /**
     * Created lazily on first access in onViewCreated, when requireContext inside the factory
     * already succeeds; scoped to this fragment.
     */
    private val viewModel: ItemsPresenter by viewModels {
        ViewModelFactory(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabPagerBinding.inflate(LayoutInflater.from(requireContext()))
        applyPaddings()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        observeState()
        viewModel.load()
    }

    private fun setupToolbar() {
        // Throws ClassCastException if the host activity is not a BaseActivity.
        val activity = activity as BaseActivity
        activity.run {
            binding.toolbar.tintToolbar()
            // The safe call makes the back arrow do nothing once the fragment is detached.
            binding.toolbar.setNavigationOnClickListener {
                this@CurrencyFragment.activity?.finish()
            }
        }
    }

    private fun applyPaddings() {
        binding.apply {
            ViewSpacing.INSTANCE.applyPaddings(
                root,
                toolbar,
                viewPager,
                viewPager,
                listOf(toolbar),
            )
        }
    }

    private fun observeState() {
        // Bound to the view's lifecycle, so no updates arrive after onDestroyView, when binding
        // would belong to a destroyed view.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(this, state as ViewState)
        }
    }

    private fun handleState(fragment: CurrencyFragment, viewState: ViewState) {
        // Used as a statement, so any other ViewState is silently ignored. The unchecked cast of
        // items fails if the list is not an ArrayList.
        when (viewState) {
            is ErrorState -> fragment.showError(viewState.error)
            is ItemsState -> fragment.showCurrencies(viewState.items as ArrayList<CurrencyExchangeRate>)
            is IdleState -> ViewAccessibility.show(binding.progressBar)
        }
    }

    private fun showError(error: Throwable?) {
        // With a null error no dialog is shown, but the progress bar is still hidden.
        if (error != null) {
            val action = Notice.Action.ErrorAction(error)
            val notice = Notice(
                message = StringLookup.resolveString(5652),
                action = action,
            )
            ContactDetailsDialog.factory.newInstance(notice).show(parentFragmentManager, null)
        }
        ViewAccessibility.hide(binding.progressBar)
    }

    /**
     * Prepends the empty rate to a copy of the list, so three rates from the presenter become four
     * pages' data, with the empty rate at index 0.
     */
    private fun showCurrencies(response: ArrayList<CurrencyExchangeRate>) {
        // Use this list to initialize ViewPager
        val currencyExchangeRateList = response.toMutableList().also { list ->
            list.add(index = 0, CurrencyFormatter.createEmptyRate(requireContext()))
        }

        setupPager(currencyExchangeRateList.toList())
        ViewAccessibility.hide(binding.progressBar)
    }

    private fun setupPager(currencies: List<CurrencyExchangeRate>) {
        with(binding) {
            // Every ItemsState builds a new adapter, so both tabs are recreated with the latest
            // list.
            viewPager.adapter = PagerAdapter(requireActivity(), currencies)

            // Labels the tabs by position. Only positions 0 and 1 exist because the adapter
            // reports two items; any other position throws.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                val resource = when (position) {
                    0 -> StringIds.calculatorTabTitle
                    1 -> StringIds.currencyListTabTitle
                    else -> throw IndexOutOfBoundsException(StringLookup.resolveString(5662))
                }
                tab.setText(resource)
            }.attach()

            // A limit of 2 with only two pages keeps both fragments alive, so calculator input
            // survives switching tabs.
            viewPager.offscreenPageLimit = 2
            // Opens on the calculator without animation. The next step lets ViewPager2's inner
            // RecyclerView, if found, take focus only when no child wants it.
            viewPager.setCurrentItem(0, false)

            (viewPager.children.find { it is RecyclerView } as? RecyclerView)
                ?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

            // Hides the keyboard on every page change, so a keyboard opened on one tab does not
            // stay over the other.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    hideKeyboard()
                }
            })
        }
    }

    private fun hideKeyboard() {
        // Does nothing when the fragment has no context or the service lookup returns null.
        val imm = context?.getSystemService(StringLookup.resolveString(5649)) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.viewPager.windowToken, 0)
    }

    /**
     * Both pages get the same list, so the calculator and the list tab share the same leading
     * empty rate. The page count is fixed at two.
     */
    private class PagerAdapter(activity: FragmentActivity, private val currencies: List<CurrencyExchangeRate>) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> CurrencyCalculatorFragment.newInstance(currencies)
                1 -> CurrencyRatesFragment.newInstance(currencies)
                else -> throw IndexOutOfBoundsException(StringLookup.resolveString(15597))
            }
        }
    }

    companion object FACTORY {
        fun create() = CurrencyFragment()
    }

    /**
     * Ignores modelClass and always returns an ItemsPresenter; the unchecked cast fails at the use
     * site if another type is requested.
     */
    class ViewModelFactory(private val fragment: CurrencyFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ItemsPresenter(
                MessageSubjectRepository.Companion.create(
                    fragment.requireContext(),
                ),
            ) as T
        }
    }
}
