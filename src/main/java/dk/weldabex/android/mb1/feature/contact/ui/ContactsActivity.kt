package dk.weldabex.android.mb1.feature.contact.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contact2.ContactLoadedState
import app.contact2.ContactLoader
import app.contact2.ContactState
import app.contact2.EmptyState
import app.contact2.ErrorState
import app.contact2.IdleState
import app.core.ApiLevelChecks
import app.core.ContextUtils
import app.document.DocumentRepository
import app.notice.BaseActivity
import app.res.SlotGroupH
import app.state2.SyncAppStore
import dk.weldabex.android.mb1.R
import dk.weldabex.android.mb1.common.util.ActivityIntents

/**
 * The bank's contacts, reachable without log-in: the numbers the app sync names (customer
 * service, MitID support, blocking cards) and, for a logged-in user, the user's advisor.
 */
class ContactsActivity : BaseActivity() {
    override fun shouldCheckSession() = false
    private lateinit var adapter: ContactListAdapter
    private lateinit var loader: ContactLoader
    private var largeLayout = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contacts)
        setSupportActionBar(findViewById<Toolbar>(R.id.contactsToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.contacts_title)
        // The adapter picks each row's layout by display size; the rows carry the same choice.
        largeLayout = ApiLevelChecks.companion.isAboveThreshold(ContextUtils.fromContext(this))
        adapter = ContactListAdapter({ advisor -> writeToAdvisor(advisor) }, { contact -> call(contact) })
        findViewById<RecyclerView>(R.id.contactsList)!!.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        loader = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ContactLoader(DocumentRepository.Companion.create(applicationContext)) as T
        })[ContactLoader::class.java]
        loader.state.observe(this) { state -> show(state as ContactState) }
        // The advisor is the logged-in user's; without log-in only the bank's numbers show.
        loader.loadContact(mobileUser.isAuthenticated, true)
    }

    private fun show(state: ContactState) {
        val advisor: ContactListItem = when (state) {
            is ContactLoadedState -> state.contactInfo.let {
                ContactListItem.AdvisorItem(it.name, it.bankPlace, it.phoneNumber, it.imageBitmap, largeLayout)
            }
            is IdleState -> ContactListItem.EmptyAdvisorItem(getString(R.string.contacts_advisor_logged_out), largeLayout)
            is EmptyState -> ContactListItem.EmptyAdvisorItem(getString(R.string.contacts_advisor_none), largeLayout)
            is ErrorState -> ContactListItem.EmptyAdvisorItem(getString(R.string.contacts_advisor_error), largeLayout)
            else -> return
        }
        adapter.submitList(listOf(advisor) + bankNumbers())
    }

    private fun bankNumbers(): List<ContactListItem> {
        if (!SyncAppStore.INSTANCE.hasValidUntil()) return emptyList()
        val sync = SyncAppStore.INSTANCE.getSyncResponse()
        return listOf(
            R.string.contacts_support to sync.phoneSupport,
            R.string.contacts_mitid to sync.phoneMitID,
            R.string.contacts_block_card to sync.closeCardVisaDankort,
            R.string.contacts_block_other_card to sync.closeCardOther,
            R.string.contacts_other to sync.phoneOther,
        ).filter { !it.second.isNullOrBlank() }
            .map { ContactListItem.ContactItem(getString(it.first), it.second, largeLayout) }
    }

    private fun call(item: Any?) {
        val phone = when (item) {
            is ContactListItem.ContactItem -> item.phone
            is ContactListItem.AdvisorItem -> item.phone
            else -> null
        }
        if (!phone.isNullOrBlank()) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
        }
    }

    /** Writing to the advisor goes through the user's messages. */
    private fun writeToAdvisor(item: Any?) {
        ActivityIntents.forItem(SlotGroupH.messageOverview, this)?.let { startActivity(it) }
    }
}
