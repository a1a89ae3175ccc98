package dk.weldabex.android.mb1.feature.account.accountdetails.ui

import accountdetails.AccountAdapter
import accountdetails.AccountDetailsViewModel
import accountdetails.ErrorEvent
import accountdetails.LoadedState
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.result.ViewModelFactory
import dk.weldabex.android.mb1.R
import dk.weldabex.android.mb1.common.model.MobileBankAccount

/**
 * One account's details (the bank's label/value rows for it); a row with a copy value copies it
 * to the clipboard. Opened from the account's transactions screen.
 */
class AccountDetailsActivity : BaseActivity() {

    private lateinit var viewModel: AccountDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_details_activity)
        val account = IntentCompat.getParcelableExtra(intent, EXTRA_ACCOUNT, MobileBankAccount::class.java)!!

        val toolbar = findViewById<Toolbar>(R.id.accountDetailsToolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        tintToolbar(toolbar)
        title = getString(R.string.title_account_details)

        val adapter = AccountAdapter { copyValue -> copy(copyValue as String); kotlin.Unit }
        val list = findViewById<RecyclerView>(R.id.accountDetailsList)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter

        viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(AccountDetailsViewModel::class.java)
        viewModel.state.observe(this, Observer<Any?> { state ->
            if (state is LoadedState) adapter.submitList(state.items)
        })
        viewModel.events.observe(this, Observer<Any?> { event ->
            if (event is ErrorEvent) {
                ContactDetailsDialog.newInstance(Notice(getString(R.string.account_details_error), Notice.Action.ErrorAction(event.error)))
                    .show(supportFragmentManager, null)
            }
        })
        if (savedInstanceState == null) viewModel.setAccount(account) else viewModel.reload()
    }

    private fun copy(value: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(title, value))
        Toast.makeText(this, R.string.account_details_copied, Toast.LENGTH_SHORT).show()
    }

    /** The intent that opens the details of an account. */
    class IntentFactory {
        fun createIntent(context: Context, account: MobileBankAccount): Intent =
            Intent(context, AccountDetailsActivity::class.java).putExtra(EXTRA_ACCOUNT, account)
    }

    companion object {
        private const val EXTRA_ACCOUNT = "account"

        @JvmField
        val intentFactory = IntentFactory()
    }
}
