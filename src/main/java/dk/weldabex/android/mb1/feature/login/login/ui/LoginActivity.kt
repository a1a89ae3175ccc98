/*
 * Runs the login screen, where the user id is typed on an on-screen numeric keyboard or restored
 * from secure preferences, and the PIN is entered into a dot indicator or replaced by a biometric
 * prompt. A full PIN or a successful prompt leads to loginWithPin or loginWithBiometric. These
 * send an SCA-token login when a token is stored, and otherwise a prepare request whose
 * second-factor options select the postpone flow, the approval activity or a picker dialog. Every
 * successful path meets in continueAfterLogin, which either forwards to a route activity or loads
 * product actions and lets the view model finish; its later view states fetch conversations and
 * open the landing page. The busy flag, keyboard listener and focus state are shared: busy is set
 * before each request and cleared only by resetAfterError, and every subscription stays in
 * disposables until onDestroy.
 */
package dk.weldabex.android.mb1.feature.login.login.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.login.BiometricEnrollment
import app.login.LoginView
import bridge.BridgeDomain
import cache.DataStore
import landingpage.state.WarningList
import app.core.DialogTypefaces
import app.core.AppLanguage
import app.core.ContextUtils
import app.core.DeviceIdProvider
import app.core.RateLimiter
import app.core.SecurePrefs
import app.core.TextFormatter
import app.core.ViewSpacing
import app.ui.binding.FormScreenBinding2
import dk.weldabex.android.mb1.common.util.ActivityIntents
import dk.weldabex.android.mb1.common.util.AppLocale
import dk.weldabex.android.mb1.common.util.CustomTabsHelper
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.common.util.datahelper.SortedAgentDao
import dk.weldabex.android.mb1.common.view.NumericKeyboard
import dk.weldabex.android.mb1.common.view.dialog.ChoiceDialog
import dk.weldabex.android.mb1.feature.banksownpage.model.FenraToContentService
import dk.weldabex.android.mb1.feature.common.trusteddomain.model.TrustedDomain
import dk.weldabex.android.mb1.feature.currency.ui.CurrencyActivity
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity
import dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity
import dk.weldabex.android.mb1.feature.login.login.model.FactorType
import dk.weldabex.android.mb1.feature.login.login.model.Postpone
import dk.weldabex.android.mb1.feature.login.login.model.SCALoginResponse
import dk.weldabex.android.mb1.feature.login.login.model.SCAPrepareResponse
import dk.weldabex.android.mb1.feature.login.login.model.SCAToken
import dk.weldabex.android.mb1.feature.message.common.model.ConversationListRequest
import dk.weldabex.android.mb1.feature.message.common.model.ConversationListResponse
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaRouterActivity
import dk.weldabex.android.mb1.feature.productactions.model.ActionsListResponse
import dk.weldabex.android.mb1.feature.settings.ui.SettingsActivity
import dk.weldabex.android.mb1.feature.tpp.route.ui.TppRouteActivity
import dk.weldabex.android.mb1.framework.network.exception.BlockedMobileCodeException
import dk.weldabex.android.mb1.framework.network.exception.InvalidBiometricException
import dk.weldabex.android.mb1.framework.network.exception.InvalidSCAException
import dk.weldabex.android.oui.bridge.PortalsBridgeManager
import app.core.FeatureFlags
import help.HelpPage
import app.logging.AppLog
import app.sca.login.PostponeScaLogin
import app.sca.login.MitIdScaPrepare
import app.sca.login.UnchosenScaPrepare
import app.sca.login.PostponeScaPrepare
import app.sca.login.ScaTokenLogin
import app.login2.HintAccessibilityDelegate
import app.login2.PinIndicator
import app.message2.MessageRepository
import app.message2.MessageRepositoryImpl
import callback.RequestCallback
import productapi.FeatureFlagsCatalog
import res.AnimResources
import res.ColorResources
import app.res.DrawableResources
import res.IdResources
import res.IntegerResources
import res.MenuResources
import app.res.StringIds
import app.secure.CredentialStore
import app.state2.SyncAppStore
import app.state2.TimestampedValueStore
import belnora.StringLookup
import app.banks.TrustedDomainChecker
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.notice.SimpleTextWatcher
import app.result.ViewModelFactory

/**
 * Holds the Login View
 */
class LoginActivity : BaseActivity(), LoginView, ConfirmDialogFragment.DialogListener, ChoiceDialog.Listener {

    /**
     * True while the view model reports Loading; while set, resumeLoginFlow starts no biometric
     * prompt. Cleared on Idle and when the postpone fragment result arrives.
     */
    private var postponed = false
    /**
     * Optional intent from the launching extras. navigateAfterLogin hands it to the landing page
     * unless a recent stored router target takes its place.
     */
    private var landingIntent: Intent? = null
    /**
     * Menu item id read from the extras, defaulting to IdResources.menuHome, and passed on to the
     * landing page after login.
     */
    private var startCode = -1
    /**
     * Set after creation and after every onNewIntent, so the first resume that follows only clears
     * it and skips the route choice dialog.
     */
    private var firstResume = true

    /**
     * Records which credential the current request carries. Each request builder uses it to pick
     * the PIN or biometric constructor and to force the matching arguments non-null.
     */
    private enum class AccessMethod {
        PIN, BIOMETRIC
    }

    /**
     * Selects which input receives digits from the numeric keyboard, by swapping the keyboard
     * listener.
     */
    private enum class FocusState {
        LOGIN, PIN
    }

    /**
     * Holds every request subscription so that onDestroy can dispose of all of them at once.
     */
    private lateinit var disposables: io.reactivex.rxjava3.disposables.CompositeDisposable
    private lateinit var binding: FormScreenBinding2
    /**
     * Decrypted stored user name, used as the user id in saved-user mode. The text field shows the
     * raw stored value instead.
     */
    private var savedUserName: String? = null
    /**
     * Built with 2000; onBackPressed shows the press-again message while shouldProceed returns
     * true and leaves through launchScreen otherwise.
     */
    private val backPressTimer = RateLimiter(2000)
    /**
     * True when a stored user was restored. In this mode typed digits for the user field are
     * ignored, and the field cannot be focused by touch.
     */
    private var savedUserMode = false
    /**
     * Route target from the intent extras; when set, login ends in TppRouteActivity instead of the
     * landing page.
     */
    private var routeUrl: String? = null
    /**
     * Copy of routeUrl taken only in onCreate. onNewIntent replaces routeUrl but not this value,
     * so resumeLoginFlow can tell that a new route arrived and reload its data.
     */
    private var originalUrl: String? = null
    /**
     * Sent to TppRouteActivity together with routeUrl; continueAfterLogin forces it non-null
     * whenever routeUrl is set.
     */
    private var routeUri: Uri? = null


    private lateinit var messageRepository: MessageRepository


    private lateinit var viewModel: LoginViewModel

    private var accessMethod = AccessMethod.PIN
    private lateinit var authManager: BiometricEnrollment

    /**
     * Collects PIN digits and shows them on the four icon views bound in onCreate.
     */
    private val pinInput: PinIndicator = ImageStateSetter()

    /**
     * Created in onCreate from the user-id field with an empty EditorInfo. The soft keyboard is
     * suppressed, so the text key listener writes digits through this connection.
     */
    private var inputConnection: InputConnection? = null

    private lateinit var numericKeyboard: NumericKeyboard
    /**
     * Set when the approval activity returns success, so that the resume that follows neither
     * redirects nor restarts the biometric prompt. It is cleared at the end of every
     * resumeLoginFlow.
     */
    private var skipResume = false
    /**
     * True from disableKeyboard until resetAfterError. The login entry points, the field taps and
     * the checkbox listener all test it to block a second request while one is running.
     */
    private var busy = false

    /**
     * Stops resumeLoginFlow from stacking route choice dialogs; it is cleared when an option is
     * picked.
     */
    private var consentDialogShown = false


