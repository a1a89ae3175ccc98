/*
 * Activity that shows the GartaRa screen in the bottom-bar base, with the bar visible and the menu
 * tab selected.
 */
package dk.weldabex.android.mb1.feature.card.gartara.ui

import android.view.MenuItem
import dk.weldabex.android.mb1.base.ui.BottomBarActivity
import app.res.SlotGroupH
import app.cards.GartaRaFragment

class GartaRaActivity : BottomBarActivity() {

    override fun isBottomBarVisible(): Boolean = true
    override fun getStartActivityClass(): Class<*> = GartaRaFragment::class.java
    override fun getSelectedTab(): Tab = Tab.MENU
    override fun getContentLayoutRes(): Int = SlotGroupH.gartaRaLayout
    /**
     * Every menu item returns false, so none is handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = false

    /**
     * Back navigation finishes the activity, then returns false to the base.
     */
    override fun onBackNavigation(): Boolean {
        finish()
        return false
    }
}
