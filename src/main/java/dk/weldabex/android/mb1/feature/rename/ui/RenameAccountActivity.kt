/*
 * Shows a one-field form for renaming an account. It pre-fills the field with the nickname passed
 * in `Args` and hands the typed name to `RenameViewModel`. It then reacts to two LiveData streams:
 * `progress` turns input on and off, and `result` either shows a dialog or returns the new name
 * and finishes. Callers launch the screen through `RenameAccountContract`, which puts `Args` on
 * the intent and reads the name back from the result. `Args` must be on the intent before
 * `onCreate` runs, because the view model factory reads it.
 */
package dk.weldabex.android.mb1.feature.rename.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.repository.AccountRepository
import core.InsetsHelper as ViewSpacing
import core.isTouchExplorationEnabled
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.res.StringIds
import app.ui.binding.FormScreenBinding
import clicks.setDebouncedOnClickListener
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import kotlinx.parcelize.Parcelize
import belnora.StringLookup

/**
 * Account-rename screen. Pre-fills the field with the current nickname, passes the entered name
 * to [RenameViewModel] and returns the new name to the caller as the activity result.
 */
class RenameAccountActivity : BaseActivity() {

    /**
     * Read from the intent on first access, and fails with `IllegalArgumentException` when the
     * extra is absent. `onCreate` always reaches it, either through the pre-fill or through view
     * model creation in `observeViewModel`.
     */
    private val args: Args by lazy(LazyThreadSafetyMode.NONE) {
        IntentCompat.getParcelableExtra(intent, StringLookup.resolveString(24356), Args::class.java)
            ?: throw IllegalArgumentException(StringLookup.resolveString(18827))
    }
    /**
     * Built by `ViewModelFactory` on first access, which happens in `observeViewModel`. After a
     * configuration change the existing instance is reused.
     */
    private val viewModel: RenameViewModel by viewModels { ViewModelFactory(this) }
    private lateinit var binding: FormScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val formScreenBinding = FormScreenBinding.inflate(LayoutInflater.from(this))
        binding = formScreenBinding
        setContentView(formScreenBinding.root)
        setupToolbar()
        // Pre-fills only on a fresh start, so text restored after recreation is not overwritten.
        // The cursor is placed after the last character.
        if (savedInstanceState == null) {
            binding.emailLayout.editText?.setText(args.accountNickname)
            binding.emailLayout.editText?.setSelection(args.accountNickname.length)
        }
        observeViewModel()
        setDebouncedOnClickListener(binding.submitButton) { submitNewName(it) }
        // Focus moves to the field only on a fresh start and only when touch exploration is off.
        if (savedInstanceState == null && !isTouchExplorationEnabled(this)) {
            binding.emailLayout.requestFocus()
        }
    val root = binding.root
    ViewSpacing.applyPaddings(root, binding.toolbar, binding.scrollView, binding.scrollView, listOf(binding.toolbar))
    }

    /**
     * The field and the button are toggled together, so nothing can be edited or resubmitted while
     * a rename is loading.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        binding.emailLayout.setEnabled(enabled)
        binding.submitButton.setEnabled(enabled)
    }

    private fun observeViewModel() {
        // Both observers are bound to this activity's lifecycle and receive the current value when
        // it starts.
        viewModel.progress.observe(this, object : Observer<RenameProgress> {
            override fun onChanged(progress: RenameProgress) {
                applyInputState(progress)
            }
        })
        viewModel.result.observe(this, object : Observer<RenameState> {
            override fun onChanged(renameState: RenameState) {
                handleUiEvent(renameState)
            }
        })
    }

    private fun applyInputState(progress: RenameProgress) {
        when (progress) {
            is RenameProgress.Idle -> setButtonsEnabled(true)
            is RenameProgress.Loading -> setButtonsEnabled(false)
        }
    }

    /**
     * `Failed` and `TooLong` keep the screen open for another try. Only `Renamed` ends it.
     */
    private fun handleUiEvent(result: RenameState) {
        when (result) {
            is RenameState.Failed -> {
                showMessage(Notice.Action.ErrorAction(result.cause))
            }
            is RenameState.Renamed -> {
                // Records the change time on the mobile user and announces success through
                // accessibility before the result is set.
                MobilbankUtils.getMobileUser(this).setLatestAccountNameChangingTimestamp()
                binding.root.setContentDescription(getString(StringIds.account_renamed))
                binding.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                val name = result.name
                // `-1` is `RESULT_OK`. The name goes under the same key that `parseResult` reads.
                setResult(-1, Intent().putExtra(StringLookup.resolveString(18829), name))
                finish()
            }
            is RenameState.TooLong -> {
                // The number 20 is passed as a format argument to the message string.
                val label = getString(StringIds.account_name_too_long, 20)
                showMessage(Notice.Action.LabelAction(label))
            }
        }
    }

    private fun submitNewName(view: View) {
        val editText = binding.emailLayout.editText
        // No length check happens here. A `TooLong` state comes back through `result` instead.
        viewModel.rename(editText?.text.toString())
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(
            View.OnClickListener { view -> navigateBack(view) }
        )
        setSupportActionBar(binding.toolbar)
    }

    private fun navigateBack(view: View) {
        finish()
    }

    private fun showMessage(action: Notice.Action) {
        // Each message opens a new dialog with no fragment tag.
        val contactDetailsDialog = ContactDetailsDialog.newInstance(
            Notice(StringLookup.resolveString(18834), action)
        )
        contactDetailsDialog.show(supportFragmentManager, null)
    }

    class IntentFactory {
        /**
         * Private, but the nested contract can still reach it through `FACTORY`.
         */
        private fun buildIntent(context: Context, args: Args): Intent {
            return Intent(context, RenameAccountActivity::class.java)
                .putExtra(StringLookup.resolveString(24356), args)
        }

        /**
         * Returns a new contract on every call.
         */
        fun createContract(): ActivityResultContract<Args, String?> = RenameAccountContract()

        class RenameAccountContract : ActivityResultContract<Args, String?>() {

            override fun createIntent(context: Context, input: Args): Intent {
                return FACTORY.buildIntent(context, input)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): String? {
                // Any result code other than `RESULT_OK`, or a missing intent, yields `null`. The
                // returned extra can itself be `null` if the key is absent.
                if (resultCode != -1 || intent == null) {
                    return null
                }
                return intent.getStringExtra(StringLookup.resolveString(18829))
            }
        }
    }


    @Parcelize
    data class Args(val accountId: String, val accountNickname: String) : Parcelable

    /**
     * Ignores the requested class and always builds a `RenameViewModel` for `args.accountId`,
     * together with a repository tied to the application context.
     */
    private class ViewModelFactory(private val activity: RenameAccountActivity) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(cls: Class<T>): T {
            return RenameViewModel(activity.args.accountId,
                AccountRepository.createRepository(activity.applicationContext)) as T
        }
    }

    companion object {
        /**
         * The single shared factory that the contract uses to build the launch intent.
         */
        @JvmField
        val FACTORY: IntentFactory = IntentFactory()
    }
}
