/*
 * Keeps a random PIN encrypted under an Android keystore key that needs biometric authentication,
 * and runs both enrolling that PIN and reading it back through BiometricPrompt. startEnrollment
 * builds an encrypting cipher, creating the key when needed, and shows the prompt. The
 * authenticated CryptoObject comes back through LoginView.showPrompt, and buildEnrollment then
 * encrypts a fresh random seed, stores the cipher text and IV in SharedPreferences, and returns
 * the data for the enrollment request. startAuthentication builds a decrypting cipher from the
 * stored IV, and decryptStoredData turns that authenticated cipher's output back into the PIN. The
 * host activity and its SharedPreferences are the shared state, and disenroll notifies the server
 * when enrolled and then clears the stored values.
 */
package app.login;

import app.notice.BaseActivity;
import app.notice.ContactDetailsDialog;
import app.notice.Notice;
import app.res.res;
import app.logging.AppLog;
import app.enrollment.EnrollmentParams;
import app.core.CodecUtils;
import app.core.DeviceIdProvider;
import app.core.SecurePrefs;
import biometric.DisenrollmentTask;
import net.quanerel.DeepLinkDefaults;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.biometric.model.DisenrollmentRequest;
import dk.weldabex.android.mb1.feature.biometric.model.DisenrollmentResponse;
import dk.weldabex.android.mb1.feature.biometric.model.EnrollmentExtras;
import dk.weldabex.android.mb1.feature.biometric.model.EnrollmentRequest;
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import androidx.biometric.BiometricPrompt;

import belnora.StringLookup;

/**
 * Helper class managing biometric enrollment and authentication of a stored PIN code.
 */
public final class BiometricEnrollment {
    /**
     * Both static fields hold the same single Companion instance, so callers may use either name.
     */
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    /** The name the log-in screen calls: {@link Companion#clearPreferences}. */
    public static void clear(Context context) {
        Companion.clearPreferences(context);
    }

    /**
     * The activity is used for preferences, identity, dialogs and prompts; the prompt callbacks
     * and failure paths cast it to LoginView, so any other activity type would fail with a
     * ClassCastException there.
     */
    private final BaseActivity host;

    public BiometricEnrollment(BaseActivity aHost) {
        host = aHost;
    }

    //region Enrollment Storage

    /**
     * Retrieves the cipher text representing the encrypted PIN code from SharedPreferences
     *
     * @return cipher text as byte array
     */
    private byte[] loadCipherText() {
        String TAG = StringLookup.resolveString(17393);

        byte[] retVal = null;
        // A null preferences object, a missing entry or an undecodable value all end in a null
        // return, which callers treat as "no cipher text".
        SharedPreferences preferences = host.getSharedPreferences(StringLookup.resolveString(17394), Context.MODE_PRIVATE);
        if (preferences != null) {
            String sPan = preferences.getString(StringLookup.resolveString(17395), null);
            if (sPan != null) {

                try {
                    AppLog.logDebug(TAG, StringLookup.resolveString(17396) + sPan);
                    // Malformed Base64 makes decode throw IllegalArgumentException; it is caught
                    // and logged, and retVal stays null.
                    retVal = Base64.decode(sPan, Base64.DEFAULT);
                } catch (Exception err) {
                    AppLog.logError(TAG, err.getMessage());
                }
            }
        }

        return retVal;
    }

    /**
     * Generates a random PIN code from 16 random bytes
     *
     * @return the random characters
     */
    private char[] generateRandomChars() {
        // SecureRandom fills 16 bytes, which the codec turns into the PIN characters;
        // buildEnrollment later converts them back to bytes with the same codec before encrypting.
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);

