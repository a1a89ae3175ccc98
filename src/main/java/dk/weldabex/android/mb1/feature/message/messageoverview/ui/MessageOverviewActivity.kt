package dk.weldabex.android.mb1.feature.message.messageoverview.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.messages.ui.MessageOverviewFragment
import app.res.SlotGroupH
import dk.weldabex.android.mb1.base.ui.BottomBarActivity

/**
 * Activity hosting the message overview under the messages tab.
 */
class MessageOverviewActivity : BottomBarActivity() {
    override fun getFragmentClass(): Class<*> = MessageOverviewFragment::class.java

    override val tab = Tab.MESSAGES

    override fun isBottomBarVisible() = false

    override val contentLayoutId: Int
        get() = SlotGroupH.valueDb

    /**
     * Every fragment the manager holds receives the result, so a fragment that started the request
     * gets it regardless of which one is on screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    /**
     * The bar's up arrow goes back (BaseActivity); every other item is left to the hosted fragments.
     */
    override fun onOptionsItemSelected(item: MenuItem) = item.itemId == android.R.id.home && super.onOptionsItemSelected(item)
}
