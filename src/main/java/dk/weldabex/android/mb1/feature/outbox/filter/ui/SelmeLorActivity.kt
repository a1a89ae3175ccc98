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

        // Unlike the edit screen, this runs on every create, including recreation after a saved
        // state.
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
        setTitle(StringIds.filterTitle)
    }
}
