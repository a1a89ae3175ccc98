/*
 * Runs the MitID approval step of login: it opens the signing screen, keeps the approval deep link
 * that screen returns, sends an SCA login request built from that approval and the launch
 * Parameters, and finishes with a result code plus an optional Throwable. Control moves through
 * LoginViewModel states, which setupViewModel observes and handleState dispatches, so the view
 * model's state decides which step runs next. approvalResult is the state shared by the signing
 * result, request building and saved instance state. On first creation showLoading starts the
 * cycle; a recreated activity skips that call and keeps its saved approval.
 */
package dk.weldabex.android.mb1.feature.login.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.notice.BaseActivity
import net.quanerel.DeepLinkDefaults
import app.secure.CredentialStore
import app.ui.binding.IncludeFrameBinding
import app.deeplink.ParsedDeepLink
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity
import dk.weldabex.android.mb1.feature.login.login.model.FactorType
import dk.weldabex.android.mb1.feature.login.login.model.MitId
import dk.weldabex.android.mb1.feature.login.login.model.MitIdInfo
import dk.weldabex.android.mb1.feature.login.login.model.MitIdResponse
import dk.weldabex.android.mb1.feature.login.login.model.SCALoginRequest
import dk.weldabex.android.mb1.feature.login.login.model.SCALoginResponse
import dk.weldabex.android.mb1.framework.ErrorMessageThrowable
import dk.weldabex.android.mb1.framework.network.exception.BlockedMobileCodeException
import dk.weldabex.android.mb1.framework.network.exception.InvalidBiometricException
import app.sca.login.ScaLoginAction
import java.io.Serializable
import app.logging.AppLog
import app.login2.Authorized
import app.login2.Empty
import app.login2.Error
import app.login2.ErrorMessage
import app.login2.Idle
import app.login2.Loading
import app.login2.LoginState
import app.login2.LoginViewModel
import app.login2.Success
import app.login2.UnexpectedError
import belnora.StringLookup
import app.result.ViewModelFactory

/**
 * The activity which is responsible for handling the MitID approval step of the login flow.
 * This will perform a SCA call
 */
class ApproveLoginActivity : BaseActivity() {

    companion object {
        private val TAG = ApproveLoginActivity::class.java.simpleName
        /**
         * Bundle key under which onSaveInstanceState stores approvalResult and onCreate reads it
         * back.
         */
        private const val KEY_APPROVAL_RESULT = "approvalResult"

        /**
         * Builds the launch intent that ApproveLoginContract uses. The flag keeps this activity
         * out of the recents list, and Parameters travel as a Serializable extra.
         */
        fun createIntent(context: Context, parameters: Parameters): Intent {
            return Intent(context, ApproveLoginActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                putExtra(StringLookup.get(10941), parameters)
            }
        }

        /**
         * Maps each LoginState to exactly one step of the flow. It is called only from the
         * observer registered in setupViewModel and takes the activity as an explicit argument.
         */
        private fun handleState(activity: ApproveLoginActivity, state: LoginState) {
            when (state) {
                // With an approval in hand, Loading is the login request: signing is not
                // started again, also when a recreated activity receives the state anew.
                is Loading -> if (activity.approvalResult == null) activity.startSigning()
                is Empty -> activity.submitLogin()
                is ErrorMessage -> activity.handleErrorMessage(state.throwable)
                is Idle -> activity.handleCancelled()
                is Authorized -> activity.showLoadingView()
                is Success -> activity.handleSuccess(state.response)
                is Error -> activity.handleError(state.throwable)
                is UnexpectedError -> activity.handleUnexpectedError(state.throwable)
            }
        }
    }

    /**
     * Everything the login request needs from the previous screen. It must stay Serializable
     * because it travels as an intent extra, and mitIdInfo.url must be non-empty, or onCreate
     * finishes at once.
     */
    data class Parameters(
        val mitIdInfo: MitIdInfo,
        val userId: String,
        val userPin: String?,
        val secretAppRandom: String?,
        val biometricAppInstanceId: String?,
        val rememberMe: Boolean,
    ) : Serializable

