/*
 * Hosts EditPaymentFragment: createIntent stores a payment id as an Intent extra, and onCreate,
 * only on a fresh start, hands the whole extras Bundle unchanged to that fragment as its
 * arguments.
 */
package dk.weldabex.android.mb1.feature.outbox.editpayment.ui

import app.notice.BaseActivity
import app.res.LayoutIds
import res.ViewIds
import app.res.StringIds
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import belnora.StringLookup

/**
 * Activity to edit a payment from the outbox
 */
class OutboxEditPaymentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.editPaymentLayout)
        title = getString(StringIds.editPaymentTitle)
        // On recreation the fragment manager has already restored the fragment and its state;
        // returning here keeps it rather than replacing it with a new instance.
        if (savedInstanceState != null) {
            return
        }
        addEditPaymentFragment()
    }

    private fun addEditPaymentFragment() {
        val args = intent.extras
        val fragment = Fragment.instantiate(
            this,
            EditPaymentFragment::class.java.name, args)
        // commitNow runs the transaction synchronously, so the fragment is attached before
        // onCreate returns.
        supportFragmentManager.beginTransaction().replace(ViewIds.editPaymentContainer, fragment)
            .commitNow()
    }

    companion object {
        fun createIntent(activity: Activity, paymentId: String): Intent {
            val intent = Intent(activity, OutboxEditPaymentActivity::class.java)
            intent.putExtra(StringLookup.get(748), paymentId)
            return intent
        }
    }
}
