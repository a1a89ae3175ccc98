/*
 * Collects a four-digit SMS code through an on-screen numeric keyboard and reports the outcome to
 * the caller as an activity result. onCreate reads an SmsInfo extra, passes it to
 * SmsViewModel.load and observes liveState, and render redraws the screen for each state it
 * receives. Typed digits build up in summaryText, and updateKeypadState enables the button and the
 * keyboard action only while that text is exactly MAX_LENGTH long. Both the button and the
 * keyboard action send the text to validateCode; success returns RESULT_OK, and expiry offers a
 * resend that returns RESULT_RESEND_SMS.
 */
package dk.weldabex.android.mb1.feature.payment.sms.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.ViewSpacing
import app.logging.AppLog
import app.notice.BaseActivity
import res.PluralIds
import app.res.StringIds
import app.result.ViewModelFactory
import app.ui.binding.ScrollDetailBinding
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.common.view.NumericKeyboard
import dk.weldabex.android.mb1.feature.payment.transfer.model.SmsInfo
import dialog.DialogBuilder
import belnora.StringLookup

class SmsConfirmationActivity : BaseActivity() {

    private lateinit var keyboard: NumericKeyboard
    private lateinit var viewModel: SmsViewModel

    private lateinit var binding: ScrollDetailBinding

    /**
     * Adding and deleting digits happens only here, and each change to summaryText is followed by
     * updateKeypadState so the submit controls track the text length.
     */
    private val keyListener = object : NumericKeyboard.Listener {

        override fun onAction() {
            viewModel.validateCode(binding.summaryText.text.toString())
        }

        override fun onDelete() {
            val txt = binding.summaryText.text.toString()
            if (txt.isNotEmpty()) {
                binding.summaryText.setText(txt.dropLast(1))
            }
            // Runs even when the text was already empty, so the controls are refreshed in every
            // case.
            updateKeypadState()
        }

        override fun onDigit(digit: Char) {
            val txt = binding.summaryText.text.toString()
            // Caps input at MAX_LENGTH: with "1234" shown, a fifth digit is ignored and the text
            // stays unchanged.
            if (txt.length == MAX_LENGTH) return

            binding.summaryText.setText(txt + digit)
            updateKeypadState()
        }
    }

