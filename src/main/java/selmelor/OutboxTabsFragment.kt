/*
 * Shows the outbox as a two-tab pager, titling tab 0 with the MobileUser's singles counter and tab
 * 1 with its groups counter. onCreateView must run first, because it sets the binding that every
 * other method reads. onViewCreated sets up the host's toolbar, then the tabs, choosing the first
 * page from saved state or arguments. Every page change goes through selectPage, which tells the
 * host OutboxActivity whether tab 0 is chosen. The public methods let callers rewrite tab titles
 * and show or hide a tab's badge drawable.
 */
package selmelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import core.InsetsHelper as ViewSpacing
import app.notice.BaseActivity
import app.res.DrawableResources
import app.res.StringIds
import app.theme.ColorResources
import app.ui.binding.TabPagerBinding2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dk.weldabex.android.mb1.common.model.MobileUser
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.feature.outbox.common.ui.OutboxActivity
import belnora.StringLookup

class OutboxTabsFragment : Fragment() {

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TabPagerBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = TabPagerBinding2.inflate(inflater, container, false)
        ViewSpacing.applyPaddings(
            binding.root,
            binding.toolbar,
            binding.pager,
            views = listOf(binding.toolbar, binding.pager),
        )
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This saves under StringLookup.a(4947), but setupTabs reads StringLookup.a(4927); a mismatched key makes
        // the restore read -1.
        outState.putInt(StringLookup.a(4947), binding.tabs.getSelectedTabPosition())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val activity = getActivity()
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        val baseActivity = activity as BaseActivity
        baseActivity.setSupportActionBar(binding.toolbar)
        baseActivity.applyDefaultTheme()
        baseActivity.tintToolbar(binding.toolbar)
        baseActivity.setTitle(StringIds.outboxScreenTitle)
        setupTabs(savedInstanceState)
        ViewSpacing.applyPaddings(binding.root, binding.toolbar, bottomView = binding.pager, views = listOf(binding.toolbar))
    }

    private fun setupTabs(savedInstanceState: Bundle?) {
        // The adapter must be set before attach(), which throws IllegalStateException when the
        // ViewPager2 has no adapter.
        binding.pager.adapter = OutboxPagerAdapter(this)
        // Read once; the title lambda keeps this instance for every title the mediator sets.
        val mobileUser =
            MobilbankUtils.getMobileUser(requireActivity())
        TabLayoutMediator(
            binding.tabs,
            binding.pager,
            { tab, position ->
                updateTabTitle(this, mobileUser, tab, position)
            },
        ).attach()
        // The same key is looked up in both the saved state and the arguments.
        val key = StringLookup.a(4927)
        // A saved tab index other than 0 or 1 falls back to the one given in the arguments.
        val selectedPage =
            if (savedInstanceState != null) savedInstanceState.getInt(key, -1) else null
        // Traces: a saved 1 gives 1 and a saved 0 gives 0. With no saved state, or a missing entry
        // read as -1, the arguments' value is used, and with no arguments the page is 0.
        val selectedPage2 =
            if (selectedPage == null || selectedPage != 0) {
                if (selectedPage != null && selectedPage == 1) {
                    selectedPage
                } else {
                    val arguments = getArguments()
                    if (arguments != null) arguments.getInt(key, 0) else 0
                }
            } else {
                selectedPage
            }
        // An argument value outside 0..1, say 5, still calls setSentSelected(false) but selects no
        // tab, because getTabAt returns null.
        selectPage(selectedPage2)
        // The listener is added after the first selectPage, so that initial select() does not
        // reach it. Later, selectPage calls select() on the tab already chosen, which TabLayout
        // reports as a reselection, and that is ignored here.
        binding.tabs.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    selectPage(if (tab != null) tab.getPosition() else 0)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            },
        )
    }

    private fun selectPage(position: Int) {
        val activity = getActivity()
        (activity as OutboxActivity).setSentSelected(position == 0)
        val tab = binding.tabs.getTabAt(position)
        if (tab != null) {
            tab.select()
        }
    }

    /**
     * Both non-null branches give the same title, so the tab shows filteredNumber whenever one is
     * given: with counter 7, filteredNumber 3 shows 3 and null shows 7.
     */
    fun updateSinglesCounter(filteredNumber: Int?) {
        val mobileUser =
            MobilbankUtils.getMobileUser(requireActivity())
        val tab = binding.tabs.getTabAt(0)
        if (tab != null) {
            var tabTitle: String
            if (filteredNumber != null) {
                tabTitle =
                    if (filteredNumber != mobileUser.singlesOutboxCounter) {
                        getString(StringIds.outboxSinglesTabTitle, filteredNumber)
                    } else {
                        getString(StringIds.outboxSinglesTabTitle, mobileUser.singlesOutboxCounter)
                    }
            } else {
                tabTitle =
                    getString(
                        StringIds.outboxSinglesTabTitle,
                        mobileUser.singlesOutboxCounter,
                    )
            }
            tab.setText(tabTitle)
        }
    }

    /**
     * Re-reads the user so that tab 1's title shows the current groups counter.
     */
    fun refreshGroupsBadge() {
        val mobileUser =
            MobilbankUtils.getMobileUser(requireActivity())
        val tab = binding.tabs.getTabAt(1)
        if (tab != null) {
            tab.setText(getString(StringIds.outboxGroupsTabTitle, mobileUser.groupsOutboxCounter))
        }
    }

    fun setTabBadge(
        tabPosition: Int,
        show: Boolean,
    ) {
        // tabPosition must name an existing tab, since a null tab makes the cast to ViewGroup
        // throw. The tab view's second child must also be a TextView.
        val tab = binding.tabs.getTabAt(tabPosition)
        val tabView = tab?.view as ViewGroup
        val countView = tabView.getChildAt(1) as TextView
        var countDrawable =
            if (show) {
                androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    requireContext(),
                    DrawableResources.tabBadgeIcon,
                )
            } else {
                null
            }
        // Only a shown badge is tinted. With show false the drawable stays null, which clears the
        // left drawable of the count text.
        if (countDrawable != null) {
            countDrawable.setTint(
                androidx.core.content.ContextCompat.getColor(
                    requireContext(),
                    ColorResources.badgeTintColor,
                ),
            )
        }
        if (!show) {
            countDrawable = null
        }
        countView.setCompoundDrawablesWithIntrinsicBounds(
            countDrawable,
            null,
            null,
            null,
        )
    }

    companion object {
        /**
         * The mediator calls this for each pager position, and any position past 1 throws, so the
         * pager adapter may offer at most two pages.
         */
        private fun updateTabTitle(
            fragment: OutboxTabsFragment,
            mobileUser: MobileUser,
            tab: TabLayout.Tab,
            position: Int,
        ) {
            val tabTitle: String
            if (position == 0) {
                tabTitle =
                    fragment.getString(
                        StringIds.outboxSinglesTabTitle,
                        mobileUser.singlesOutboxCounter,
                    )
            } else {
                if (position != 1) {
                    throw IndexOutOfBoundsException(StringLookup.a(4929))
                }
                tabTitle =
                    fragment.getString(
                        StringIds.outboxGroupsTabTitle,
                        mobileUser.groupsOutboxCounter,
                    )
            }
            tab.setText(tabTitle)
        }
    }
}
