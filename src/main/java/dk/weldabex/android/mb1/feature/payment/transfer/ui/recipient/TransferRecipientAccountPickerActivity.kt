/*
 * Lets the user pick a transfer recipient account from three tabs and returns the chosen
 * AccountItem to the caller as an activity result. createIntent stores the current account, which
 * may be null, in the intent. setupViewPager reads it back to choose the first tab shown and to
 * pass it to the external-account tab. TabLayoutMediator ties tabs to pages, and configureTab and
 * createFragment map positions 0 to 2 in the same order. A selection arrives through onEvent or
 * onAccountSelected, which sets RESULT_OK with the account and finishes after the exit transition.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui.recipient

import app.payment.transfer.AccountItem
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.notice.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabToolbarBinding
import dk.weldabex.android.mb1.feature.payment.transfer.model.RecipientAccountType
import externalrecipient.ExternalAccountFragment
import app.core.ViewSpacing
import transfer.ui.AccountSelectFragment
import app.payment.recipients.RecipientsFragment
import app.res.StringIds
import app.events.EventListener
import belnora.StringLookup

class TransferRecipientAccountPickerActivity : BaseActivity(), EventListener {

    companion object {
        /**
         * The extra key must match the one read in setupViewPager. A null account is stored as is,
         * and the picker then opens on tab 0.
         */
        fun createIntent(context: Context, account: AccountItem?): Intent {
            val intent = Intent(context, TransferRecipientAccountPickerActivity::class.java)
            intent.putExtra(StringLookup.get(23383), account)
            return intent
        }

        /** createIntent under the name the transfer screen calls it by. */
        fun newIntent(context: Context, account: AccountItem?): Intent = createIntent(context, account)
    }

    private lateinit var mBinding: TabToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this call comes ahead of
        // super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        mBinding = TabToolbarBinding.inflate(LayoutInflater.from(this))
        window.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(mBinding.root)
        setupToolbar()
        setupViewPager()
        ViewSpacing.applyPaddings(
            mBinding.root,
            mBinding.toolbar,
            mBinding.viewPager,
            mBinding.viewPager,
            listOf(mBinding.toolbar)
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(mBinding.toolbar)
        mBinding.toolbar.setNavigationOnClickListener { onToolbarNavigationClick(it) }
    }

    private fun onToolbarNavigationClick(view: View) {
        finish()
    }

    private fun setupViewPager() {
        // Reads with the same key that createIntent wrote. Missing extras give null, which selects
        // tab 0.
        val account: AccountItem? = intent.extras?.getParcelable(StringLookup.get(23383))
        val adapter = RecipientPagerAdapter(this, account)
        mBinding.viewPager.adapter = adapter
        // attach() is called after the adapter is set, because the mediator builds one tab per
        // adapter item and labels each through configureTab.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position -> tab.configureTab(position) }.attach()

        // Keep all pages (tabs) in memory.
        mBinding.viewPager.offscreenPageLimit = 2
        // Passing false jumps straight to the page without animating through the others; for
        // example, an account of type EXTERNAL_ACCOUNT opens on index 2.
        mBinding.viewPager.setCurrentItem(adapter.initialPageIndex(), false)

        // Let the first RecyclerView inside the ViewPager give focus to its children first.
        for (child in mBinding.viewPager.children) {
            // ViewPager2 holds its pages inside a RecyclerView child, and only the first
            // RecyclerView found is changed.
            if (child is RecyclerView) {
                child.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                break
            }
        }
    }

    private fun finishWithAccount(account: AccountItem) {
        val resultIntent = Intent()
        // The result is stored under a different key from the input extra, and the caller must
        // read the account under this same key.
        resultIntent.putExtra(StringLookup.get(13160), account)

        setResult(Activity.RESULT_OK, resultIntent)
        // Runs the exit transition requested in onCreate before the activity closes, instead of
        // closing at once.
        supportFinishAfterTransition()
    }

    override fun onAccountSelected(account: AccountItem) {
        finishWithAccount(account)
    }

    /**
     * The EventListener callback forwards here, so both selection routes end in finishWithAccount.
     */
    override fun onEvent(accountItem: AccountItem) {
        onAccountSelected(accountItem)
    }

    /**
     * Builds one page per tab and works out the starting tab from the account passed in.
     */
    private class RecipientPagerAdapter(
        activity: AppCompatActivity,
        private val account: AccountItem?
    ) :
        FragmentStateAdapter(activity) {

        /**
         * This count must match the positions handled by createFragment and configureTab.
         */
        override fun getItemCount(): Int = 3

        // Returns the fragment shown in the tab at the given position.
        override fun createFragment(position: Int): Fragment {
            // Any position outside 0 to 2 throws instead of returning a page.
            return when (position) {
                0 -> AccountSelectFragment()
                1 -> RecipientsFragment()
                // Only the external-account page receives the incoming account.
                2 -> ExternalAccountFragment.create(account)
                else -> throw IndexOutOfBoundsException(StringLookup.get(23395))
            }
        }

        fun initialPageIndex(): Int = tabForAccountType(account?.accountType)

        /**
         * A null type, from a null account, falls back to tab 0, as does any other value.
         */
        private fun tabForAccountType(type: RecipientAccountType?): Int = when (type) {
            RecipientAccountType.OWN_ACCOUNT -> 0
            RecipientAccountType.SAVED_RECIPIENT -> 1
            RecipientAccountType.EXTERNAL_ACCOUNT -> 2
            else -> 0
        }
    }

    /**
     * The labels follow the same position order as createFragment, so each tab title matches its
     * page.
     */
    private fun TabLayout.Tab.configureTab(position: Int) {
        setText(when (position) {
                    0 -> StringIds.tabOwnAccount
                    1 -> StringIds.tabSavedRecipient
                    2 -> StringIds.tabExternalAccount
                    else -> throw IndexOutOfBoundsException(StringLookup.get(13166))
                })
    }
}
