package dk.weldabex.android.mb1.feature.settings.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import app.core.AppLanguage
import belnora.StringLookup
import app.di2.ServiceLocator
import app.logging.AppLog
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.result.ViewModelFactory
import contact.api.ContactApi
import dk.weldabex.android.mb1.R
import dk.weldabex.android.mb1.common.util.AppLocale
import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount
import dk.weldabex.android.mb1.feature.settings.defaultaccount.ui.DefaultAccountPickerActivity
import dk.weldabex.android.mb1.feature.settings.model.ContactInfoResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The user's settings: the app's language, the default account to pay from and the contact
 * information the bank has. A new language takes effect at the next log-in, where the log-in
 * screen tells that the settings changed.
 */
class SettingsActivity : BaseActivity(), LanguageSelectionDialog.LocaleListener {

    private val disposables = CompositeDisposable()
    private lateinit var viewModel: SettingsViewModel
    private lateinit var languageValue: TextView
    private lateinit var accountValue: TextView
    private lateinit var phoneValue: TextView
    private lateinit var emailValue: TextView

    private val pickAccount = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val account = result.data?.let { IntentCompat.getParcelableExtra(it, StringLookup.lookup(1106), FromAccount::class.java) }
        if (result.resultCode == Activity.RESULT_OK && account?.accountId != null) {
            saveDefaultAccount(account)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        setTitle(R.string.settings_title)
        toolbar.setNavigationOnClickListener { finish() }
        languageValue = findViewById<TextView>(R.id.settingsLanguageValue)!!
        accountValue = findViewById<TextView>(R.id.settingsAccountValue)!!
        phoneValue = findViewById<TextView>(R.id.settingsPhoneValue)!!
        emailValue = findViewById<TextView>(R.id.settingsEmailValue)!!
        findViewById<View>(R.id.settingsLanguageRow)!!.setOnClickListener { chooseLanguage() }
        findViewById<View>(R.id.settingsAccountRow)!!.setOnClickListener {
            pickAccount.launch(DefaultAccountPickerActivity.createIntent(this))
        }
        // The settings' log-out action (SettingsAction.Logout): BaseActivity's log-out by hand.
        findViewById<View>(R.id.settingsLogoutRow)!!.setOnClickListener { logout() }
        showLanguage()
        loadDefaultAccount()
        loadContactInfo()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun showLanguage() {
        languageValue.setText(if (AppLanguage.locales.isDanish()) R.string.languageDanish else R.string.languageEnglish)
    }

    private fun chooseLanguage() {
        val dialog = LanguageSelectionDialog()
        dialog.listener = this
        dialog.show(supportFragmentManager, LanguageSelectionDialog.getTag())
    }

    /** The chosen language is set for the app; the user logs in again to have it everywhere. */
    override fun onLocaleSelected(locale: AppLocale) {
        setNoticePending(true)
        AppLanguage.locales.applyLocale(locale)
        logout()
    }

    /** The default account comes from the settings view model, which reads it when it is made. */
    private fun loadDefaultAccount() {
        viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(SettingsViewModel::class.java)
        viewModel.state.observe(this) { state ->
            when (state) {
                is SettingsViewModel.AccountState.Shown -> accountValue.text = state.accountName
                is SettingsViewModel.AccountState.Failed -> showFailure(state.error)
            }
        }
    }

    private fun saveDefaultAccount(account: FromAccount) {
        viewModel.saveDefaultAccount(account)
    }

    private fun loadContactInfo() {
        disposables.add(
            ServiceLocator.companion.getInstance().get(ContactApi::class.java).fetchContactDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info: ContactInfoResponse ->
                    phoneValue.text = info.phone?.phoneNumberForDisplay ?: info.phone?.phoneNumber
                    emailValue.text = info.email
                }, { error -> AppLog.logError(TAG, "The contact information could not be read: $error") })
        )
    }

    private fun showFailure(error: Throwable) {
        dialog.DialogBuilder.forError(this, error, false).show(supportFragmentManager, null)
    }

    companion object {
        private val TAG = SettingsActivity::class.java.simpleName

        /** Set when a setting changed that the log-in screen tells about. */
        @Volatile
        private var noticePending = false

        @JvmStatic
        fun isNoticePending(): Boolean = noticePending

        @JvmStatic
        fun setNoticePending(pending: Boolean) {
            noticePending = pending
        }

        fun createIntent(context: Context): Intent = Intent(context, SettingsActivity::class.java)
    }
}
