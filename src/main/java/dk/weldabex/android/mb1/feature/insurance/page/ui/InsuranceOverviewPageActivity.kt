package dk.weldabex.android.mb1.feature.insurance.page.ui

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import dk.weldabex.android.mb1.base.ui.BottomBarActivity
import dk.weldabex.android.mb1.feature.insurance.page.model.InsuranceOverviewResponse
import belnora.StringLookup

/**
 * Activity used to show insurance overview details.
 */
class InsuranceOverviewPageActivity : BottomBarActivity() {

    /**
     * The host inflates this fragment as the page content.
     */
    override fun getFragmentClass(): Class<*> {
        return InsuranceOverviewFragment::class.java
    }

    override fun getSelectedTab(): BottomBarActivity.Tab {
        return BottomBarActivity.Tab.MENU
    }
    override fun hasToolbar() = false

    override fun onNavigateBack(): Boolean {
        // Closing the activity ends the page, and false is returned after finishing.
        finish()
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    companion object {
        /**
         * Create an Intent for launching InsuranceOverviewPageActivity passing [InsuranceOverviewResponse]
         * @param context Context to create Intent
         * @param insuranceOverviewResponse Insurance overview details
         * @return Intent for launching InsuranceOverviewPageActivity
         */
        fun createIntent(context: Context, insuranceOverviewResponse: InsuranceOverviewResponse): Intent {
            val i = Intent(context, InsuranceOverviewPageActivity::class.java)
            // The extra key is resolved through StringLookup at runtime. The fragment reads the
            // response back from this Intent, so both sides must resolve to the same key string.
            i.putExtra(StringLookup.resolveString(18127), insuranceOverviewResponse)
            return i
        }
    }
}
