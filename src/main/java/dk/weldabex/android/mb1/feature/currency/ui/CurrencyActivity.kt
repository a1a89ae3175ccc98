/*
 * Hosts the currency screen. On first creation it places a new CurrencyFragment in the layout's
 * fragment container, and createIntent builds the Intent that starts this activity.
 */
package dk.weldabex.android.mb1.feature.currency.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.notice.BaseActivity
import app.res.LayoutIds
import app.res.SlotGroupH

class CurrencyActivity : BaseActivity() {
    override fun shouldCheckSession(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityCurrency)
        // Only adds the fragment on a fresh start. After recreation the fragment manager restores
        // the existing fragment itself, so adding another would stack a second copy.
        if (savedInstanceState == null) {
            showCurrencyFragment()
        }
    }

    private fun showCurrencyFragment() {
        val fragment = CurrencyFragment.FACTORY.create()
        supportFragmentManager.beginTransaction().replace(SlotGroupH.fragmentContainer, fragment).commit()
    }

    companion object LAUNCHER {
        fun createIntent(context: Context): Intent {
            return Intent(context, CurrencyActivity::class.java)
        }
    }
}
