/*
 * Shows a SearchResultFragment for one account and one posting request passed as intent extras.
 * newIntent writes both extras under the StringLookup.lookup(157) and lookup(159) names that
 * showSearchResult reads back, so the two sides must stay in step. If either extra is missing, the
 * screen closes without showing anything.
 */
package dk.weldabex.android.mb1.feature.transaction.searchresult.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import app.notice.BaseActivity
import app.ui.binding.FrameBinding
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.feature.transaction.common.model.PostingRequest
import dk.weldabex.android.mb1.R
import belnora.StringLookup

class TransactionsSearchResultActivity : BaseActivity() {

    private lateinit var binding: FrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // here would discard the restored fragment's state.
        if(savedInstanceState != null) return

        showSearchResult()
    }

    private fun showSearchResult() {
        val account = intent.getParcelableExtra<MobileBankAccount>(StringLookup.lookup(157))
        val request = intent.getParcelableExtra<PostingRequest>(StringLookup.lookup(159))

        if(account == null || request == null) {
            finish()
            return
        }

        supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, SearchResultFragment.newInstance(account, request))
                .commit()
    }

    /**
     * Returns false for every item without calling super, so BaseActivity's own handling is
     * skipped and the item is left to the fragments.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    companion object {
        fun newIntent(context: Context, mbBankAccount: MobileBankAccount, postingRequest: PostingRequest): Intent {
            return Intent(context, TransactionsSearchResultActivity::class.java).apply {
                putExtra(StringLookup.lookup(157), mbBankAccount)
                putExtra(StringLookup.lookup(159), postingRequest)
            }
        }
    }
}
