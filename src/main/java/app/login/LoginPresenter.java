/*
 * Decides after login whether to ask the user to confirm tying biometric sign-in to the current
 * user, and records who confirmed. promptIfNeeded weighs the enrollment held by
 * BiometricEnrollment, the SecurePrefs value and a Base64 user id saved in shared preferences. It
 * disenrolls when these no longer fit and shows a ContactDetailsDialog. The dialog's answer either
 * saves the current id and starts enrollment again, or only saves the id. The LoginView methods
 * pass every call on to the activity.
 */
package app.login;

import app.core.SecurePrefs;
import app.logging.AppLog;
import app.notice.BaseActivity;
import app.notice.ContactDetailsDialog;
import app.notice.Notice;
import app.res.StringIds;

import androidx.fragment.app.FragmentManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import androidx.biometric.BiometricPrompt;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import belnora.StringLookup;

public final class LoginPresenter implements LoginView {
    /**
     * Both static fields refer to the one Companion instance, so either name reaches the same
     * helpers.
     */
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    private final BaseActivity activity;
    /**
     * Built once per presenter from the same activity; it supplies the biometric checks,
     * enrollment and disenrollment that the prompt logic relies on.
     */
    private final BiometricEnrollment sessionChecker;

    public static final class Companion {
        private Companion() {
        }

        public final void clearPreferences(Context context) {
            // Mode 0 is MODE_PRIVATE; clear() removes every entry of that preferences file, and
            // apply() writes to disk asynchronously while updating the in-memory copy at once.
            context.getSharedPreferences(StringLookup.resolveString(10714), 0).edit().clear().apply();
        }

        /** The name the screens call: {@link #clearPreferences}. */
        public final void clear(Context context) {
            clearPreferences(context);
        }
    }

    public LoginPresenter(BaseActivity baseActivity) {
        this.activity = baseActivity;
        this.sessionChecker = new BiometricEnrollment(baseActivity);
    }

    // Compares the given user id with the Base64-encoded one kept in the preferences.
    private final boolean matchesSavedUser(String str) {
        SharedPreferences sharedPreferences;
        String string;
        // Returns true only if the preferences exist, str is non-null, the stored value is
        // non-null and non-empty, it decodes to exactly str, and the confirmation flag is true;
        // every other case gives false.
        if ((sharedPreferences = this.activity.getSharedPreferences(StringLookup.resolveString(16761), 0)) != null && str != null && (string = sharedPreferences.getString(StringLookup.resolveString(16762), StringLookup.resolveString(16763))) != null) {
            if (!(string.length() == 0)) {
                try {
                    // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException,
                    // which the catch below turns into false. Example: a stored value encoding
                    // "u1" matches only when str is "u1".
                    byte[] decode = Base64.decode(string, 0);
                    String string2 = StringLookup.resolveString(16765);
                    Objects.requireNonNull(decode);
                    Charset charset = StandardCharsets.UTF_8;
                    String string3 = new String(decode, charset);
                    boolean z = sharedPreferences.getBoolean(string2, false);
                    if (str.equals(string3) && z) {
                        return true;
                    }
                } catch (Exception unused) {
                }
            }
        }
        return false;
    }

    private final void saveUserId() {
        String tag = StringLookup.resolveString(16766);
        // A null user id or any other failure throws before apply(), so nothing is written and
        // only the exception message is logged.
        try {
            SharedPreferences.Editor edit = this.activity.getSharedPreferences(StringLookup.resolveString(16767), 0).edit();
            AppLog.logDebug(tag, StringLookup.resolveString(16768));
            String resolveString = StringLookup.resolveString(16769);
            MobilbankUtils.Companion utils = MobilbankUtils.Companion;
            String userId = utils.getUserInfo(this.activity).getUserId();
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = userId.getBytes(charset);
            // The id is stored as Base64 with the DEFAULT flag, and a boolean set to true goes
            // into the same editor, so one apply() commits both.
            edit.putString(resolveString, Base64.encodeToString(bytes, 0));
            edit.putBoolean(StringLookup.resolveString(16773), true);
            edit.apply();
        } catch (Exception e) {
            AppLog.logError(tag, e.getMessage());
        }
    }

    private final void registerResultListener() {
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        BaseActivity baseActivity = this.activity;
        // The activity is the lifecycle owner, so the listener is dropped when the activity is
        // destroyed. Registering again under the same key replaces the earlier listener, so
        // calling this before each dialog leaves a single listener.
        fragmentManager.setFragmentResultListener(StringLookup.resolveString(16774), baseActivity, (str, bundle) -> onFragmentResult(this, str, bundle));
    }

