/*
 * Shows the cards tab of the bottom-bar layout and builds the intent that opens it.
 */
package dk.weldabex.android.mb1.feature.card.ui

import android.content.Context
import android.content.Intent
import dk.weldabex.android.mb1.base.ui.BottomBarActivity
import app.renrivo.ZalneRiaActivity2
import app.model.ExchangeParams
import app.res.SlotGroupH
import belnora.StringLookup

class CardsActivity : ZalneRiaActivity2() {
    override fun selectedTab(): BottomBarActivity.Tab {
        return BottomBarActivity.Tab.CARDS
    }

    override fun titleResId(): Int {
        return SlotGroupH.cards
    }

    companion object CardsLauncher {
        /** The companion and its intent under the names the Java callers use. */
        @JvmField
        val Companion: CardsLauncher = this

        /**
         * Returns the same intent as newIntent under a second name.
         */
        fun createIntent(context: Context): Intent = newIntent(context)

        fun newIntent(context: Context): Intent {
            return Intent(context, CardsActivity::class.java).apply {
                putExtra(StringLookup.resolveString(16699), ExchangeParams(StringLookup.a(25987), StringLookup.a(25988)))
                // REORDER_TO_FRONT brings a running instance forward instead of stacking a new
                // one, and NO_ANIMATION skips the transition, so switching to this tab is
                // immediate.
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        }
    }
}
