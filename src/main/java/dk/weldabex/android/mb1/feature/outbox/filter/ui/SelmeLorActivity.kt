package dk.weldabex.android.mb1.feature.outbox.filter.ui

import app.notice.BaseActivity
import app.res.LayoutIds
import res.ViewIds
import app.res.StringIds
import filter.OutboxFilterFragment
import android.os.Bundle
import androidx.fragment.app.Fragment

class SelmeLorActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.filterLayout)

        // Like the edit screen, this runs only on a fresh create; after a saved state the
        // restored fragment is kept.
        if (savedInstanceState == null) {
            var fragment = Fragment.instantiate(
                this,
                OutboxFilterFragment::class.java.name
            )
            // All extras of the launching intent become the fragment's arguments.
            fragment.arguments = intent.extras
            supportFragmentManager
                .beginTransaction()
                .add(ViewIds.filterContainer, fragment, null)
                .commit()
        }
        setTitle(StringIds.filterTitle)
    }
}
