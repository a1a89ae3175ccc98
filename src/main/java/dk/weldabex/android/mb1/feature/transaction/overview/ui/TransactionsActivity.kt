/*
 * Shows the transaction overview fragment for one account. Callers build the start Intent with
 * newIntent, which stores the account under a looked-up extra key. onCreate reads the account back
 * under the same key and places TransactionOverviewFragment in root_container. It does this only
 * on a fresh start, since after recreation the fragment manager restores the fragment itself.
 */
package dk.weldabex.android.mb1.feature.transaction.overview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import app.notice.BaseActivity
import app.ui.binding.FrameBinding
import dk.weldabex.android.mb1.R
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import belnora.StringLookup

class TransactionsActivity : BaseActivity() {

    private lateinit var binding: FrameBinding

    private fun showOverviewFragment() {

        // The key must match the one newIntent writes; if the extra is missing, account is null
        // and the !! below throws.
        val account = intent.getParcelableExtra<MobileBankAccount>(StringLookup.get(15131))

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.root_container,
                TransactionOverviewFragment.newInstance(account!!)
            )
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        if (savedInstanceState != null) {
            // the fragment is restored by the fragment manager
            return
        }
        showOverviewFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    companion object Launcher {
        /** The companion under the name the home's accounts card uses. */
        @JvmField
        val launcher: Launcher = this

        fun newIntent(context: Context, account: MobileBankAccount): Intent {
            val intent = Intent(context, TransactionsActivity::class.java)
            intent.putExtra(StringLookup.get(15131), account)
            return intent
        }
    }
}
