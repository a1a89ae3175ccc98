package dk.weldabex.android.mb1.feature.investment.ui

import android.content.Context
import android.content.Intent
import dk.weldabex.android.mb1.base.ui.BottomBarActivity
import app.renrivo.ZalneRiaActivity2
import app.model.ExchangeParams
import resources.Layouts
import belnora.StringLookup

/**
 * Hosts the "Investments" bottom-bar tab.
 */
class InvestmentsActivity : ZalneRiaActivity2() {

    /**
     * The extra key and both exchange parameters come from StringLookup.decode at each call, so
     * the intent carries no literal keys; ExchangeParams must be serializable or parcelable to
     * travel as an extra.
     */
    companion object Launcher {
        /** The companion under the name the Java callers use. */
        @JvmField
        val Companion: Launcher = this

        // Builds the intent that brings the investments tab to the front without animation.
        fun createIntent(context: Context): Intent = Intent(context, InvestmentsActivity::class.java)
            .putExtra(
                StringLookup.resolveString(16699),
                ExchangeParams(
                    StringLookup.decode(19266),
                    StringLookup.decode(19267)
                )
            )
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION)

    }

    /**
     * Tells the bottom bar which tab to mark as selected while this activity is shown.
     */
    override val tab = BottomBarActivity.Tab.INVESTMENTS

    override fun getLayoutId(): Int = Layouts.investments

}