    private lateinit var binding: IncludeFrameBinding
    private lateinit var parameters: Parameters
    private lateinit var viewModel: LoginViewModel

    /**
     * Deep link returned by the signing screen. It stays null until a successful signing result
     * arrives, and it is restored from saved state so that a recreated activity can still build
     * its request.
     */
    private var approvalResult: ParsedDeepLink? = null

    /**
     * True when the activity is created from saved state; setupViewModel then skips showLoading.
     */
    private var isRecreated = false

    //===========================================================================
    // region State Handling
    //===========================================================================

    private fun handleSuccess(loginResponse: SCALoginResponse) {
        AppLog.logDebug(TAG, StringLookup.get(24051))
        // The progress view is hidden before the response goes to the shared SCA login handler,
        // and RESULT_OK is returned afterwards.
        binding.contentBinding.loadingView.visibility = View.INVISIBLE
        ScaLoginAction.handler.onLoginSuccess(this@ApproveLoginActivity, mobileUser, loginResponse)
        finishWithResult(RESULT_OK)
    }

    private fun handleError(throwable: Throwable) {
        AppLog.logDebug(TAG, StringLookup.get(24049) + throwable.localizedMessage)
        binding.contentBinding.loadingView.visibility = View.INVISIBLE
        // The shared SCA login handler is reset on every error that reaches this method, before
        // the result code is chosen.
        ScaLoginAction.handler.reset()
        // The two specific exception types get result codes 40 and 41; every other error falls
        // back to 29. The throwable is attached in all three cases.
        if (throwable is InvalidBiometricException) {
            finishWithResult(40, throwable)
        } else if (throwable is BlockedMobileCodeException) {
            finishWithResult(41, throwable)
        } else {
            finishWithResult(29, throwable)
        }
    }

    private fun handleCancelled() {
        AppLog.logDebug(TAG, StringLookup.get(24056))
        finishWithResult(RESULT_CANCELED)
    }

    private fun handleUnexpectedError(throwable: Throwable) {
        AppLog.logDebug(TAG, StringLookup.get(24055) + throwable.localizedMessage)
        finishWithResult(29, throwable)
    }

    private fun handleErrorMessage(throwable: Throwable) {
        AppLog.logDebug(TAG, StringLookup.get(24057) + throwable.localizedMessage)
        // Only an ErrorMessageThrowable is passed back to the caller; any other throwable is
        // logged, but the result carries a null throwable.
        if (throwable is ErrorMessageThrowable) {
            finishWithResult(29, throwable)
        } else {
            finishWithResult(29)
        }
    }

    private fun showLoadingView() {
        AppLog.logDebug(TAG, StringLookup.get(24053))
        binding.contentBinding.loadingView.visibility = View.VISIBLE
    }

    //===========================================================================
    // endregion
    //===========================================================================

    //===========================================================================
    // region Activity Interactions
    //===========================================================================

    private fun finishWithResult(result: Int, throwable: Throwable? = null) {
        // The extra is always written and holds null when no throwable is given.
        // ApproveLoginContract reads the same key to build its pair.
        setResult(result, Intent().apply {
            putExtra(StringLookup.get(24048), throwable)
        })
        finish()
    }

    private fun startSigning() {
        AppLog.logDebug(TAG, StringLookup.get(24061))
        // Request code 7 is the only one onActivityResult accepts; any other code is reported as
        // unexpected.
        startActivityForResult(
            SigningActivity.intents.createIntent(this@ApproveLoginActivity, parameters.mitIdInfo.url),
            7
        )
    }

    private fun submitLogin() {
        AppLog.logDebug(TAG, StringLookup.get(24058))
        viewModel.login(
            buildLoginRequest(
                parameters.userId,
                parameters.userPin,
                parameters.secretAppRandom,
                parameters.biometricAppInstanceId
            )
        )
    }

    //===========================================================================
    // endregion
    //===========================================================================

    //===========================================================================
    // region Request Building
    //===========================================================================

    private fun buildMitId(): MitId {
        return MitId(
            parameters.mitIdInfo.id,
            MitIdResponse(
                approvalResult?.params()?.get(StringLookup.get(24047)) as String?,
                approvalResult?.token()
            ),
            parameters.rememberMe,
            CredentialStore.getDeviceId(this@ApproveLoginActivity)
        )
    }

