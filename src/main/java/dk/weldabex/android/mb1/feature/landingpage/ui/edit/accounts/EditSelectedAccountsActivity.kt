package dk.weldabex.android.mb1.feature.landingpage.ui.edit.accounts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.notice.BaseActivity
import app.res.LayoutIds
import app.res.SlotGroupH

class EditSelectedAccountsActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, EditSelectedAccountsActivity::class.java)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activityEditSelectedAccounts)
        // A restored instance already has the fragment back from saved state, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            showAccountsFragment()
        }
    }

    private fun showAccountsFragment() {
        val fragment = EditSelectedAccountsFragment.newInstance()
        supportFragmentManager
            .beginTransaction()
            .replace(SlotGroupH.fragmentContainer, fragment)
            .commit()
    }
}
