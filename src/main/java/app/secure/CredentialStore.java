/*
 * Keeps two credentials in SharedPreferences: a random key generated on first use and stored as
 * base64 but returned as hex, and a token encrypted with an Android keystore key and stored as
 * base64. The static methods on the outer class forward to the single Companion. The token is
 * handled as hex: saveToken parses its characters into bytes before encrypting, and getToken
 * renders the decrypted bytes back as hex characters. hasToken has a side effect, because it first
 * runs clearOldCredentials, which can delete keystore keys and the stored token.
 */
package app.secure;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.CodecUtils;
import app.core.CryptoHelper;
import app.logging.AppLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public abstract class CredentialStore {
    /**
     * One Companion instance, reachable under two field names that refer to the same object.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final Companion companion = Companion;

    // The forms the Kotlin screens call, on the class.

    public static boolean hasToken(Context context) {
        return Companion.hasToken(context);
    }

    public static String getKey(Context context) {
        return Companion.getKey(context);
    }

    public static String getToken(Context context) {
        return Companion.getToken(context);
    }

    public static void saveToken(Context context, String token) {
        Companion.saveToken(context, token);
    }

    public static void clearToken(Context context) {
        Companion.clearToken(context);
    }

    /** The app instance's id sent with an SCA factor: the locally generated key. */
    public static String getDeviceId(Context context) {
        return Companion.getKey(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private SharedPreferences securePrefs(Context context) {
            // Mode 0 is MODE_PRIVATE, so the preferences file is readable only by this app.
            SharedPreferences prefs = context.getSharedPreferences(StringLookup.resolveString(3678), 0);
            Intrinsics.checkNotNullExpressionValue(prefs, StringLookup.resolveString(3679));
            return prefs;
        }

        private SharedPreferences tokenPrefs(Context context) {
            SharedPreferences prefs = context.getSharedPreferences(StringLookup.resolveString(3680), 0);
            Intrinsics.checkNotNullExpressionValue(prefs, StringLookup.resolveString(3681));
            return prefs;
        }

        public final void clearToken(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(3682));
            SharedPreferences prefs = tokenPrefs(context);
            // Only the stored ciphertext is removed; the keystore key that encrypted it is left in
            // place.
            prefs.edit().remove(StringLookup.resolveString(3683)).apply();
        }

        public final void clearOldCredentials(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(3684));
            // The || short-circuits: the second alias is deleted only when deleting the first
            // returns false, and the token entry is removed whenever either delete returns true.
            if (CryptoHelper.Companion.deleteKeystoreKey(StringLookup.resolveString(3685)) || CryptoHelper.Companion.deleteKeystoreKey(StringLookup.resolveString(3686))) {
                SharedPreferences prefs = tokenPrefs(context);
                prefs.edit().remove(StringLookup.resolveString(3687)).apply();
            }
        }

        public final String getKey(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(3688));
            SharedPreferences prefs = securePrefs(context);
            String keyName = StringLookup.resolveString(3689);
            String storedKey = prefs.getString(keyName, null);
            // On the first call no key exists, so a random key is generated and persisted. apply
            // writes asynchronously, but the in-memory preferences already hold the value, so
            // later calls in the same process read back the same key.
            if (storedKey == null) {
                storedKey = CodecUtils.codec.encodeBase64(CodecUtils.codec.newRandomKey());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(keyName, storedKey);
                editor.apply();
            }
            byte[] keyBytes = CodecUtils.codec.decodeBase64(storedKey);
            // A non-empty key is returned as hex, with each byte giving two characters, so a
            // 16-byte key yields 32 characters. If the stored value decodes to zero bytes, an
            // error is logged and null is returned.
            if (keyBytes.length != 0) {
                String hex = new String(CodecUtils.codec.toHexChars(keyBytes));
                AppLog.logDebug(CredentialStore.class.getSimpleName(), StringLookup.resolveString(3690));
                return hex;
            }
            AppLog.logError(CredentialStore.class.getSimpleName(), StringLookup.resolveString(3691));
            return null;
        }

        public final String getToken(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(3692));
            SharedPreferences prefs = tokenPrefs(context);
            String encoded = prefs.getString(StringLookup.resolveString(3693), null);
            // With no stored token, an error is logged and null is returned, before any keystore
            // access.
            if (encoded == null) {
                AppLog.logError(CredentialStore.class.getSimpleName(), StringLookup.resolveString(3695));
                return null;
            }
            byte[] cipherText = CodecUtils.codec.decodeBase64(encoded);
            // The stored base64 text is decoded and decrypted with the keystore alias, and the
            // resulting bytes are returned as hex characters.
            return new String(CodecUtils.codec.toHexChars(CryptoHelper.Companion.decryptWithKeystore(StringLookup.resolveString(3694), cipherText)));
        }

        public final boolean hasToken(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(3696));
            // Clearing old credentials first means this check can report false after wiping a
            // token that was present when it was called.
            clearOldCredentials(context);
            SharedPreferences prefs = tokenPrefs(context);
            return prefs.getString(StringLookup.resolveString(3697), null) != null;
        }

        public final void saveToken(Context context, String token) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(3698));
            Intrinsics.checkNotNullParameter(token, StringLookup.resolveString(3699));
            String alias = StringLookup.resolveString(3700);
            // The keystore key is created if missing, before encryption needs it under this alias.
            CryptoHelper.Companion.getOrCreateKeystoreKey(alias);
            SharedPreferences prefs = tokenPrefs(context);
            char[] tokenChars = token.toCharArray();
            Intrinsics.checkNotNullExpressionValue(tokenChars, StringLookup.resolveString(3701));
            // The token's characters are read as hex and turned into bytes, encrypted, then
            // base64-encoded for storage; a token that is not hex text depends on how hexToBytes
            // handles it.
            String cipher = CodecUtils.codec.encodeBase64(CryptoHelper.Companion.encryptWithKeystore(alias, CodecUtils.codec.hexToBytes(tokenChars)));
            prefs.edit().putString(StringLookup.resolveString(3702), cipher).apply();
        }

        /** The name the log-in code calls: {@link #saveToken}. */
        public final void storeScaToken(Context context, String token) {
            saveToken(context, token);
        }

        /** Clearing the user's data drops the stored SCA token. */
        public final void clear(Context context) {
            clearToken(context);
        }
    }
}