    private fun buildLoginRequest(
        userId: String,
        pin: String?,
        secretAppRandom: String?,
        biometricAppInstanceId: String?
    ): SCALoginRequest {
        return SCALoginRequest().apply {
            // secondFactor and mitId are set before populate adds the user, the description, the
            // default deep-link value and the credentials.
            secondFactor = FactorType.MITID
            mitId = buildMitId()
            populate(
                mobileUser,
                SigningActivity.intents.buildDescription(this@ApproveLoginActivity),
                DeepLinkDefaults.instance.defaultValue,
                userId,
                pin,
                secretAppRandom,
                biometricAppInstanceId
            )
        }
    }

    //===========================================================================
    // endregion
    //===========================================================================

    //===========================================================================
    // region Activity Override
    //===========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IncludeFrameBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.contentBinding.loadingView.visibility = View.INVISIBLE
        // The parameters are read under the key createIntent writes them with.
        intent.getSerializableExtra(StringLookup.get(10941)).let {
            val parameters = it as Parameters
            // A missing or empty signing URL ends the activity with result 32 before parameters or
            // the view model are set up.
            if (parameters.mitIdInfo?.url.isNullOrEmpty()) {
                setResult(32)
                finish()
                return
            }

            this.parameters = parameters
            // Any non-null saved state counts as a recreation, even one that holds no approval.
            isRecreated = savedInstanceState != null
            approvalResult = savedInstanceState?.getParcelable<ParsedDeepLink>(KEY_APPROVAL_RESULT)
            setupViewModel()
            MobilbankUtils.windowSecurity.applyFlags(window)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The signing screen returns its deep link under this extra key, for both the OK result
        // and result code 29.
        val resultKey = StringLookup.get(16718)
        when (requestCode) {
            7 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // Only a present deep link replaces approvalResult. An OK result without
                        // one is reported as unexpected, and the stored approval is left as it
                        // was.
                        val deepLink = if (data != null) data.getParcelableExtra<ParsedDeepLink>(resultKey) else null
                        if (deepLink != null) {
                            approvalResult = deepLink
                            // approvalResult is set before the reset, so a request built from the
                            // next state already sees the new approval.
                            viewModel.resetState()
                        } else {
                            viewModel.reportUnexpected(StringLookup.get(24068))
                        }
                    }

                    RESULT_CANCELED -> {
                        // Cancelling signing does not finish here. handleState acts on the state
                        // the view model publishes next, and an Idle state leads to a cancelled
                        // result.
                        viewModel.clearState()
                    }

                    29 -> {
                        val deepLink = if (data != null) data.getParcelableExtra<ParsedDeepLink>(resultKey) else null
                        if (deepLink != null) {
                            // For result code 29, the deep link's token goes to onUsernameChanged
                            // instead of being stored as the approval.
                            viewModel.onUsernameChanged(deepLink.token())
                        } else {
                            viewModel.reportUnexpected(StringLookup.get(24067))
                        }
                    }

                    else -> {
                        // The unknown result code is appended to the message so that the reported
                        // error shows it; unknown request codes are handled the same way below.
                        viewModel.reportUnexpected(StringLookup.get(24066) + resultCode)
                    }
                }

            }

            else -> {
                viewModel.reportUnexpected(StringLookup.get(24069) + requestCode)
            }
        }
    }

    override fun shouldCheckSession(): Boolean {
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null approval is saved too, so restoring gives back exactly the value held at save
        // time.
        outState.putParcelable(KEY_APPROVAL_RESULT, approvalResult)
    }

    //===========================================================================
    // endregion
    //===========================================================================

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(this)
        )[LoginViewModel::class.java]

        // Every state change reaches handleState together with this activity; the cast narrows the
        // observed value to LoginState.
        viewModel.state.observe(this) { state -> handleState(this, state as LoginState) }
        // Only a fresh start calls showLoading. A recreated activity relies on the state it
        // receives when it starts observing.
        if (!isRecreated) {
            viewModel.showLoading()
        }
    }
}