    private static final void onFragmentResult(LoginPresenter loginPresenter, String str, Bundle bundle) {
        String resolveString = StringLookup.resolveString(16777);
        // Objects.equals lets a missing result value fall through both branches, which leaves
        // everything unchanged. The first answer saves the id before starting enrollment; the
        // second only saves the id.
        if (Objects.equals(bundle.getString(resolveString), StringLookup.resolveString(16778))) {
            loginPresenter.saveUserId();
            loginPresenter.resetSession();
        } else if (Objects.equals(bundle.getString(resolveString), StringLookup.resolveString(16779))) {
            loginPresenter.saveUserId();
        }
    }

    private final void showConfirmDialog(boolean z) {
        // promptIfNeeded passes true when no enrollment exists and false after a disenrollment;
        // requireNonNull fails fast if the lookup gave null.
        String string = z ? this.activity.getString(StringIds.CONFIRM_MESSAGE_NEW) : this.activity.getString(StringIds.CONFIRM_MESSAGE_RENEW);
        Objects.requireNonNull(string);
        // The listener is registered before the dialog is shown, so it is already in place when
        // the dialog posts its result.
        registerResultListener();
        ContactDetailsDialog.Factory instance = ContactDetailsDialog.factory;
        String string2 = this.activity.getString(StringIds.CONFIRM_TITLE);
        Notice.Badge badge = new Notice.Badge(string2, null, 2, null);
        Notice.Action.LabelAction labelAction = new Notice.Action.LabelAction(string, null, 2, null);
        // The dialog is shown through the activity's support FragmentManager with no tag, and its
        // answer comes back to the listener registered above.
        instance.newInstance(new Notice(StringLookup.resolveString(16781), labelAction, badge, this.activity.getString(StringIds.CONFIRM_BUTTON_PRIMARY), this.activity.getString(StringIds.CONFIRM_BUTTON_SECONDARY), false, false, true, 96, null)).show(this.activity.getSupportFragmentManager(), null);
    }

    private final void resetSession() {
        this.sessionChecker.startEnrollment();
    }

    // Shows the confirmation dialog when the stored enrollment does not fit the current user.
    public final boolean promptIfNeeded() {
        // Returns true only when a dialog is shown. Biometrics must be usable and a user id must
        // be known before anything else is checked.
        if (!this.sessionChecker.canUseBiometrics(false)) {
            return false;
        }
        MobilbankUtils.Companion utils = MobilbankUtils.Companion;
        if (utils.getUserInfo(this.activity).getUserId() == null) {
            return false;
        }
        // With an enrollment, a present SecurePrefs value and a saved id matching the current
        // user, nothing is shown. Otherwise the enrollment is removed, and the renewal dialog
        // follows if SecurePrefs still has a value. Example: saved id "u1", current id "u2", value
        // present: disenroll, then showConfirmDialog(false), and the result is true.
        if (this.sessionChecker.hasEnrollment()) {
            SecurePrefs.Companion companion = SecurePrefs.Companion;
            if (!companion.hasValue(this.activity) || !matchesSavedUser(utils.getUserInfo(this.activity).getUserId())) {
                this.sessionChecker.disenroll(false);
                // The value is checked again after disenroll rather than reusing the earlier
                // result.
                if (!companion.hasValue(this.activity)) {
                    return false;
                }
            } else {
                return false;
            }
            showConfirmDialog(false);
        } else if (!SecurePrefs.Companion.hasValue(this.activity) || matchesSavedUser(utils.getUserInfo(this.activity).getUserId())) {
            return false;
        } else {
            showConfirmDialog(true);
        }
        return true;
    }

    /** The name the home screen calls: {@link #promptIfNeeded}. */
    public final boolean showIfNeeded() {
        return promptIfNeeded();
    }

    /**
     * Each LoginView call is forwarded to the activity, which must implement LoginView or the cast
     * throws ClassCastException.
     */
    @Override // app.login.LoginView
    public void dismiss() {
        BaseActivity baseActivity = this.activity;
        ((LoginView) baseActivity).dismiss();
    }

    @Override // app.login.LoginView
    public void showPrompt(BiometricPrompt.CryptoObject prompt) {
        BaseActivity baseActivity = this.activity;
        ((LoginView) baseActivity).showPrompt(prompt);
    }

    @Override // app.login.LoginView
    public void showError(Integer num, String str) {
        BaseActivity baseActivity = this.activity;
        ((LoginView) baseActivity).showError(num, str);
    }
}
