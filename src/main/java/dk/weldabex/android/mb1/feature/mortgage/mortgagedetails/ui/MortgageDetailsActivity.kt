/*
 * Hosts MortgageDetailsFragment in the bottom-bar screen with the menu tab selected and no
 * activity toolbar, since the fragment installs its own. createIntent is how the chosen mortgage
 * reaches that fragment.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.ui

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import dk.weldabex.android.mb1.base.ui.BottomBarActivity
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageInfo
import belnora.StringLookup

class MortgageDetailsActivity : BottomBarActivity() {
    override fun getFragmentClass(): Class<MortgageDetailsFragment> {
        return MortgageDetailsFragment::class.java
    }

    override fun getSelectedTab(): BottomBarActivity.Tab {
        return BottomBarActivity.Tab.MENU
    }
    override fun hasToolbar() = false

    override fun onBackNavigation(): Boolean {
        finish()
        return false
    }

    /**
     * Returning false lets the menu event reach the fragment, whose handler turns the home arrow
     * into a back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    companion object {
        fun createIntent(context: Context, mortgageInfo: MortgageInfo): Intent {
            val intent = Intent(context, MortgageDetailsActivity::class.java)
            // The fragment reads this extra back with the same lookup key and casts it to
            // MortgageInfo, so the key must match in both places.
            intent.putExtra(StringLookup.resolveString(16834), mortgageInfo)
            return intent
        }
    }
}
