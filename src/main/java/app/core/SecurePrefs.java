/*
 * Keeps one saved user in a private SharedPreferences file as two strings. One string is passed
 * through CodecUtils' Base64 encoding and stored under one key; the other is stored as given under
 * a second key. storeEncryptedValue writes both in a single edit, and getDecryptedValue reverses
 * the encoding. hasValue counts a user as saved only when both keys are present. The static
 * methods and the alias names all forward to one Companion instance, so every caller reads the
 * same file.
 */
package app.core;

import static belnora.StringLookup.resolveString;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

public abstract class SecurePrefs {
    public static final Companion companion = new Companion(null);
    // The other names the code reads the saved user's store under.
    public static final Companion Companion = companion;
    public static final Companion INSTANCE = companion;
    public static final Companion instance = companion;

    // The forms the Kotlin log-in screen calls, on the class.

    public static boolean hasValue(Context context) {
        // Class-level forms of the Companion methods. Each passes the call on unchanged, so the
        // Companion's null checks still apply.
        return companion.hasValue(context);
    }

    public static String getRawValue(Context context) {
        return companion.getRawValue(context);
    }

    public static String getDecryptedValue(Context context) {
        return companion.getDecryptedValue(context);
    }

    public static void storeEncryptedValue(Context context, String stringToEncrypt, String stringToStore) {
        companion.storeEncryptedValue(context, stringToEncrypt, stringToStore);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
        private final SharedPreferences getPrefs(Context context) {
            // Mode 0 is Context.MODE_PRIVATE. Every call asks for the file by the same fixed name,
            // so all the methods share it.
            SharedPreferences sharedPreferences = context.getSharedPreferences(resolveString(6514), 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, resolveString(6515));
            return sharedPreferences;
        }
        private final String getEncryptedValue(Context context) {
            return getPrefs(context).getString(resolveString(6528), null) ;
        }
        public String getRawValue(Context context) {
            Intrinsics.checkNotNullParameter(context, resolveString(6518));
            return getPrefs(context).getString(resolveString(6529), null) ;
        }
        public String getDecryptedValue(Context context) {
            Intrinsics.checkNotNullParameter(context, resolveString(6520));
            String encrypted = getEncryptedValue(context);
            // With no stored entry the result is null. Otherwise the decoded bytes are read as
            // UTF-8, which undoes storeEncryptedValue: "abc" goes in as its three UTF-8 bytes and
            // comes back as "abc".
            if (encrypted != null) {
                byte[] bytes = CodecUtils.codec.decodeBase64(encrypted);
                Charset charset = StandardCharsets.UTF_8;
                Intrinsics.checkNotNullExpressionValue(charset, resolveString(6521));
                String string = new String(bytes, charset);
                return string;
            }
            return null;
        }
        public boolean hasValue(Context context) {
            Intrinsics.checkNotNullParameter(context, resolveString(6522));
            String encryptedValue = getEncryptedValue(context);
            // Both entries must exist; a file holding only one of them, such as the encoded one,
            // reads as no saved user.
            return encryptedValue != null && getRawValue(context) != null;
        }
        public void storeEncryptedValue(Context context, String stringToEncrypt, String stringToStore) {
            Intrinsics.checkNotNullParameter(context, resolveString(6523));
            Intrinsics.checkNotNullParameter(stringToEncrypt, resolveString(6524));
            Intrinsics.checkNotNullParameter(stringToStore, resolveString(6525));
            SharedPreferences.Editor editPrefs = getPrefs(context).edit();
            CodecUtils.Codec codec = CodecUtils.codec;
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, resolveString(6526));
            byte[] bytes = stringToEncrypt.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, resolveString(6527));
            String encodedString = codec.encodeBase64(bytes);
            // Both puts share one editor, so apply writes them together; apply returns before the
            // write reaches disk.
            editPrefs.putString(resolveString(6528), encodedString);
            editPrefs.putString(resolveString(6529), stringToStore);
            editPrefs.apply();
        }
        public void clearPrefs(Context context) {
            Intrinsics.checkNotNullParameter(context, resolveString(6517));
            // Removes every key in the file, not only the two this class writes.
            getPrefs(context).edit().clear().apply();
        }

        // The names the screens and the biometric code call.

        public void clear(Context context) {
            clearPrefs(context);
        }

        public boolean hasStoredUser(Context context) {
            return hasValue(context);
        }

        /**
         * A saved user keeps the user's stored data (token, biometric enrolment) for the next
         * log-in; without one there is nothing to keep, and logging out wipes it.
         */
        public boolean isCleared(Context context) {
            return hasValue(context);
        }
    }
}
