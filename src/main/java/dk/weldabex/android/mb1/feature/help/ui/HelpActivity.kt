package dk.weldabex.android.mb1.feature.help.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.notice.BaseActivity
import app.res.SlotGroupH
import app.state2.SyncAppStore
import dk.weldabex.android.mb1.R
import dk.weldabex.android.mb1.common.util.ActivityIntents

/**
 * Help before and after log-in: the bank's support and privacy pages as the app sync names them,
 * the bank's contacts, and the app's version.
 */
class HelpActivity : BaseActivity() {
    override fun shouldCheckSession() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        setSupportActionBar(findViewById<Toolbar>(R.id.helpToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.help_title)
        val sync = if (SyncAppStore.INSTANCE.hasValidUntil()) SyncAppStore.INSTANCE.getSyncResponse() else null
        bindLink(findViewById<Button>(R.id.helpSupportPage)!!, sync?.supportUrl)
        bindLink(findViewById<Button>(R.id.helpPrivacy)!!, sync?.privatlivUrl)
        findViewById<Button>(R.id.helpContacts)!!.setOnClickListener {
            ActivityIntents.forItem(SlotGroupH.contacts, this)?.let { startActivity(it) }
        }
        findViewById<TextView>(R.id.helpVersion)!!.text = getString(R.string.help_version, mobileUser.appVersion)
    }

    /** A page the sync does not name has no button. */
    private fun bindLink(button: Button, url: String?) {
        if (url.isNullOrBlank()) {
            button.visibility = View.GONE
            return
        }
        button.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}
