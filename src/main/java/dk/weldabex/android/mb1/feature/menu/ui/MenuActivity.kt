/*
 * Hosts MenuFragment inside the bottom-bar base activity, reports Tab.MENU as its tab, and sets
 * the screen title from a string resource after the base onCreate has run.
 */
package dk.weldabex.android.mb1.feature.menu.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.StringRes
import dk.weldabex.android.mb1.base.ui.BottomBarActivity
import app.res.StringIds

class MenuActivity : BottomBarActivity() {

    override fun getFragmentClass(): Class<*> = MenuFragment::class.java

    override val tab: Tab
        get() = Tab.MENU

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @StringRes val titleResId = StringIds.menuTitle
        setTitle(getString(titleResId))
    }

    /**
     * Returns false for every options item, so no item is consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }
}
