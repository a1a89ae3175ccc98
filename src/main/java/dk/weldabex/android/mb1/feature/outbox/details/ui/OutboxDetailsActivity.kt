/*
 * Shows a details screen: sets its layout and title, then, on first creation only, places a
 * PaymentDetailsFragment in frmDetails and hands it the launching intent's extras as its
 * arguments.
 */
package dk.weldabex.android.mb1.feature.outbox.details.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import outbox.details.ui.PaymentDetailsFragment
import app.notice.BaseActivity
import dk.weldabex.android.mb1.R

/**
 * View details screen
 */
class OutboxDetailsActivity : BaseActivity() {

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.outboxdetails_activity)

        // Scherm titel
        title = getString(R.string.details__title)

        // After recreation the fragment manager restores the existing fragment, so adding another
        // one here would stack a duplicate.
        if (savedInstanceState != null) {
            return
        }

        addDetailsFragment()
    }

    /**
     * Returns false without calling super, so no menu item is consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    //endregion

    //region Helpers

    private fun addDetailsFragment() {
        val fragment = Fragment.instantiate(this, PaymentDetailsFragment::class.java.name, intent.extras)
        supportFragmentManager.beginTransaction().replace(R.id.frmDetails, fragment).commit()
    }

    //endregion

    companion object
}
