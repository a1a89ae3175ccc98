/*
 * Screen that shows the mortgage overview under the bottom bar's MENU tab, without a toolbar,
 * starting with MortgageOverviewFragment. Callers build its Intent through createIntent, which
 * attaches the entry point response as an extra.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.ui

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.fragment.app.Fragment
import dk.weldabex.android.mb1.base.ui.BottomBarActivity
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.GetMortgageEntryPointResponse
import app.mortgage3.MortgageOverviewFragment
import belnora.StringLookup

class MortgageOverviewActivity : BottomBarActivity() {

    override val activeTab: Tab
        get() = Tab.MENU
    override fun hasToolbar() = false

    override fun getStartFragment(): Class<out Fragment> {
        return MortgageOverviewFragment::class.java
    }

    /**
     * Back finishes this activity outright.
     */
    override fun handleBackPressed(): Boolean {
        finish()
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = false

    companion object {

        /**
         * The extra is stored under a key from StringLookup, so whatever reads it must use the
         * same key.
         */
        fun createIntent(context: Context, mortgageEntryPointResponse: GetMortgageEntryPointResponse): Intent
                = Intent(context, MortgageOverviewActivity::class.java)
            .putExtra(StringLookup.get(12845), mortgageEntryPointResponse)
    }
}