    /**
     * While a request runs, any toggle is reverted at once. When idle, unchecking asks for
     * confirmation; forgetSavedUser or onDismiss then settles the box. Checking needs no action,
     * since saveUserIfRequested reads the box after login.
     */
    private val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (busy) {
                binding.checkBox.isChecked = !isChecked
            } else {
                if (!isChecked) {
                    showConfirmDialog()
                }
            }
        }


    /**
     * Active while the PIN has focus. Digits are ignored once the indicator is full. The digit
     * that fills it triggers the login, unless the user field is empty: then the PIN is cleared,
     * focus returns to the user field and the missing-id error shows.
     */
    private val pinKeyListener = object : NumericKeyboard.Listener {
        override fun onDigit(digit: Char) {
            if (!pinInput.isFull()) {
                pinInput.addDigit(digit)
                if (pinInput.isFull()) {
                    val text = binding.inputLayout.editText?.text.toString()
                    if (text.length == 0) {
                        pinInput.clear()
                        setFocusState(FocusState.LOGIN)
                        binding.inputLayout.error = getDefaultErrorText()
                    } else {
                        loginWithPin(pinInput.getPin())
                    }
                }
            }
        }

        // Removes the last PIN digit; the indicator handles the empty case.
        override fun onDelete() {
            pinInput.removeLastDigit()
        }

        // The keyboard's submit key opens the biometric prompt. If startAuthentication returns
        // false, resetPinPad clears the enrollment and removes the biometric key from the
        // keyboard.
        override fun onSubmit() {
            val enrolled = authManager.startAuthentication()
            if (!enrolled) {
                resetPinPad()
            }
        }
    }


    /**
     * Active while the user field has focus. In saved-user mode it ignores both digits and
     * deletes, so the restored value cannot be edited.
     */
    private val textKeyListener = object : NumericKeyboard.Listener {
        override fun onDigit(digit: Char) {
            if (!isSavedUserMode()) {
                binding.inputLayout.error = null
                val editText = binding.inputLayout.editText
                val length = editText?.text.toString().length
                // Each commit adds one character, so the field stops growing at 11: at 10
                // characters a digit is still accepted, at 11 it is dropped.
                if (length < 11) {
                    inputConnection?.commitText(digit.toString(), 1)
                }
            }
        }

        // A selection is replaced by the looked-up string; without a selection, one character
        // before the cursor is removed.
        override fun onDelete() {
            if (!isSavedUserMode()) {
                val selectedText = inputConnection?.getSelectedText(0)
                if (selectedText != null && selectedText.length != 0) {
                    inputConnection?.commitText(StringLookup.resolveString(10658), 0)
                } else {
                    inputConnection?.deleteSurroundingText(1, 0)
                }
            }
        }

        // Same behaviour as the PIN listener's submit key: open the biometric prompt, or drop the
        // biometric option if it cannot start.
        override fun onSubmit() {
            val enrolled = authManager.startAuthentication()
            if (!enrolled) {
                resetPinPad()
            }
        }
    }

    /**
     * Contract used to launch ApproveLoginActivity; its result is a code and an optional
     * throwable.
     */
    private val cryptoCallback = ApproveLoginContract()

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity reaches STARTED; every result goes to onLoginResult.
     */
    private val approveLauncher: ActivityResultLauncher<ApproveLoginActivity.Parameters> =
        registerForActivityResult(cryptoCallback) {
            onLoginResult(this@LoginActivity, it)
        }


    /**
     * Maps each view-model state to UI work. Finished, ConversationsLoaded and ConversationError
     * form the end of login, and each leads to navigateAfterLogin.
     */
    private fun renderState(state: LoginState) {
        when (state) {
            is LoginState.Message2 -> {
                // Hides the spinner, then shows the state's text in a contact-details notice
                // dialog.
                hideLoading()
                val action = Notice.Action.LabelAction(state.text)
                val notice = Notice(StringLookup.resolveString(13846), action)
                ContactDetailsDialog.factory.newInstance(notice).show(supportFragmentManager, null)
            }

            is LoginState.Loading -> {
                // Marks the flow postponed so resumes start no prompt while the view model is
                // loading.
                postponed = true
                showLoading()
            }

            is LoginState.Idle -> {
                // onPostponeDone clears the flag again and reruns resumeLoginFlow, which can start
                // the biometric prompt.
                postponed = false
                onPostponeDone()
                hideLoading()
            }

            is LoginState.FenreNix -> applyFenreNix(state)
            is LoginState.Finished -> fetchConversationsThenNavigate()
            is LoginState.ConversationError -> onConversationsFailed()
            is LoginState.ConversationsLoaded -> handleConversations(state.response)
        }
    }

    /**
     * The focused input decides where keyboard digits go and which view looks selected.
     */
    private fun setFocusState(focusState: FocusState) {
        when (focusState) {
            FocusState.PIN -> {
                // The field stops taking touch focus in PIN mode, so a tap cannot pull digits back
                // to it.
                binding.inputLayout.editText?.isFocusableInTouchMode = false
                pinInput.setFocused(true)
                binding.inputLayout.isSelected = false
                binding.inputLayout.editText?.clearFocus()
                numericKeyboard.setListener(pinKeyListener)
            }

            FocusState.LOGIN -> {
                // In saved-user mode the field stays unfocusable by touch, even while it has the
                // LOGIN focus.
                if (!savedUserMode) {
                    binding.inputLayout.editText?.isFocusableInTouchMode = true
                }
                pinInput.setFocused(false)
                binding.inputLayout.isSelected = true
                binding.inputLayout.editText?.requestFocus()
                numericKeyboard.setListener(textKeyListener)
            }
        }
    }

    /**
     * Entry point for a full PIN. The busy guard drops a second call, and disableKeyboard detaches
     * the listener so later digits are ignored until resetAfterError restores PIN focus. A stored
     * SCA token chooses the token login; without one, the prepare request decides the second
     * factor.
     */
    private fun loginWithPin(pin: CharArray?) {
        if (busy) return
        disableKeyboard()
        accessMethod = AccessMethod.PIN

        val userId = getUserIdInput()
        val rememberMe = binding.checkBox.isChecked
        // A null PIN stays null; the request builders later force it non-null in PIN mode.
        val pinCode = pin?.let { String(it) }

        val hasToken = CredentialStore.hasToken(this)

        if (hasToken) {
            sendScaLogin(
                userId = userId,
                pinCode = pinCode,
                secretAppRandom = null,
                biometricAppInstanceId = null
            )
        } else {
            sendPostponedLogin(
                userId = userId,
                rememberMe = rememberMe,
                pinCode = pinCode,
                secretAppRandom = null,
                biometricAppInstanceId = null
            )
        }
    }

    /**
     * Entry point after a successful biometric prompt. The crypto object must be present. The
     * decrypted secret and the device id take the place of the PIN, and the same token check
     * chooses between the two request paths.
     */
    private fun loginWithBiometric(cryptoObject: BiometricPrompt.CryptoObject?) {
        if (busy) return
        disableKeyboard()
        accessMethod = AccessMethod.BIOMETRIC

        val userId = getUserIdInput()
        val rememberMe = binding.checkBox.isChecked
        val decryptedSecret = authManager.decryptStoredData(cryptoObject!!)
        // A failed decryption sends no request: the state is reset, the biometric option removed
        // and an error dialog shown.
        if (decryptedSecret == null) {
            resetAfterError()
            resetPinPad()
            val str = getString(StringIds.errorBiometricSecret)
            val errAction = Notice.Action.LabelAction(str)
            val errNotice = Notice(StringLookup.resolveString(13851), errAction)
            ContactDetailsDialog.factory.newInstance(errNotice).show(supportFragmentManager, null)
            return
        }
        val deviceId = DeviceIdProvider.getOrCreateDeviceId(this)
        // No device id: same handling as a failed decryption, with the instance error text.
        if (deviceId == null) {
            resetAfterError()
            resetPinPad()
            val str2 = getString(StringIds.errorBiometricInstance)
            val errAction2 = Notice.Action.LabelAction(str2)
            val errNotice2 = Notice(StringLookup.resolveString(13852), errAction2)
            ContactDetailsDialog.factory.newInstance(errNotice2).show(supportFragmentManager, null)
            return
        }

        val hasToken2 = CredentialStore.hasToken(this)
        if (hasToken2) {
            sendScaLogin(
                userId = userId,
                pinCode = null,
                secretAppRandom = decryptedSecret,
                biometricAppInstanceId = deviceId
            )
        } else {
            sendPostponedLogin(
                userId = userId,
                rememberMe = rememberMe,
                pinCode = null,
                secretAppRandom = decryptedSecret,
                biometricAppInstanceId = deviceId
            )
        }
    }

    /**
     * Detaching the listener and setting busy together mark a request in flight.
     */
    private fun disableKeyboard() {
        numericKeyboard.setListener(null)
        busy = true
    }

    /**
     * Clears the stored biometric enrollment and hides the biometric key, so later attempts use
     * the PIN.
     */
    private fun resetPinPad() {
        BiometricEnrollment.clear(this)
        numericKeyboard.setOption(NumericKeyboard.Option.NOTHING)
    }

    /**
     * The only place where busy is cleared. PIN focus reattaches the PIN key listener, and the
     * login panel replaces the success panel if it was shown.
     */
    private fun resetAfterError() {
        pinInput.clear()
        setFocusState(FocusState.PIN)
        busy = false
        showLoginPanel()
    }

    /**
     * A tap on the card in saved-user mode unchecks the box. When idle, this reaches
     * checkedChangeListener and opens the confirm dialog for forgetting the user.
     */
    private fun loginFieldChosen() {
        if (!busy) {
            setFocusState(FocusState.LOGIN)
            if (savedUserMode) {
                binding.checkBox.isChecked = false
            }
        }
    }

    /**
     * Taps on the content area move focus to the PIN unless a request is running.
     */
    private fun pinFieldChosen() {
        if (busy) return
        setFocusState(FocusState.PIN)
    }

    private fun userFieldChosen() {
        if (busy) return
        setFocusState(FocusState.LOGIN)
    }

    /**
     * Saved-user mode returns the decrypted name, not the raw text shown in the field.
     */
    private fun getUserIdInput(): String? {
        return if (savedUserMode) {
            savedUserName
        } else {
            binding.inputLayout.editText?.text.toString()
        }
    }

    /**
     * Shown after a successful login in place of the form, on the given background colour.
     */
    private fun showBiometricPanel(backgroundColor: Int) {
        binding.bottomLayout.setBackgroundColor(backgroundColor)
        binding.bottomLayout.visibility = View.VISIBLE
        binding.topLayout.visibility = View.GONE
    }

    /**
     * Restores the input form and hides the success panel.
     */
    private fun showLoginPanel() {
        binding.bottomLayout.visibility = View.GONE
        binding.topLayout.visibility = View.VISIBLE
    }

    private fun getDefaultErrorText(): String {
        val string = getString(StringIds.errorMissingUserId)
        return string
    }

    /**
     * Read by the text key listener to ignore input for a restored user.
     */
    fun isSavedUserMode(): Boolean {
        return savedUserMode
    }

    /**
     * Order matters here: the numeric keyboard must exist before restoreSavedUser and
     * saveSavedUserMode, because setFocusState sets its listener. The view model is observed last,
     * after the views and the saved-user state are in place.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = FormScreenBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // The postpone fragment reports completion through this result key; onPostponeDone then
        // resumes the flow.
        supportFragmentManager.setFragmentResultListener(
            StringLookup.resolveString(13942),
            this
        ) { _, _ -> onPostponeDone() }
        messageRepository = MessageRepositoryImpl.getInstance(this)
        setupToolbar()
        binding.actionButton.setOnClickListener {
            startActivity(
                Intent(
                    StringLookup.resolveString(13873),
                    HelpPage.getUri(this)
                )
            )
        }
        // The settings notice stays pending until its OK button is tapped, so it reappears on each
        // creation until then.
        if (SettingsActivity.isNoticePending()) {
            DialogTypefaces.show(
                AlertDialog.Builder(this)
                    .setMessage(getString(StringIds.settingsNotice))
                    .setPositiveButton(StringIds.ok) { _, _ -> SettingsActivity.setNoticePending(false) }
            )
        }

        binding.titleText.text = getString(StringIds.loginHeader)
        // The four icon views act as the PIN dots.
        pinInput.bindDots(
            binding.leadingIconView, binding.trailingIconView,
            binding.startIconView, binding.endIconView
        )
        val title = getString(StringIds.loginTitle, getString(StringIds.appName))
        setTitle(title)
        setPinHint()
        binding.cardView.setOnClickListener {
            loginFieldChosen()
        }
        binding.contentLayout.setOnClickListener {
            pinFieldChosen()
        }
        // The system soft keyboard is suppressed; input comes only from NumericKeyboard through
        // inputConnection.
        binding.inputLayout.editText?.setShowSoftInputOnFocus(false)
        binding.inputLayout.editText?.isFocusableInTouchMode = false
        inputConnection = binding.inputLayout.editText?.onCreateInputConnection(EditorInfo())
        binding.inputLayout.setTextInputAccessibilityDelegate(
            HintAccessibilityDelegate(
                binding.inputLayout
            )
        )
        // Keeps the field's content description in step with its text for accessibility, after the
        // formatter strips trailing noise.
        binding.inputLayout.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            private val formatter = TextFormatter()

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i2: Int,
                i3: Int
            ) {
                val description = formatter.stripTrailingNoise(charSequence.toString())
                binding.inputLayout.editText?.contentDescription = description
            }
        })
        binding.inputLayout.editText?.setOnClickListener {
            userFieldChosen()
        }
        disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
        startCode = intent.getIntExtra(StringLookup.resolveString(17701), IdResources.menuHome)
        // From API 33 the typed getParcelableExtra is used; older versions cast the untyped
        // result, and a value of another type becomes null.
        landingIntent = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                StringLookup.resolveString(17700),
                Intent::class.java
            )
        } else {
            (intent.getParcelableExtra<Parcelable>(StringLookup.resolveString(17700)) as? Intent)
        }
        routeUrl = intent.getStringExtra(StringLookup.resolveString(17702))
        // originalUrl is taken from the launching intent only here.
        originalUrl = routeUrl
        routeUri = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                StringLookup.resolveString(17703),
                Uri::class.java
            )
        } else {
            (intent.getParcelableExtra<Parcelable>(StringLookup.resolveString(17703)) as? Uri)
        }
        AppLog.logDebug(
            LoginActivity.Companion.TAG9,
            StringLookup.resolveString(13953) + routeUrl + StringLookup.resolveString(13954) + routeUri
        )
        authManager = BiometricEnrollment(this)
        // The biometric key is offered only when biometrics are usable and an enrollment exists.
        val showBio = authManager.canUseBiometrics(true) && authManager.hasEnrollment()
        numericKeyboard = NumericKeyboard(
            binding.headerBinding,
            if (showBio) NumericKeyboard.Option.BIOMETRIC else NumericKeyboard.Option.NOTHING
        )
        // Hardware key events on the field go to the numeric keyboard.
        binding.inputLayout.editText?.setOnKeyListener { _, i, keyEvent ->
            numericKeyboard.handleKeyEvent(i, keyEvent)
        }
        // restoreSavedUser fills the field; saveSavedUserMode then applies the mode, focus and
        // checkbox state.
        val restoredSavedUser = restoreSavedUser()
        saveSavedUserMode(restoredSavedUser)
        MobilbankUtils.configureWindow(window)
        val factory = ViewModelFactory(this)
        viewModel = ViewModelProvider(
            this, factory
        )[LoginViewModel::class.java]

        // Every view-model state is handled in renderState.
        viewModel.getViewState().observe(this) { state ->
            renderState(state)
        }
        // The view model's start-loading event opens the loading activity.
        viewModel.getStartLoadingEvent().observe(this) {
            startActivity(MobileBankLoadingActivity.createIntent(this@LoginActivity))
        }
        // Route data is fetched at once when the launching intent carries a route.
        if (routeUrl != null) {
            viewModel.loadRouteData()
        }
        numericKeyboard.setAccessibilityOrder(binding.toolbar.id)
        ViewSpacing.INSTANCE.applyPaddings(
            binding.root,
            binding.scrollView,
            binding.frameLayout,
            binding.scrollView,
            listOf(binding.frameLayout)
        )
    }

    /**
     * Returns whether a stored user exists. With one, the field shows the raw stored value,
     * savedUserName gets the decrypted name, and the hint changes. Without one, the action button
     * appears only when sync data is valid and has a mobile-code management URL.
     */
    private fun restoreSavedUser(): Boolean {
        val hasValue = SecurePrefs.hasValue(this)
        if (hasValue) {
            binding.inputLayout.editText?.setText(SecurePrefs.getRawValue(this))
            savedUserName = SecurePrefs.getDecryptedValue(this)
            binding.inputLayout.setHint(StringIds.hintSavedUser)
            return hasValue
        }
        if (SyncAppStore.INSTANCE.hasValidUntil() && SyncAppStore.INSTANCE.getSyncResponse().mobileCodeManagementUrl != null) {
            binding.actionButton.visibility = View.VISIBLE
            setPinHint()
        }
        return hasValue
    }

    /**
     * Applies the mode chosen in onCreate. Without a saved user the field is cleared, made
     * focusable and focused; with touch exploration, focus goes to the button instead. With a
     * saved user, the PIN takes focus. Either way the box ends up checked.
     */
    private fun saveSavedUserMode(savedUser: Boolean) {
        savedUserMode = savedUser
        if (!savedUser) {
            binding.inputLayout.editText?.setText(StringLookup.resolveString(13897))
            setFocusState(FocusState.LOGIN)
            binding.inputLayout.editText?.isFocusable = true
            binding.inputLayout.editText?.isFocusableInTouchMode = true
            if (ContextUtils.isTouchExplorationEnabled(this)) {
                binding.inputLayout.editText?.clearFocus()
                binding.button.requestFocus()
            } else {
                binding.inputLayout.editText?.requestFocus()
            }
            initializeSdks()
            numericKeyboard.setOption(NumericKeyboard.Option.NOTHING)
        } else {
            binding.inputLayout.editText?.isFocusable = false
            binding.inputLayout.editText?.isFocusableInTouchMode = false
            setFocusState(FocusState.PIN)
        }
        // The listener is detached while the box is set, so the programmatic change cannot open
        // the confirm dialog.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = true
        binding.checkBox.setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * Runs after the user confirms forgetting. It switches back to typing mode and unchecks the
     * box silently, and the action button may reappear under the same sync condition as in
     * restoreSavedUser.
     */
    private fun forgetSavedUser() {
        if (SecurePrefs.hasValue(this)) {
            // The field is reset only when a stored value exists.
            binding.inputLayout.editText?.setText(StringLookup.resolveString(13906))
        }
        savedUserMode = false
        setFocusState(FocusState.LOGIN)
        initializeSdks()
        binding.inputLayout.editText?.isFocusable = true
        numericKeyboard.setOption(NumericKeyboard.Option.NOTHING)
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = false
        binding.checkBox.setOnCheckedChangeListener(checkedChangeListener)
        if (SyncAppStore.INSTANCE.hasValidUntil() && SyncAppStore.INSTANCE.getSyncResponse().mobileCodeManagementUrl != null) {
            binding.actionButton.visibility = View.VISIBLE
        }
        setPinHint()
    }

    private fun setPinHint() {
        binding.inputLayout.setHint(StringIds.hintUserId)
    }

    /**
     * Clears the postpone flag before resumeLoginFlow, so that call can start the biometric
     * prompt.
     */
    private fun onPostponeDone() {
        postponed = false
        resumeLoginFlow()
    }


    /**
     * A successful biometric prompt starts the biometric login with its crypto object.
     */
    override fun onAuthenticationSucceeded(cryptoObject: BiometricPrompt.CryptoObject?) = loginWithBiometric(cryptoObject)

    /**
     * Called on resume and after postponing ends. An authenticated user with no route goes
     * straight to the home item and this screen finishes. Otherwise, when idle and not postponed,
     * it starts the biometric prompt, reloads route data if the route URL changed, and on later
     * resumes asks about an active route. skipResume always ends cleared.
     */
    private fun resumeLoginFlow() {
        if (MobilbankUtils.currentUser(this).isAuthenticated && !skipResume && routeUrl == null) {
            val intent = ActivityIntents.forItem(IdResources.menuHome, this)
            if (intent != null) {
                startActivity(intent)
                finish()
            }
        } else if (!busy && !skipResume && !postponed) {
            // A prompt that cannot start removes the biometric option.
            if (!authManager.startAuthentication()) {
                resetPinPad()
            }
            if (routeUrl != null && routeUrl != originalUrl) {
                viewModel.loadRouteData()
            }
            // The first resume after creation or a new intent only clears the flag. Later resumes
            // with a route ask once, since consentDialogShown blocks repeats.
            if (firstResume) {
                firstResume = false
            } else if (routeUrl != null && !consentDialogShown) {
                if (viewModel.isRouteActive()) {
                    showChoiceDialog()
                }
            }
        }
        skipResume = false
    }

    /**
     * The login screen itself asks BaseActivity for no session check.
     */
    override fun shouldCheckSession(): Boolean {
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuResources.login, menu)
        // MenuBuilder is needed to show icons in the overflow menu.
        if (menu is androidx.appcompat.view.menu.MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        return true
    }

    override fun onDestroy() {
        // Disposes every pending request before the activity is destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * The user confirmed forgetting the saved user.
     */
    override fun onConfirm() {
        AppLog.logDebug(LoginActivity.Companion.TAG9, StringLookup.resolveString(13936))
        forgetSavedUser()
    }

    /**
     * The user kept the saved user, so the box is checked again without re-firing the listener.
     */
    override fun onDismiss() {
        AppLog.logDebug(LoginActivity.Companion.TAG9, StringLookup.resolveString(13937))
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = true
        binding.checkBox.setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * This interface callback clears the enrollment and hides the biometric key.
     */
    override fun dismiss() {
        resetPinPad()
    }

    /**
     * The numeric keyboard gets key events first; unhandled ones go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        return numericKeyboard.handleKeyEvent(keyCode, keyEvent) ||
            super.onKeyDown(keyCode, keyEvent)
    }

    /**
     * Reads the extras from the new intent directly, in the same way as onCreate, but leaves
     * originalUrl alone so a changed route is noticed on resume. firstResume is set again so the
     * next resume skips the route dialog.
     */
    override fun onNewIntent(intent2: Intent) {
        super.onNewIntent(intent2)
        startCode = intent2.getIntExtra(StringLookup.resolveString(17701), IdResources.menuHome)
        landingIntent = if (Build.VERSION.SDK_INT >= 33) {
            intent2.getParcelableExtra(
                StringLookup.resolveString(17700),
                Intent::class.java
            )
        } else {
            (intent2.getParcelableExtra<Parcelable>(StringLookup.resolveString(17700)) as? Intent)
        }
        routeUrl = intent2.getStringExtra(StringLookup.resolveString(17702))
        routeUri = if (Build.VERSION.SDK_INT >= 33) {
            intent2.getParcelableExtra(
                StringLookup.resolveString(17703),
                Uri::class.java
            )
        } else {
            (intent2.getParcelableExtra<Parcelable>(StringLookup.resolveString(17703)) as? Uri)
        }
        AppLog.logDebug(
            LoginActivity.Companion.TAG9,
            StringLookup.resolveString(13968) + routeUrl + StringLookup.resolveString(13969) + routeUri
        )
        firstResume = true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val itemId = menuItem.itemId
        // Support and info items open the intent that ActivityIntents resolves for them, if any.
        if (itemId == IdResources.menuSupport || itemId == IdResources.menuInfo) {
            val intent = ActivityIntents.forItem(itemId, this)
            if (intent != null) {
                startActivity(intent)
            }
            return true
        }
        if (itemId == IdResources.menuCurrency) {
            startActivity(CurrencyActivity.createIntent(this))
            return true
        }
        // The language items switch the app locale and update the tapped item's icon and title.
        if (itemId == IdResources.menuDanish) {
            AppLanguage.setLocale(AppLocale.DA)
            menuItem.setIcon(DrawableResources.iconDanish)
            menuItem.setTitle(StringIds.languageDanish)
            return true
        }
        if (itemId == IdResources.menuEnglish) {
            AppLanguage.setLocale(AppLocale.EN)
            menuItem.setIcon(DrawableResources.iconEnglish)
            menuItem.setTitle(StringIds.languageEnglish)
            return true
        }
        // The browser items select an installed browser, or open its install intent.
        if (itemId == IdResources.menuChrome) {
            openBrowser(CustomTabsHelper.Browser.CHROME)
            return true
        }
        if (itemId == IdResources.menuSamsung) {
            openBrowser(CustomTabsHelper.Browser.SAMSUNG)
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Support is hidden when valid sync data has no support URL; currency is hidden when the
     * feature flag is off.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (SyncAppStore.INSTANCE.hasValidUntil()) {
            val supportUrl = SyncAppStore.INSTANCE.getSyncResponse().supportUrl
            if (supportUrl == null || supportUrl.length == 0) {
                val findItem = menu.findItem(IdResources.menuSupport)
                findItem?.isVisible = false
            }
        }
        if (!FeatureFlags(this).isCurrencyExchangeEnabled()) {
            val findItem = menu.findItem(IdResources.menuCurrency)
            findItem?.isVisible = false
        }
        updateBrowserMenu(menu)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The selected browser gets its title with a looked-up suffix; the other item shows an
     * installed or missing title. With no selection, both show installed or missing titles.
     */
    private fun updateBrowserMenu(menu: Menu) {
        val selected = CustomTabsHelper.getSelectedBrowser(applicationContext)
        when (selected) {
            CustomTabsHelper.Browser.CHROME -> {
                updateMenuTitle(menu)
                updateSamsungMenu(menu)
            }

            CustomTabsHelper.Browser.SAMSUNG -> {
                updateSamsungTitle(menu)
                updateChromeMenu(menu)
            }

            else -> {
                updateChromeMenu(menu)
                updateSamsungMenu(menu)
            }
        }
    }

    /**
     * Title for the selected SAMSUNG item: its name plus a looked-up suffix.
     */
    private fun updateSamsungTitle(menu: Menu) {
        val title = getString(StringIds.browserSamsung) + StringLookup.resolveString(13904)
        menu.findItem(IdResources.menuSamsung).setTitle(title)
    }

    /**
     * Title for an unselected SAMSUNG item, based on whether it is installed.
     */
    private fun updateSamsungMenu(menu: Menu) {
        val isInstalled = CustomTabsHelper.getInstalledBrowsers(applicationContext)
            .contains(CustomTabsHelper.Browser.SAMSUNG)
        if (isInstalled) {
            menu.findItem(IdResources.menuSamsung).setTitle(getString(StringIds.browserSamsung))
        } else {
            menu.findItem(IdResources.menuSamsung).setTitle(getString(StringIds.browserSamsungMissing))
        }
    }

    /**
     * Title for the selected CHROME item: its name plus a looked-up suffix.
     */
    private fun updateMenuTitle(menu: Menu) {
        val title = getString(StringIds.browserChrome) + StringLookup.resolveString(13901)
        menu.findItem(IdResources.menuChrome).setTitle(title)
    }

    /**
     * Title for an unselected CHROME item, based on whether it is installed.
     */
    private fun updateChromeMenu(menu: Menu) {
        val installed = CustomTabsHelper.getInstalledBrowsers(applicationContext)
            .contains(CustomTabsHelper.Browser.CHROME)
        if (installed) {
            menu.findItem(IdResources.menuChrome).setTitle(getString(StringIds.browserChrome))
        } else {
            menu.findItem(IdResources.menuChrome).setTitle(getString(StringIds.browserChromeMissing))
        }
    }

    /**
     * An installed browser becomes the selected one and a snackbar confirms it; otherwise the
     * browser's install intent is started and the selection stays unchanged.
     */
    private fun openBrowser(browser: CustomTabsHelper.Browser) {
        val b = CustomTabsHelper
        if (b.getInstalledBrowsers(applicationContext).contains(browser)) {
            b.selectBrowser(applicationContext, browser)
            val resId = if (browser == CustomTabsHelper.Browser.CHROME) {
                StringIds.browserChromeSelected
            } else {
                StringIds.browserSamsungSelected
            }
            BaseActivity.showSnackbar(this, binding.topLayout, getString(resId), -1)
        } else {
            startActivity(b.getInstallIntent(browser))
        }
    }

    /**
     * Every resume reruns the login flow check.
     */
    override fun onResume() {
        super.onResume()
        AppLog.logDebug(LoginActivity.Companion.TAG9, StringLookup.resolveString(13972))
        resumeLoginFlow()
    }

    /**
     * The login screen shows no back button.
     */
    override fun shouldShowBackButton() = false
    /**
     * Shows an error dialog only when both a code and a message are present and the code is
     * neither 13 nor 10; all other errors are ignored.
     */
    override fun onAuthenticationError(errCode: Int?, errMsg: String?) {
        if (errMsg != null && errCode != null && errCode != 13 && errCode != 10) {
            val action = Notice.Action.LabelAction(errMsg)
            val notice = Notice(StringLookup.resolveString(13973), action)
            ContactDetailsDialog.factory.newInstance(notice).show(supportFragmentManager, null)
            return
        }
    }


    /**
     * Asks whether to continue with the route. The flag stops later resumes from stacking dialogs
     * until an option is chosen.
     */
    private fun showChoiceDialog() {
        val string = getString(StringIds.routeDialogTitle)
        val string2 = getString(StringIds.routeDialogMessage)
        val string3 = getString(StringIds.routeDialogPositive)
        val string4 = getString(StringIds.routeDialogNegative)
        ChoiceDialog.show(this, null, string, string2, string3, string4, null).show(supportFragmentManager, null)
        consentDialogShown = true
    }

    /**
     * The fragment is created through the fragment factory; its confirm and dismiss come back as
     * onConfirm and onDismiss.
     */
    private fun showConfirmDialog() {
        val fragment = supportFragmentManager.fragmentFactory
            .instantiate(classLoader, ConfirmDialogFragment::class.java.name)
        (fragment as ConfirmDialogFragment).show(supportFragmentManager, null)
    }

    /**
     * Any choice clears the flag. The negative option starts a new LoginActivity, which then
     * receives its extras through onNewIntent or onCreate.
     */
    override fun onOptionSelected(bundle: Bundle?, w: ChoiceDialog.Option) {
        consentDialogShown = false
        if (w == ChoiceDialog.Option.NEGATIVE) {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * An authenticated user with no route goes to the home item. Otherwise the rate limiter
     * decides between leaving through launchScreen and showing the press-back-again message.
     */
    override fun onBackPressed() {
        if (getMobileUser().isAuthenticated && routeUrl == null) {
            val intent2 = ActivityIntents.forItem(IdResources.menuHome, this)
            if (intent2 != null) {
                startActivity(intent2)
                finish()
            }
        } else if (!backPressTimer.shouldProceed()) {
            launchScreen(false, false)
        } else {
            showBottomMessage(binding.scrollView, getText(StringIds.pressBackAgain).toString(), -1)
        }
    }

    /**
     * True only for the POSTPONE factor.
     */
    private fun isPostpone(secondFactorOption: FactorType): Boolean {
        return secondFactorOption == FactorType.POSTPONE
    }

    /**
     * True only for the MITID factor.
     */
    private fun isMitId(secondFactorOption: FactorType): Boolean {
        return secondFactorOption == FactorType.MITID
    }

    /**
     * A stored router target wins only when it has a non-zero timestamp less than two minutes old.
     * For example, stored at t with now t+90000 ms gives 90 s, under 120 s, so the router intent
     * is used; at t+150000 the landing intent is used. Either way, startCode goes along and the
     * screen finishes.
     */
    private fun navigateAfterLogin() {
        val (storedArgs, storedAt) = TimestampedValueStore.INSTANCE.getValueWithTimestamp()
        var timestamp = 0L
        var finalIntent: Intent? = null
        if (storedArgs != null && storedAt != 0L) {
            timestamp = storedAt
            finalIntent = ZalneRiaRouterActivity.createIntent(this, storedArgs)
        }
        // a stored micro frontend target is only used for two minutes
        val recent = finalIntent != null && (System.currentTimeMillis() - timestamp) < 2 * 60 * 1000L
        if (recent) {
            startActivity(LandingPageActivity.createIntent(this, finalIntent, startCode))
        } else {
            startActivity(LandingPageActivity.createIntent(this, landingIntent, startCode))
        }
        finish()
    }

    /**
     * Called on Finished. With feature 12, conversations are requested with the resource page
     * size, and the second argument is true when feature 18 is also on. With only 18, a request
     * with size 0 and true is sent. With neither, it navigates at once. The results return as view
     * states.
     */
    private fun fetchConversationsThenNavigate() {
        val m = MobilbankUtils
        val showUnreadMessages = m.isFeatureEnabled(this, 12)
        if (showUnreadMessages) {
            var conversationRequest = ConversationListRequest(
                null, null, resources.getInteger(IntegerResources.conversationPageSize), null, null
            )
            if (m.isFeatureEnabled(this, 18)) {
                conversationRequest = ConversationListRequest(
                    null, true, resources.getInteger(IntegerResources.conversationPageSize), null, null
                )
            }
            viewModel.loadConversations(conversationRequest)
            return
        }
        if (m.isFeatureEnabled(this, 18)) {
            val conversationRequest = ConversationListRequest(null, true, 0, null, null)
            viewModel.loadConversations(conversationRequest)
            return
        }
        navigateAfterLogin()
    }

    /**
     * Starts FenraToContentService after every successful login that has no route.
     */
    private fun startFenraToContentService() {
        val intent = Intent(this, FenraToContentService::class.java)
        startService(intent)
    }

    /**
     * A failed conversation load still completes login.
     */
    private fun onConversationsFailed() {
        navigateAfterLogin()
    }

    /**
     * Stores the unread count, converted to Int, and the response in WarningList before leaving
     * the screen.
     */
    private fun handleConversations(response: ConversationListResponse) {
        MobilbankUtils.currentUser(this).setUnreadMessages(response.noOfUnread.toInt())
        WarningList.store(response)
        navigateAfterLogin()
    }

    /**
     * Order: set the trusted domains, store the login data, register the bridge, and only then
     * tell the view model.
     */
    private fun applyFenreNix(state: LoginState.FenreNix) {
        AppLog.logDebug(LoginActivity.Companion.TAG9, StringLookup.resolveString(13875) + state.fenreNix)
        TrustedDomainChecker.setDomains(state.fenreNix)
        MobilbankUtils.getAppData(this).setLoginData(state.loginData)
        registerPortalsBridge(state.fenreNix)
        viewModel.onFenreNixApplied()
    }

    /**
     * Registers only when sync data is valid and has a non-empty open-UI key. Each trusted domain
     * is copied into a BridgeDomain with its subdomain flag.
     */
    private fun registerPortalsBridge(fenreNix: ArrayList<TrustedDomain>) {
        if (SyncAppStore.INSTANCE.hasValidUntil()) {
            val openUiKey = SyncAppStore.INSTANCE.getSyncResponse().openUiKey
            if (openUiKey != null && openUiKey.length != 0) {
                val domains = ArrayList<BridgeDomain>()
                for (domain in fenreNix) {
                    domains.add(BridgeDomain(domain.domain, domain.shouldTrustSub))
                }
                PortalsBridgeManager.register(openUiKey, FeatureFlags(this).create(), domains)
            }
        }
    }

    /**
     * Sends the postpone login with the postpone data from a prepare response. The arguments for
     * the current access method must be non-null. A non-empty token in the response is stored
     * before continueAfterLogin, so later logins take the token path.
     */
    private fun openPostponeFlow(
        userId: String?,
        pinCode: String?,
        secretAppRandom: String?,
        biometricAppInstanceId: String?,
        postpone: Postpone?
    ) {
        val request = if (accessMethod == AccessMethod.PIN) {
            PostponeScaLogin(this, this, userId!!, pinCode!!, postpone!!)
        } else {
            PostponeScaLogin(
                this, this, userId!!, secretAppRandom!!, biometricAppInstanceId!!,
                postpone!!
            )
        }
        showLoading()
        disposables.add(
            request.subscribe(object : RequestCallback<SCALoginResponse>() {
                // Failures are classified by handleLoginFailure, then the PIN form is reset.
                override fun onError(error: Throwable) {
                    hideLoading()
                    handleLoginFailure(error)
                    resetAfterError()
                }

                override fun onSuccess(response: SCALoginResponse) {
                    hideLoading()
                    val scaToken = response.scaToken
                    if (scaToken != null && scaToken.length != 0) {
                        CredentialStore.saveToken(this@LoginActivity, response.scaToken)
                    }
                    continueAfterLogin()
                }
            })
        )
    }

    /**
     * Prepare request for a user without a stored token. The second-factor options decide the next
     * step: a single POSTPONE with postpone data, a single MITID with an id, or a picker for more
     * than one option. Anything else is logged and reset. busy stays set through the success
     * branches until a later reset.
     */
    private fun sendPostponedLogin(
        userId: String?,
        rememberMe: Boolean,
        pinCode: String?,
        secretAppRandom: String?,
        biometricAppInstanceId: String?
    ) {
        val request = if (accessMethod == AccessMethod.PIN) {
            UnchosenScaPrepare(this, this, userId!!, pinCode!!)
        } else {
            UnchosenScaPrepare(
                this, this, userId!!, secretAppRandom!!,
                biometricAppInstanceId!!
            )
        }
        showLoading()
        disposables.add(
            request.subscribe(object : RequestCallback<SCAPrepareResponse>() {
                override fun onError(error: Throwable) {
                    hideLoading()
                    // An invalid biometric also removes the biometric option; a blocked code shows
                    // the help dialog.
                    if (error is InvalidBiometricException) {
                        resetPinPad()
                        showErrorOnUi(getString(StringIds.errorInvalidBiometric))
                    } else if (error is BlockedMobileCodeException) {
                        showMessageDialog(error.message)
                    } else {
                        showThrowableOnUi(error)
                    }
                    resetAfterError()
                }

                override fun onSuccess(response: SCAPrepareResponse) {
                    hideLoading()
                    if (response.secondFactorOptions.size == 1 &&
                        isPostpone(response.secondFactorOptions[0]) &&
                        response.postpone != null
                    ) {
                        openPostponeFlow(userId, pinCode, secretAppRandom, biometricAppInstanceId, response.postpone)
                        return
                    }
                    // Opens the approval activity; its result returns through approveLauncher to
                    // onLoginResult.
                    if (response.secondFactorOptions.size == 1 &&
                        isMitId(response.secondFactorOptions[0]) &&
                        response.midId != null
                    ) {
                        val parameters = ApproveLoginActivity.Parameters(
                            response.midId,
                            userId, pinCode, secretAppRandom, biometricAppInstanceId, rememberMe
                        )
                        approveLauncher.launch(parameters)
                        return
                    }
                    // For example, options [MITID, POSTPONE] show the picker. POSTPONE leads to
                    // submitCredentials and any other choice to approveMitId, both with the
                    // original credentials.
                    if (response.secondFactorOptions.size > 1) {
                        val fragment = supportFragmentManager.fragmentFactory.instantiate(
                            classLoader,
                            FactorPickerDialog::class.java.name
                        )
                        val picker = fragment as FactorPickerDialog
                        picker.setOptions(response.secondFactorOptions)
                        picker.setOnFactorSelected { factorType ->
                            if (isPostpone(factorType)) {
                                submitCredentials(userId, pinCode, secretAppRandom, biometricAppInstanceId)
                            } else {
                                approveMitId(userId, rememberMe, pinCode, secretAppRandom, biometricAppInstanceId)
                            }
                        }
                        picker.show(supportFragmentManager, null)
                        return
                    }
                    // An empty list, or a single option without its data, ends here.
                    AppLog.logError(LoginActivity.Companion.TAG9, StringLookup.resolveString(10753))
                    resetAfterError()
                }
            })
        )
    }

    /**
     * Login with the stored SCA token. Without a key or token, no request is sent, an invalid-SCA
     * notice is shown and the form is reset; the token is cleared only when the token itself is
     * missing.
     */
    private fun sendScaLogin(
        userId: String?,
        pinCode: String?,
        secretAppRandom: String?,
        biometricAppInstanceId: String?
    ) {
        val key = CredentialStore.getKey(this)
        val credentialStoreToken = CredentialStore.getToken(this)
        if (key == null || credentialStoreToken == null) {
            if (credentialStoreToken == null) {
                CredentialStore.clearToken(this)
            }
            val string = getString(StringIds.errorInvalidSca)
            val errAction = Notice.Action.LabelAction(string)
            val errNotice = Notice(StringLookup.resolveString(13865), errAction)
            ContactDetailsDialog.factory.newInstance(errNotice).show(supportFragmentManager, null)

            resetAfterError()
            return
        }
        // The token request also carries the remember-me checkbox state.
        val tokenRequest = SCAToken(
            credentialStoreToken,
            binding.checkBox.isChecked,
            key
        )
        val request = if (accessMethod == AccessMethod.PIN) {
            ScaTokenLogin(this, this, userId!!, pinCode!!, tokenRequest)
        } else {
            ScaTokenLogin(
                this, this, userId!!, secretAppRandom!!, biometricAppInstanceId!!,
                tokenRequest
            )
        }
        showLoading()
        disposables.add(
            request.subscribe(object : RequestCallback<SCALoginResponse>() {
                override fun onError(error: Throwable) {
                    hideLoading()
                    // A rejected token is cleared before the error is shown.
                    if (error is InvalidSCAException) {
                        CredentialStore.clearToken(this@LoginActivity)
                        showErrorOnUi(getString(StringIds.errorInvalidSca))
                    } else if (error is InvalidBiometricException) {
                        resetPinPad()
                        showErrorOnUi(getString(StringIds.errorInvalidBiometric))
                    } else if (error is BlockedMobileCodeException) {
                        showMessageDialog(error.message)
                    } else {
                        showThrowableOnUi(error)
                    }
                    resetAfterError()
                }

                // A non-empty returned token replaces the stored one.
                override fun onSuccess(response: SCALoginResponse) {
                    hideLoading()
                    val scaToken = response.scaToken
                    if (scaToken != null && scaToken.length != 0) {
                        CredentialStore.saveToken(this@LoginActivity, response.scaToken)
                    }
                    continueAfterLogin()
                }
            })
        )
    }

    /**
     * Sends the postpone prepare chosen in the picker. Only a single POSTPONE option with postpone
     * data is accepted; it passes the arguments unchanged to openPostponeFlow. Any other answer is
     * logged and reset.
     */
    private fun submitCredentials(
        h: String?,
        i: String?,
        j: String?,
        k: String?
    ) {
        // In PIN mode the PIN is read again from the view, not taken from the arguments, so it
        // must still hold the value used for the first request.
        val request = if (accessMethod == AccessMethod.PIN) {
            val userId = h ?: binding.inputLayout.editText?.text.toString()
            val pinCode = String(pinInput.getPin()!!)
            PostponeScaPrepare(this, this, userId, pinCode)
        } else {
            val userId = h ?: binding.inputLayout.editText?.text.toString()
            PostponeScaPrepare(this, this, userId, j, k)
        }
        showLoading()
        disposables.add(
            request.subscribe(object : RequestCallback<SCAPrepareResponse>() {
                override fun onError(error: Throwable) {
                    hideLoading()
                    handleLoginFailure(error)
                    resetAfterError()
                }

                override fun onSuccess(response: SCAPrepareResponse) {
                    hideLoading()
                    val option = response.secondFactorOptions
                    if (option.size == 1 && isPostpone(option[0]) && response.postpone != null) {
                        openPostponeFlow(h, i, j, k, response.postpone)
                        return
                    }
                    AppLog.logError(LoginActivity.Companion.TAG9, StringLookup.resolveString(10654))
                    resetAfterError()
                }
            })
        )
    }

    /**
     * Prepare request for the MITID factor chosen in the picker. Exactly one option is required,
     * and the response's id then launches the approval activity; any other count is logged and
     * reset.
     */
    private fun approveMitId(
        h: String?,
        l: Boolean,
        i: String?,
        j: String?,
        k: String?
    ) {
        val request = if (accessMethod == AccessMethod.PIN) {
            MitIdScaPrepare(this, this, h!!, i!!)
        } else {
            MitIdScaPrepare(this, this, h!!, j!!, k!!)
        }
        showLoading()
        disposables.add(
            request.subscribe(object : RequestCallback<SCAPrepareResponse>() {
                override fun onError(error: Throwable) {
                    hideLoading()
                    handleLoginFailure(error)
                    resetAfterError()
                }

                override fun onSuccess(response: SCAPrepareResponse) {
                    hideLoading()
                    val option = response.secondFactorOptions
                    if (option.size != 1) {
                        AppLog.logError(
                            LoginActivity.Companion.TAG9,
                            StringLookup.resolveString(10731)
                        )
                        resetAfterError()
                        return
                    }
                    val midId = response.midId!!
                    val result = ApproveLoginActivity.Parameters(midId, h, i, j, k, l)
                    approveLauncher.launch(result)
                }
            })
        )
    }

    /**
     * Shared error handling: an invalid biometric also removes the biometric option, a blocked
     * code shows the help dialog, and every other error shows a generic dialog.
     */
    private fun handleLoginFailure(error: Throwable) {
        if (error is InvalidBiometricException) {
            resetPinPad()
            showErrorOnUi(getString(StringIds.errorInvalidBiometric))
        } else if (error is BlockedMobileCodeException) {
            showMessageDialog(error.message)
        } else {
            showThrowableOnUi(error)
        }
    }

    /**
     * Uses the layout toolbar as the action bar with a transparent background.
     */
    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(IdResources.toolbar))
        super.setToolbarColor(ColorResources.toolbarBackground)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Users with neither authorization 30 nor 31 complete login at once. Otherwise the actions
     * list is fetched and observed on the main thread, and both success and failure go on to
     * completeLogin.
     */
    private fun loadBanksActions() {
        val mobileUser = getMobileUser()
        if (!mobileUser.isAuthorized(30) && !mobileUser.isAuthorized(31)) {
            completeLogin()
            return
        }
        val featureFlags = FeatureFlagsCatalog.create(this)
        disposables.add(
            featureFlags.getActionsList()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { actionsResponse ->
                        applyActionsResponse(actionsResponse)
                    },
                    {
                        onActionsFailed()
                    }
                )
        )
    }

    /**
     * Stores the first matching product action or guide of each kind, and keeps any value already
     * set. App actions are stored whenever present. A null response only completes login.
     */
    private fun applyActionsResponse(actionsResponse: ActionsListResponse?) {
        if (actionsResponse != null) {
            val mobileUser = MobilbankUtils.currentUser(this)
            val actions = actionsResponse.productActions
            if (actions != null) {
                for (productAction in actions) {
                    if (productAction.actionCode.equals(StringLookup.resolveString(13866), true)) {
                        if (mobileUser.approvedForCarloanProductAction == null) {
                            MobilbankUtils.currentUser(this).approvedForCarloanProductAction =
                                productAction
                        }
                    } else if (productAction.actionCode.equals(StringLookup.resolveString(13867), true) && mobileUser.approvedForFastloanProductAction == null) {
                        MobilbankUtils.currentUser(this).approvedForFastloanProductAction = productAction
                    }
                }
            }
            val guides = actionsResponse.productGuides
            if (guides != null) {
                for (productGuide in guides) {
                    if (productGuide.guideCode.equals(StringLookup.resolveString(13868), true) && mobileUser.approvedForCreditLoanGuide == null) {
                        MobilbankUtils.currentUser(this).approvedForCreditLoanGuide = productGuide
                    }
                }
            }
            val appActiions = actionsResponse.appActions
            if (appActiions != null) {
                MobilbankUtils.currentUser(this).setApprovedForAppActions(appActiions)
            }
        }
        completeLogin()
    }

    private fun onActionsFailed() {
        completeLogin()
    }

    /**
     * Shows the dialog through runOnUiThread, which runs at once when already on the main thread.
     */
    private fun showErrorOnUi(error: String) {
        val activity = this
        runOnUiThread {
            showErrorDialogOnUi(error, activity)
        }
    }

    /**
     * Handles the approval activity's result code. -1 continues the login and sets skipResume; 0
     * only resets. 29 shows the throwable when present, 32 a login-approval error, 40 an
     * invalid-biometric error that also removes the biometric option, and 41 the help dialog.
     * Every other code resets.
     */
    private fun onLoginResult(
        activity: LoginActivity,
        result: Pair<Int, Throwable?>
    ) {
        when (result.first) {
            // 0xFFFFFFFF.toInt() is -1.
            0xFFFFFFFF.toInt() -> {
                AppLog.logDebug(LoginActivity.Companion.TAG9, StringLookup.resolveString(13923))
                activity.skipResume = true
                activity.continueAfterLogin()
            }

            0 -> {
                AppLog.logDebug(LoginActivity.Companion.TAG9, StringLookup.resolveString(13922))
                activity.resetAfterError()
            }

            29 -> {
                AppLog.logDebug(LoginActivity.Companion.TAG9, StringLookup.resolveString(13920))
                activity.resetAfterError()
                val error = result.second
                if (error != null) {
                    val notice = Notice(
                        StringLookup.resolveString(13921),
                        Notice.Action.ErrorAction(error)
                    )
                    ContactDetailsDialog.factory.newInstance(notice)
                        .show(activity.supportFragmentManager, null)
                }
            }

            32 -> {
                AppLog.logDebug(LoginActivity.Companion.TAG9, StringLookup.resolveString(13918))
                activity.resetAfterError()
                val message = activity.getString(StringIds.errorApproveLogin)
                val action = Notice.Action.LabelAction(message)
                val notice = Notice(StringLookup.resolveString(13919), action)
                ContactDetailsDialog.factory.newInstance(notice).show(activity.supportFragmentManager, null)
            }

            40 -> {
                AppLog.logDebug(LoginActivity.Companion.TAG9, StringLookup.resolveString(13916))
                activity.resetAfterError()
                activity.resetPinPad()
                val message = activity.getString(StringIds.errorInvalidBiometric)
                val action = Notice.Action.LabelAction(message)
                val notice = Notice(StringLookup.resolveString(13917), action)
                ContactDetailsDialog.factory.newInstance(notice).show(activity.supportFragmentManager, null)
            }

            41 -> {
                AppLog.logDebug(LoginActivity.Companion.TAG9, StringLookup.resolveString(13915))
                activity.resetAfterError()
                val error = result.second
                activity.showMessageDialog(error?.message)
            }

            else -> {
                AppLog.logDebug(LoginActivity.Companion.TAG9, StringLookup.resolveString(13914))
                activity.resetAfterError()
            }
        }
    }

    /**
     * The positive button opens the help page, using the same help URI as the action button.
     */
    private fun showMessageDialog(message: String?) {
        val activity = this
        val builder = AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(StringIds.blockedDialogButton) { _, _ ->
                activity.startActivity(
                    Intent(StringLookup.resolveString(13924), HelpPage.getUri(activity))
                )
            }
        DialogTypefaces.show(builder)
    }

    /**
     * The notice wraps the throwable as an error action.
     */
    private fun showErrorDialog(error: Throwable, activity: LoginActivity) {
        try {
            ContactDetailsDialog.factory.newInstance(
                Notice(StringLookup.resolveString(13928), Notice.Action.ErrorAction(error))
            ).show(activity.supportFragmentManager, null)
        } catch (e: IllegalStateException) {
            // ignored when the dialog can no longer be shown
        }
    }

    /**
     * The notice shows the given text as a label action.
     */
    private fun showErrorDialogOnUi(s: String, activity: LoginActivity) {
        try {
            ContactDetailsDialog.factory.newInstance(
                Notice(StringLookup.resolveString(13930), Notice.Action.LabelAction(s))
            ).show(activity.supportFragmentManager, null)
        } catch (e: IllegalStateException) {
            // ignored when the dialog can no longer be shown
        }
    }

    /**
     * Shows the throwable's dialog through runOnUiThread.
     */
    private fun showThrowableOnUi(error: Throwable) {
        val activity = this
        runOnUiThread {
            showErrorDialog(error, activity)
        }
    }

    /**
     * The user is saved before the view model continues; its later states fetch conversations and
     * navigate.
     */
    private fun completeLogin() {
        saveUserIfRequested()
        val viewModel2 = viewModel
        viewModel2.continueLogin()
    }

    /**
     * Stores the bank reference and user name only when the box is checked and no user was
     * restored, so an existing saved user is not rewritten.
     */
    private fun saveUserIfRequested() {
        if (binding.checkBox.isChecked && !savedUserMode) {
            SecurePrefs.storeEncryptedValue(
                this,
                getMobileUser().bankReference,
                getMobileUser().userName
            )
        }
    }

    /**
     * Clears the view model's route only while one is active.
     */
    private fun clearPendingRoute() {
        if (viewModel.isRouteActive()) {
            viewModel.clearRoute()
        }
    }

    /**
     * Shared success tail for the token, postpone and approval paths. It starts the session,
     * resets cached data and clears the view model's route. With a route URL it saves the user,
     * opens TppRouteActivity and finishes, skipping actions and the view model. Otherwise it shows
     * the success panel, clears the PIN, starts the service and loads product actions.
     */
    private fun continueAfterLogin() {
        (applicationContext as MobilbankUtils).startSession()
        SortedAgentDao.reset(this)
        DataStore.clear()
        clearPendingRoute()
        if (routeUrl != null) {
            // The route path skips completeLogin, so the user is saved here.
            saveUserIfRequested()
            val intent = TppRouteActivity.createIntent(this, routeUrl!!, routeUri!!)
            AppLog.logDebug(
                LoginActivity.Companion.TAG9,
                StringLookup.resolveString(13885) + routeUrl + StringLookup.resolveString(13886) + routeUri
            )
            startActivity(intent)
            // No enter animation; the exit animation comes from resources.
            overridePendingTransition(0, AnimResources.exitTransition)
            finish()
            return
        }
        showBiometricPanel(ContextCompat.getColor(this, ColorResources.loginSuccessBackground))
        pinInput.clear()
        startFenraToContentService()
        loadBanksActions()
    }

    companion object {
        /**
         * Log tag shared by every log call in this activity.
         */
        private val TAG9 = LoginActivity::class.java.simpleName

        // The forms the factor picker's callback (UiCallback) calls.

        fun resetLoginState(activity: LoginActivity) = activity.resetAfterError()

        /**
         * Runs the postpone prepare with the given credentials, in the same way as the picker's
         * POSTPONE choice.
         */
        fun submitLogin(activity: LoginActivity, userId: String, userPin: String?, secretAppRandom: String?, biometricAppInstanceId: String?) =
            activity.submitCredentials(userId, userPin, secretAppRandom, biometricAppInstanceId)

        /**
         * Runs the MITID prepare, in the same way as the picker's non-postpone choice.
         */
        fun submitMitId(activity: LoginActivity, userId: String, rememberMe: Boolean, userPin: String?, secretAppRandom: String?, biometricAppInstanceId: String?) =
            activity.approveMitId(userId, rememberMe, userPin, secretAppRandom, biometricAppInstanceId)
    }
}