        return CodecUtils.codec.toChars(bytes);
    }

    /**
     * Retrieves the initialization vector from SharedPreferences
     *
     * @return init vector as byte array
     */
    private byte[] loadIv() {
        String TAG = StringLookup.resolveString(17397);

        byte[] retVal = null;
        // Same null-on-anything-missing contract as loadCipherText; createDecryptCipher gives up
        // when this returns null.
        SharedPreferences preferences = host.getSharedPreferences(StringLookup.resolveString(17398), Context.MODE_PRIVATE);
        if (preferences != null) {
            String sIv = preferences.getString(StringLookup.resolveString(17399), null);
            if (sIv != null) {

                try {
                    AppLog.logDebug(TAG, StringLookup.resolveString(17400) + sIv);
                    // The decoded bytes must be exactly the IV produced when the PIN was
                    // encrypted, or decryption yields garbage or a padding error.
                    retVal = Base64.decode(sIv, Base64.DEFAULT);
                } catch (Exception err) {
                    AppLog.logError(TAG, err.getMessage());
                }
            }
        }

        return retVal;
    }

    //endregion


    //region Encryption key management

    /**
     * Returns the current time in whole seconds
     *
     * @return seconds since the epoch
     */
    private long currentTimeSeconds() {
        // getTimeInMillis is epoch milliseconds and does not depend on the time zone; integer
        // division truncates, so 1,234,999 ms becomes 1,234 s.
        return Calendar.getInstance(TimeZone.getTimeZone(StringLookup.resolveString(17401))).getTimeInMillis() / 1000;
    }

    /**
     * Creates and initiates a Cipher to be used for encrypting PIN code.
     * All failures during initialization are logged and result in null.
     *
     * @return the cipher just created
     */
    private Cipher createEncryptCipher() {
        String createCipherFailed = StringLookup.resolveString(17402);
        String sKeyName = StringLookup.resolveString(17403);

        // Initialize the shared secret key
        String ANDROID_KEY_STORE = StringLookup.resolveString(17404);
        String createKeyFailed = StringLookup.resolveString(17405);
        String initCipherFailed = StringLookup.resolveString(17406);
        String createKeyMessage = StringLookup.resolveString(17407);
        String TAG = StringLookup.resolveString(17408);
        // When not enrolled, a new key is always generated even if one exists; when enrolled, the
        // existing key is kept only if it can still initialise a cipher. hasUsableKey is called
        // with id 17414, the same transformation used for the cipher below, so the check matches
        // real use.
        if (!hasEnrollment() || !hasUsableKey(ANDROID_KEY_STORE, sKeyName, StringLookup.resolveString(17414))) {
            // Create new key.
            AppLog.logDebug(TAG, createKeyMessage);

            try {
                KeyGenerator keyGenerator;
                keyGenerator = KeyGenerator.getInstance(StringLookup.resolveString(17409), ANDROID_KEY_STORE);
                // Generating a key under the same alias replaces any earlier key.
                // Anything encrypted under the old key can no longer be decrypted, so a new
                // enrollment must always be paired with freshly stored cipher text and IV.
                keyGenerator.init(
                        new KeyGenParameterSpec.Builder(
                                sKeyName,
                                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                .setBlockModes(StringLookup.resolveString(17410))
                                .setUserAuthenticationRequired(true)
                                .setEncryptionPaddings(StringLookup.resolveString(17411))
                                .setInvalidatedByBiometricEnrollment(true)
                                .build());
                // generateKey places the key in the Android keystore under the alias; because
                // authentication is required, the key can only be used through an authenticated
                // CryptoObject.
                keyGenerator.generateKey();
            } catch (NoSuchAlgorithmException err) {
                AppLog.logDebug(TAG, createKeyFailed + err);
                return null;
            } catch (NoSuchProviderException err) {
                AppLog.logDebug(TAG, createKeyFailed + err);
                return null;
            } catch (InvalidAlgorithmParameterException err) {
                AppLog.logDebug(TAG, createKeyFailed + err);
                return null;
            }
        }

        // Initialize the cipher
        Cipher cipher = null;
        {
            try {
                // Any lookup failure here returns null, and startEnrollment then shows the failure
                // notice.
                cipher = Cipher.getInstance(StringLookup.resolveString(17414));
            } catch (NoSuchAlgorithmException err) {
                AppLog.logDebug(TAG, createCipherFailed + err);
                return null;
            } catch (NoSuchPaddingException err) {
                AppLog.logDebug(TAG, createCipherFailed + err);
                return null;
            }
        }

        // Initialize the new key for the cipher
        {
            try {
                KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
                // The Android keystore needs no input stream, so load(null) just opens it.
                keyStore.load(null);
                Key key = keyStore.getKey(sKeyName, null);
                // No IV is passed, so in encrypt mode the provider supplies any IV the block mode
                // needs; buildEnrollment reads it back with getIV. A missing key makes getKey
                // return null, and init then throws InvalidKeyException, which is caught below.
                cipher.init(Cipher.ENCRYPT_MODE, (SecretKey)key);
                AppLog.logDebug(TAG, StringLookup.resolveString(17416));
            } catch (KeyStoreException err) {
                AppLog.logDebug(TAG, initCipherFailed + err);
                return null;
            } catch (CertificateException err) {
                AppLog.logDebug(TAG, initCipherFailed + err);
                return null;
            } catch (UnrecoverableKeyException err) {
                AppLog.logDebug(TAG, initCipherFailed + err);
                return null;
            } catch (IOException err) {
                AppLog.logDebug(TAG, initCipherFailed + err);
                return null;
            } catch (NoSuchAlgorithmException err) {
                AppLog.logDebug(TAG, initCipherFailed + err);
                return null;
            } catch (java.security.InvalidKeyException err) {
                AppLog.logDebug(TAG, initCipherFailed + err);
                return null;
            }
        }

        return cipher;
    }

    /**
     * Returns true only if a SecretKey exists under the alias and a cipher of the given
     * transformation accepts it for encryption. Any exception, including the invalidation that
     * setInvalidatedByBiometricEnrollment causes after new biometrics are added, yields false, so
     * a new key is generated.
     */
    private boolean hasUsableKey(String keyStoreName, String alias, String transformation) {
        try {
            KeyStore keyStore = KeyStore.getInstance(keyStoreName);
            keyStore.load(null);
            Key key = keyStore.getKey(alias, null);
            if (!(key instanceof SecretKey)) {
                return false;
            }
            Cipher.getInstance(transformation).init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (Exception err) {
            return false;
        }
    }

    /**
     * Creates and initiates the Cipher for decrypting PIN code using biometric validation
     *
     * @return the cipher just created
     */
    private Cipher createDecryptCipher() {
        String createCipherFailed = StringLookup.resolveString(17417);
        String initCipherFailed = StringLookup.resolveString(17418);
        String TAG = StringLookup.resolveString(17419);

        // Initialize the cipher
        Cipher cipher = null;
        {
            try {
                // Every failure below sets cipher to null instead of returning early, so the
                // single return at the end delivers null.
                cipher = Cipher.getInstance(StringLookup.resolveString(17420));
            } catch (NoSuchAlgorithmException err) {
                AppLog.logDebug(TAG, createCipherFailed + err);
                return null;
            } catch (NoSuchPaddingException err) {
                AppLog.logDebug(TAG, createCipherFailed + err);
                return null;
            }
        }

        // Initialize the key used for decryption
        {
            try {
                KeyStore keyStore = KeyStore.getInstance(StringLookup.resolveString(17421));
                keyStore.load(null);

                // A missing alias or a non-secret key falls through to the error branch, and the
                // method returns null.
                Key key = keyStore.getKey(StringLookup.resolveString(17422), null);
                if (key instanceof SecretKey) {
                    SecretKey secretKey = (SecretKey) key;
                    // Without a stored IV, decryption cannot be set up; this happens when nothing
                    // was saved or the values were cleared.
                    byte[] iv = loadIv();
                    if (iv != null) {
                        // The cipher is only initialised here; doFinal becomes usable after the
                        // biometric prompt authenticates this CryptoObject.
                        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
                        AppLog.logDebug(TAG, StringLookup.resolveString(17423));
                    } else {
                        cipher = null;
                    }
                } else {
                    AppLog.logError(TAG, StringLookup.resolveString(17424));
                    cipher = null;
                }
            } catch (KeyStoreException err) {
                AppLog.logDebug(TAG, initCipherFailed + err);
                cipher = null;
            } catch (CertificateException err) {
                AppLog.logDebug(TAG, initCipherFailed + err);
                cipher = null;
            } catch (UnrecoverableKeyException err) {
                AppLog.logDebug(TAG, initCipherFailed + err);
                cipher = null;
            } catch (IOException err) {
                AppLog.logDebug(TAG, initCipherFailed + err);
                cipher = null;
            } catch (NoSuchAlgorithmException err) {
                AppLog.logDebug(TAG, initCipherFailed + err);
                cipher = null;
            } catch (java.security.InvalidKeyException err) {
                AppLog.logDebug(TAG, initCipherFailed + err);
                // An invalidated key, for example after new biometrics were enrolled on the
                // device, ends here, and startAuthentication then disenrolls.
                cipher = null;
            } catch (InvalidAlgorithmParameterException err) {
                AppLog.logDebug(TAG, initCipherFailed + err);
                cipher = null;
            }
        }

        return cipher;
    }

    //endregion


    //region Enrollment checking

    /**
     * Reads the enrollment flag from SharedPreferences
     *
     * @return boolean value; true if PIN is enrolled, otherwise false
     */
    private boolean isEnrolled() {
        String TAG = StringLookup.resolveString(17425);

        // Defaults to false when the entry is absent or reading throws, so errors read as "not
        // enrolled".
        boolean retVal = false;
        try {
            SharedPreferences preferences = host.getSharedPreferences(StringLookup.resolveString(17426), Context.MODE_PRIVATE);
            if (preferences != null) {
                retVal = preferences.getBoolean(StringLookup.resolveString(17427), false);
            }
        } catch (Exception err) {
            AppLog.logError(TAG, err.getMessage());
        }

        AppLog.logDebug(TAG, StringLookup.resolveString(17428) + retVal);

        return retVal;
    }

    /**
     * Stores the cipher text and initialization vector for PIN code in SharedPreferences for future uses.
     *
     * @param cipherText the encrypted PIN code
     * @param iv the initialization vector
     */
    private void saveEnrollment(byte[] cipherText, byte[] iv) {
        String TAG = StringLookup.resolveString(17429);

        try {
            // Everything is written through one editor and applied once, so cipher text, IV and
            // the other values land together; an exception before apply, for example from
            // getIdentity, leaves the earlier stored values unchanged.
            SharedPreferences.Editor editor = host.getSharedPreferences(StringLookup.resolveString(17430), Context.MODE_PRIVATE).edit();

            String sPan = Base64.encodeToString(cipherText, Base64.DEFAULT);
            String sIv = Base64.encodeToString(iv, Base64.DEFAULT);
            AppLog.logDebug(TAG, StringLookup.resolveString(17431) + sPan);
            AppLog.logDebug(TAG, StringLookup.resolveString(17432) + sIv);

            // The user id is stored as Base64 of its UTF-8 bytes alongside the cipher data.
            editor.putString(StringLookup.resolveString(17433), Base64.encodeToString(
                    MobilbankUtils.Companion.getIdentity(host).getUserId().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
            editor.putString(StringLookup.resolveString(17437), sPan);
            editor.putString(StringLookup.resolveString(17438), sIv);
            // Writes a false boolean under its key as part of the same save.
            editor.putBoolean(StringLookup.resolveString(17439), false);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        } catch (Exception err) {
            AppLog.logError(TAG, err.getMessage());
        }
    }

    /**
     * De-enrolls a users PIN: sends a disenrollment request if enrolled, then deletes the values from SharedPreferences
     *
     * @param showMessage whether to show the message of the disenrollment response
     */
    public final void disenroll(boolean showMessage) {
        // The server is told only when the enrolled flag is set; the local values are cleared in
        // either case.
        if (isEnrolled()) {
            DisenrollmentRequest request = new DisenrollmentRequest(MobilbankUtils.Companion.getIdentity(host).getDeviceId(),
                    DeviceIdProvider.getOrCreateDeviceId(host), currentTimeSeconds());
            // The request runs asynchronously; DisenrollCallback reports the outcome and decides
            // whether to show the server's message.
            new DisenrollmentTask(host, request)
                    .execute(new DisenrollCallback(showMessage, this));
        }

        // Delete local enrollment values
        Companion.clearPreferences(host);
    }

    /**
     * Generates all objects necessary for storing a new PIN code and initializes enrollment.
     *
     * @param cryptoObject the Cipher needed to encrypt PIN
     * @return the enrollment parameters to be used in enrollment request
     */
    public final EnrollmentParams buildEnrollment(BiometricPrompt.CryptoObject cryptoObject) {
        String TAG = StringLookup.resolveString(17442);

        // getCipher is null when the CryptoObject wraps something other than a cipher; then
        // nothing is encrypted or stored.
        Cipher cipher = cryptoObject.getCipher();
        if (cipher == null) {
            return null;
        }

        // The IV is taken from the encrypt cipher that createEncryptCipher initialised; it must be
        // stored so createDecryptCipher can rebuild the same cipher.
        byte[] ivArray = cipher.getIV();
        // One timestamp is shared by the request and the extras so both carry the same value.
        long time = currentTimeSeconds();

        // Generate the PIN
        char[] seed;
        byte[] cipherText;
        try {
            seed = generateRandomChars();
            // doFinal succeeds only because the prompt has authenticated this cipher; the key
            // refuses use otherwise.
            cipherText = cipher.doFinal(CodecUtils.codec.toBytes(seed));
        } catch (IllegalBlockSizeException err) {
            AppLog.logDebug(TAG, err.getMessage());
            return null;
        } catch (BadPaddingException err) {
            AppLog.logDebug(TAG, err.getMessage());
            return null;
        }

        // Remove any potential existing enrollment
        if (hasEnrollment()) {
            disenroll(false);
        }

        // Store the cryptographic params
        Objects.requireNonNull(ivArray);
        // Only the cipher text and IV are kept locally; the plain seed leaves this method only
        // inside the returned extras.
        saveEnrollment(cipherText, ivArray);

        // Prepare the enrollment request
        String callbackUri = SigningActivity.intents.getCallbackUri(host);
        String defaultValue = DeepLinkDefaults.instance.getValue();
        // The request carries the identity's device id, the generated device id, the timestamp and
        // the callback URI plus the deep-link default.
        EnrollmentRequest request = new EnrollmentRequest(
                MobilbankUtils.Companion.getIdentity(host).getDeviceId(),
                DeviceIdProvider.getOrCreateDeviceId(host),
                time,
                callbackUri,
                defaultValue
        );

        // The plain seed chars travel to the caller here so the PIN can be registered, while
        // storage holds only the encrypted form.
        EnrollmentExtras extras = new EnrollmentExtras(
                DeviceIdProvider.getOrCreateDeviceId(host),
                time,
                seed
        );

        return new EnrollmentParams(request, extras);
    }

    /** The name the home screen calls with the enrolment prompt's result: {@link #buildEnrollment}. */
    public final EnrollmentParams decrypt(BiometricPrompt.CryptoObject cryptoObject) {
        // Despite its name, this encrypts and enrolls a new PIN; it does not decrypt.
        return buildEnrollment(cryptoObject);
    }

    /**
     * Decrypts the stored PIN code
     *
     * @param cryptoObject the Cipher needed to decrypt PIN
     * @return plain text of stored PIN code, or null if it could not be decrypted
     */
    public final String decryptStoredData(BiometricPrompt.CryptoObject cryptoObject) {
        String TAG = StringLookup.resolveString(17447);
        String TAG_FAILED = StringLookup.resolveString(17448);

        byte[] plainText;
        try {
            Cipher cipher = cryptoObject.getCipher();
            byte[] cipherText = loadCipherText();
            // A missing cipher text or cipher returns null without disenrolling; only a failing
            // doFinal triggers disenroll below.
            if (cipherText != null && cipher != null) {
                plainText = cipher.doFinal(cipherText);
            } else {
                plainText = null;
            }
        } catch (IllegalBlockSizeException err) {
            // A block-size or padding failure means the stored data no longer matches the key, so
            // the enrollment is discarded and null is returned.
            AppLog.logDebug(TAG_FAILED, TAG + err);
            disenroll(false);
            plainText = null;
        } catch (BadPaddingException err) {
            AppLog.logDebug(TAG_FAILED, TAG + err);
            disenroll(false);
            plainText = null;
        }
        // The decrypted bytes are read as UTF-8 to rebuild the PIN string.
        return plainText != null ? new String(plainText, kotlin.text.Charsets.UTF_8) : null;
    }

    /**
     * Checks device settings on whether biometric is supported
     *
     * @param aContext context used to read the resources
     * @return whether the feature is enabled in this Android build
     */
    public final boolean isFeatureEnabled(Context aContext) {
        // The result comes from a boolean resource, so it is fixed per build and resource
        // configuration, not by runtime settings.
        return aContext.getResources().getBoolean(app.res.BoolResIds.biometric_enabled);
    }

    /**
     * Check for existing PIN enrollment
     *
     * @return true on enrollment
     */
    public final boolean hasEnrollment() {
        // Reads only the local flag; it does not check whether the keystore key is still valid.
        return isEnrolled();
    }

    /**
     * Verification whether biometric authentication is available either for enrollment or subsequent use
     *
     * @param user whether a stored user is also required
     * @return can be used
     */
    public final boolean canUseBiometrics(boolean user) {
        boolean retVal;

        // The checks run cheapest first: the build flag, then the stored user when requested, then
        // the device's biometric state.
        if (!isFeatureEnabled(host)) {
            retVal = false;
        } else if (user && !SecurePrefs.instance.hasStoredUser(host)) {
            retVal = false;
        } else {
            androidx.biometric.BiometricManager manager = androidx.biometric.BiometricManager.from(host);
            // Strong biometrics are required for the keystore-backed crypto object; 0 is the success result
            int canAuthenticate = manager.canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG);
            // Any other result, such as no hardware or no enrolled biometrics, makes biometrics
            // unavailable.
            retVal = canAuthenticate == 0;
        }

        return retVal;
    }

    /**
     * Turns on biometrics for this user.
     */
    public final void setBiometricEnabled() {
        String TAG = StringLookup.resolveString(17451);

        try {
            SharedPreferences.Editor editor = host.getSharedPreferences(StringLookup.resolveString(17452), Context.MODE_PRIVATE).edit();
            AppLog.logDebug(TAG, StringLookup.resolveString(17453));
            // Writes a true boolean and applies it in the background; failures are only logged.
            editor.putBoolean(StringLookup.resolveString(17454), true);
            editor.apply();
        } catch (Exception err) {
            AppLog.logError(TAG, err.getMessage());
        }
    }

    /**
     * Initiates enrollment of a PIN code by showing a biometric prompt with an encrypting cipher.
     * The result is delivered to the login view.
     */
    public final void startEnrollment() {
        // When biometrics are unavailable, the method returns without any prompt or message.
        if (canUseBiometrics(true)) {

            // Initialize the cipher
            Cipher cipher = createEncryptCipher();
            // A null cipher means key or cipher setup failed; the user gets a notice and the login
            // view is dismissed instead of a prompt.
            if (cipher != null) {
                BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(cipher);

                // Initiate biometric enrollment
                Executor executor = androidx.core.content.ContextCompat.getMainExecutor(host);
                BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int responseCode, CharSequence responseString) {
                        super.onAuthenticationError(responseCode, responseString);
                        // Errors such as cancel or lockout carry a code and text that are passed
                        // to the login view.
                        BaseActivity baseActivity = BiometricEnrollment.this.host;
                        ((LoginView) baseActivity).showError(responseCode, responseString.toString());
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // Called for a biometric that is not recognised while the prompt stays
                        // open; the view gets nulls, meaning no code or message.
                        super.onAuthenticationFailed();
                        BaseActivity baseActivity = BiometricEnrollment.this.host;
                        ((LoginView) baseActivity).showError(null, null);
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        BaseActivity baseActivity = BiometricEnrollment.this.host;
                        ((LoginView) baseActivity).showPrompt(result.getCryptoObject());
                    }
                };
                // The main-thread executor makes these callbacks run on the UI thread, where the
                // view calls are made.
                BiometricPrompt biometricPrompt = new BiometricPrompt(host, executor, callback);

                // Present user dialog
                BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(host.getString(app.res.StringIds.biometric_enroll_title))
                        .setNegativeButtonText(host.getString(app.res.StringIds.biometric_cancel))
                        .build();
                // Passing the CryptoObject ties the prompt to the keystore key, so success unlocks
                // this cipher.
                biometricPrompt.authenticate(promptInfo, cryptoObject);
            } else {
                ContactDetailsDialog.factory.newInstance(
                        new Notice(
                                StringLookup.resolveString(17458),
                                new Notice.Action.LabelAction(
                                        host.getString(app.res.StringIds.biometric_enroll_failed),
                                    null,
                                    2,
                                    null),
                                null, null, null, false, false, false, 252, null))
                        .show(host.getSupportFragmentManager(), null);

                ((LoginView) host).dismiss();
            }
        }

    }

    /**
     * Authenticates a user using biometrics to decrypt a currently enrolled PIN.
     * The result is delivered to the login view.
     *
     * @return false if the enrolled data could not be loaded, otherwise true
     */
    public final boolean startAuthentication() {
        boolean retVal;

        // Returns true with no prompt when biometrics are unavailable or nothing is enrolled;
        // false is reserved for enrolled data that cannot be loaded.
        if (!canUseBiometrics(true) || !hasEnrollment()) {
            retVal = true;
        } else {
            // Null when the key, IV or cipher setup fails, for example after the key was
            // invalidated.
            Cipher cipher = createDecryptCipher();
            if (cipher != null) {
                BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(cipher);
                // Prepare user dialog
                BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int responseCode, CharSequence responseString) {
                        super.onAuthenticationError(responseCode, responseString);
                        BaseActivity baseActivity = BiometricEnrollment.this.host;
                        ((LoginView) baseActivity).showError(responseCode, responseString.toString());
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        BaseActivity baseActivity = BiometricEnrollment.this.host;
                        ((LoginView) baseActivity).showError(null, null);
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        BaseActivity baseActivity = BiometricEnrollment.this.host;
                        ((LoginView) baseActivity).showPrompt(result.getCryptoObject());
                    }
                };
                BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(host.getString(app.res.StringIds.biometric_login_title))
                        .setNegativeButtonText(host.getString(app.res.StringIds.biometric_cancel))
                        .build();

                // Initiate biometric authentication
                BiometricPrompt activityPrompt = new BiometricPrompt(host, androidx.core.content.ContextCompat.getMainExecutor(host), callback);
                // The prompt result arrives later through the callback; true here means only that
                // the prompt was started.
                activityPrompt.authenticate(promptInfo, cryptoObject);

                retVal = true;
            } else {
                // Failed to load data
                retVal = false;
                // Disenrolling clears the local values, so the next call sees no enrollment and
                // skips biometrics until a new enrollment.
                disenroll(false);

                ContactDetailsDialog.factory.newInstance(
                        new Notice(
                                StringLookup.resolveString(17462),
                                new Notice.Action.LabelAction(
                                        host.getString(app.res.StringIds.biometric_login_failed),
                                    null,
                                    2,
                                    null),
                                null, null, null, false, false, false, 252, null))
                        .show(host.getSupportFragmentManager(), null);
                ((LoginView) host).dismiss();
            }
        }

        return retVal;
    }
    //endregion


    //region Utilities

    private static final class DisenrollCallback extends io.reactivex.rxjava3.observers.DisposableSingleObserver {

        /**
         * When false, a message in the server response is not shown.
         */
        private final boolean showMessage;
        /**
         * Used only to reach the host activity for showing the dialog.
         */
        private final BiometricEnrollment enrollment;

        DisenrollCallback(boolean showMessage, BiometricEnrollment enrollment) {
            this.showMessage = showMessage;
            this.enrollment = enrollment;
        }

        @Override
        public void onSuccess(Object response) {
            // The task's single result is cast to DisenrollmentResponse; any other type would
            // throw ClassCastException.
            handleResponse((DisenrollmentResponse) response);
        }

        protected void handleResponse(DisenrollmentResponse response) {
            // A dialog appears only when the server returned a message and the caller asked for
            // it.
            if (response.getMessage() != null && showMessage) {
                ContactDetailsDialog.factory.newInstance(
                        new Notice(
                                StringLookup.resolveString(8073),
                                new Notice.Action.LabelAction(
                                        response.getMessage(),
                                        null,
                                        2,
                                        null),
                                null, null, null, false, false, false, 220, null))
                        .show(BiometricEnrollment.getHost(enrollment).getSupportFragmentManager(), null);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // Errors are ignored
        }
    }

    /**
     * Static accessor that lets the nested callback reach the private host field.
     */
    public static final BaseActivity getHost(BiometricEnrollment $this) {
        return $this.host;
    }

    public static final class Companion {
        /**
         * The private constructor limits the class to the instance held in the outer static
         * fields.
         */
        private Companion() {
        }

        /**
         * Clears the stored enrollment values
         *
         * @param context context used to open the preferences; nothing is done if null
         */
        public final void clearPreferences(final Context context) {
            String TAG = StringLookup.resolveString(8249);

            // A null context makes this a no-op, and exceptions are only logged.
            if (context != null) {
                try {
                    SharedPreferences.Editor editor =
                            context.getSharedPreferences(StringLookup.resolveString(8250),
                                    Context.MODE_PRIVATE)
                                    .edit();

                    AppLog.logDebug(TAG, StringLookup.resolveString(8251));

                    editor.remove(StringLookup.resolveString(8252));
                    editor.remove(StringLookup.resolveString(8253));
                    editor.remove(StringLookup.resolveString(8254));

                    // Removals take effect in memory immediately; the disk write happens in the
                    // background.
                    editor.apply();
                } catch (Exception err) {
                    AppLog.logError(TAG, err.getMessage());
                }
            }
        }

        /** The name the screens call: {@link #clearPreferences}. */
        public final void clear(Context context) {
            // Same effect as clearPreferences, kept as a second entry point.
            clearPreferences(context);
        }
    }

    //endregion
}
