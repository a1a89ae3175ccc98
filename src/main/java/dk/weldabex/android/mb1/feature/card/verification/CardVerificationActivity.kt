/*
 * Verifies a card for a calling app, and only while no user is logged in. A
 * CardVerificationPresenter checks the payload it receives, and its results drive a progress view,
 * a card view with confirm and cancel buttons, or an immediate finish. onResume starts the check
 * once for each delivered intent, guarded by the verificationPending flag that onNewIntent resets.
 * Every exit goes through finishWithResult, which returns a response code, plus an activation code
 * when one exists, then logs out and finishes.
 */
package dk.weldabex.android.mb1.feature.card.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.DetailsScreenBinding
import app.card.mapper.CardMapper
import app.notice.BaseActivity
import app.result.ViewModelFactory
import belnora.StringLookup

class CardVerificationActivity : BaseActivity() {
    fun onSessionExpired() {}

    /**
     * Creation needs the caller's package to match the looked-up name and the intent to carry the
     * required extra; callingPackage is null unless the activity was started for a result, so the
     * check fails for such launches.
     */
    override fun canCreate(): Boolean =
        callingPackage == StringLookup.a(19158) && intent.getStringExtra(StringLookup.a(19159)) != null

    /**
     * Re-creates this screen with all extras of the current intent copied over.
     */
    override fun getPostLoginIntent(): Intent = CardVerificationLauncher.newIntent(this).apply { putExtras(intent) }

    private lateinit var viewModel: CardVerificationPresenter
    private lateinit var binding: DetailsScreenBinding
    /**
     * Stays true while the current intent's payload has not yet been sent for verification.
     */
    private var verificationPending = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailsScreenBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes onResume read the new intent's payload, and resetting the flag lets that
        // payload be verified.
        setIntent(intent)
        verificationPending = true
    }

    override fun onResume() {
        super.onResume()
        if (isAllowedWithoutLogin() && !isLoggedIn() && verificationPending) {
            // The guard keeps a second observer from being registered when onResume runs again for
            // a new intent.
            if (!::viewModel.isInitialized) observeViewModel()
            val payload = intent?.getStringExtra(StringLookup.a(19163)) ?: run {
                fail()
                return
            }

            // The flag is cleared before the call so that later resumes of the same intent do not
            // verify it again.
            verificationPending = false
            viewModel.verifyPayload(payload)
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(
            this@CardVerificationActivity,
            ViewModelFactory(this@CardVerificationActivity)
        ).get(CardVerificationPresenter::class.java)

        viewModel.result.observe(this) {
            with(it) {
                // The first branch shows progress, the second renders a result, and the third ends
                // the screen with the failure response.
                fold(
                    { showProgress() },
                    { renderState(it) },
                    ::onError
                )
            }
        }
    }

    private fun renderState(viewState: VerificationResult) {
        binding.progressBar.visibility = View.GONE
        binding.frameContainer.visibility = View.VISIBLE
        binding.primaryButton.visibility = View.VISIBLE
        binding.secondaryButton.visibility = View.VISIBLE
        // A Verified result waits for the user's choice, while a Pending result finishes at once
        // with its reference as the activation code.
        when (viewState) {
            is VerificationResult.Verified -> showCard(viewState)
            is VerificationResult.Pending -> finishWithActivation(viewState.reference)
        }
    }

    private fun onError(error: Throwable) {
        fail()
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.frameContainer.visibility = View.GONE
        binding.primaryButton.visibility = View.GONE
        binding.secondaryButton.visibility = View.GONE
    }

    private fun showCard(viewState: VerificationResult.Verified) {
        launchCardScan(viewState)
        with(binding) {
            // The confirm button sends the card's wallet id back to the presenter, and its answer
            // arrives again through result and renderState.
            primaryButton.setOnClickListener { viewModel.verifyCard(viewState.walletCardId) }
            secondaryButton.setOnClickListener { cancel() }
        }
    }

    private fun cancel() = finishWithResult(response = StringLookup.a(19153), activationCode = null)

    private fun finishWithActivation(activationCode: String) =
        finishWithResult(response = StringLookup.a(19152), activationCode = activationCode)

    private fun fail() = finishWithResult(response = StringLookup.a(19154), activationCode = null)

    /**
     * All three outcomes use RESULT_OK, so only the response extra tells them apart, and the
     * activation code is added only when it is non-null. The result is set before finish so that
     * it reaches the caller, and the session is logged out on every exit.
     */
    private fun finishWithResult(response: String, activationCode: String?) {
        // Inside apply, this is the Intent, so the activity is captured here first.
        val activity = this
        Intent().apply {
            putExtra(StringLookup.a(19155), response)
            activationCode?.let { putExtra(StringLookup.a(19156), it) }
            setResult(RESULT_OK, this)
        }.also {
            activity.logout()
            activity.finish()
        }
    }

    private fun launchCardScan(cardData: VerificationResult.Verified) {
        binding.cardView.bind(CardMapper.map(this, cardData))
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    companion object CardVerificationLauncher {
        fun newIntent(context: Context): Intent {
            return Intent(context, CardVerificationActivity::class.java)
        }
    }
}