    private fun render(state: SmsViewModel.UiState) {
        val smsInfo = state.info
        AppLog.logDebug(TAG, StringLookup.get(4485) + smsInfo.timeRemaining)
        // The plural form is chosen by timeRemaining, which is passed again as a format argument
        // alongside smsNumber and phoneNumber.
        binding.amountText.text = resources.getQuantityString(
            PluralIds.smsTimeRemaining,
            smsInfo.timeRemaining,
            smsInfo.smsNumber,
            smsInfo.phoneNumber,
            smsInfo.timeRemaining
        )
        binding.dateText.text = getString(StringIds.smsSentTo, smsInfo.smsNumber)

        when (state) {
            is SmsViewModel.UiState.ExpiredState -> {
                binding.group.visibility = View.GONE
                binding.frame.visibility = View.GONE
                binding.summaryText.setText(StringLookup.get(4488))
                // Integer division drops the remainder, so a timeout of 150 shows 2.
                binding.titleText.text = getString(StringIds.resendIn, smsInfo.timeout / 60)
                binding.titleText.visibility = View.VISIBLE
                binding.button.apply {
                    isEnabled = true
                    text = getString(StringIds.resendCode)
                    // Replaces the validateCode click listener set in onCreate, so in this state
                    // the button only ends the screen with the resend result.
                    setOnClickListener {
                        setResult(RESULT_RESEND_SMS)
                        finish()
                    }
                }
            }
            is SmsViewModel.UiState.ErrorState -> {
                binding.headerSection.root.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE

                updateKeypadState()

                state.error?.let { error ->
                    binding.summaryText.setText(StringLookup.get(4488))
                    updateKeypadState()
                    val tag = StringLookup.get(4489)
                    // The tag lookup keeps a second error dialog from opening when render runs
                    // again while one is still showing.
                    if (supportFragmentManager.findFragmentByTag(tag) == null) {
                        DialogBuilder.createErrorDialog(this, error, false, false)
                            .setOnDismissListener {
                                // An invalid client version resets the session before the error is
                                // cleared in the view model.
                                if (state.isInvalidClientVersion) {
                                    resetSession()
                                }
                                viewModel.resetError()
                            }
                            .show(supportFragmentManager, tag)
                    }
                }
                // vibrateError also calls dismissError on the view model before it vibrates.
                if (state.showError) vibrateError()
            }
            is SmsViewModel.UiState.InitialState -> {
                updateKeypadState()
            }
            is SmsViewModel.UiState.SubmittingState -> {
                binding.button.isEnabled = false
                // Disabling both the button and the keyboard action stops a second validateCode
                // call while a submission is in progress.
                keyboard.setOption(NumericKeyboard.Option.ACTION_DISABLED)
                binding.headerSection.root.visibility = View.VISIBLE
            }
            is SmsViewModel.UiState.SuccessState -> {
                // The caller receives RESULT_OK and this screen closes at once.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun updateKeypadState() {
        // Only the exact length counts as complete; onDigit keeps the text from ever going past
        // it.
        val complete = binding.summaryText.text.toString().length == MAX_LENGTH
        binding.button.isEnabled = complete
        keyboard.setOption(
            if (complete) NumericKeyboard.Option.ACTION else NumericKeyboard.Option.ACTION_DISABLED
        )
    }

    /**
     * Setup the toolbar.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        tintToolbar(binding.toolbar)
    }

    private fun vibrateError() {
        viewModel.dismissError()
        // createOneShot takes a duration in milliseconds and an amplitude from 1 to 255, so this
        // gives a 200 ms pulse at roughly half strength.
        val v = getSystemService(StringLookup.get(4497)) as Vibrator
        v.vibrate(VibrationEffect.createOneShot(200, 125))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupToolbar()

        val factory = ViewModelFactory(this)
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(SmsViewModel::class.java)

        // Uses the same key as createIntent; without the extra the activity finishes and load is
        // never called.
        val info = intent.getParcelableExtra<SmsInfo>(StringLookup.get(26295))
        if (info != null) {
            viewModel.load(info)
        } else {
            finish()
        }

        viewModel.liveState.observe(this) { render(it) }
        binding.button.setOnClickListener {
            viewModel.validateCode(binding.summaryText.text.toString())
        }
        // LiveData delivers values only once the activity is started, so render, which uses
        // keyboard, runs after this assignment.
        keyboard = NumericKeyboard(binding.detailSection, NumericKeyboard.Option.ACTION_DISABLED)
        keyboard.displayText = getString(StringIds.keyboardHint)
        keyboard.listener = keyListener
        binding.summaryText.isSelected = true
        MobilbankUtils.secureWindow(window)

        // Apply system paddings
        ViewSpacing.onSystemPaddings(
            binding.root,
            binding.toolbar,
            binding.frame,
            binding.scrollView,
            listOf(binding.toolbar, binding.frame)
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Hardware key presses go to the numeric keyboard first, and the default handling runs
        // only when the keyboard does not consume them.
        return keyboard.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    companion object {

        private val TAG = SmsConfirmationActivity::class.simpleName

        /**
         * A custom result code that the caller can tell apart from RESULT_OK when a new SMS should
         * be sent.
         */
        private const val RESULT_RESEND_SMS = 50
        private const val MAX_LENGTH = 4

        /**
         * Creates an [Intent] for starting [SmsConfirmationActivity].
         *
         * @param context A context.
         * @param info The SMS info to confirm.
         * @return An [Intent] for starting this activity with extras set.
         */
        fun createIntent(context: Context, info: SmsInfo): Intent {
            // The extra key must match the one read in onCreate, or the activity closes without
            // loading.
            return Intent(context, SmsConfirmationActivity::class.java)
                .putExtra(StringLookup.get(26295), info)
        }
    }

}
