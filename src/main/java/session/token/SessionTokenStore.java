/*
 * Reads a per-user token from a private SharedPreferences file obtained through the host object.
 * The user id comes from the host's active value or, when that is null, from a second value that
 * may carry the id inside a prefixed, four-segment string. getToken prefers a cached token entry
 * and otherwise derives one from a stored public key by hashing its encoding. getStoredValue tries
 * a fixed list of key suffixes combined with the user id and returns the first non-empty entry,
 * parsing prefixed entries as JSON. Every read locks on the preferences object.
 */
package session.token;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import c3.e_2;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import belnora.StringLookup;

public class SessionTokenStore {
    /**
     * Order matters: getStoredValue returns the entry for the first suffix in this array that has
     * a non-empty value.
     */
    private static final String[] keys = {
        StringLookup.resolveString(13614),
        StringLookup.resolveString(13615),
        StringLookup.resolveString(13612),
        StringLookup.resolveString(13613)
    };

    private final SharedPreferences prefs;
    
    private final String userId;

    public SessionTokenStore(e_2 host) {
        prefs = host.j().
                getSharedPreferences(StringLookup.resolveString(13616), 0);
        // resolveUserId can return null, and string concatenation in buildKey then puts the text
        // null into every key.
        userId = resolveUserId(host);
    }
    
    private String buildKey(String userId, String key) {
        return StringLookup.resolveString(13617) + userId + StringLookup.resolveString(13618) + key;
    }

    private static String resolveUserId(e_2 host) {
        String activeSrn = host.m().d();
        if (activeSrn != null) {
            return activeSrn;
        }
        String encryptedSrn = host.m().c();
        // Prefixed values carry the id in the second of four segments
        if (encryptedSrn.startsWith(StringLookup.resolveString(13619))
                || encryptedSrn.startsWith(StringLookup.resolveString(13620))) {
            // Three or five segments, or an empty second segment, return null instead of a partial
            // id.
            String[] parts = encryptedSrn.split(StringLookup.resolveString(13621));
            if (parts.length != 4 || parts[1].isEmpty()) return null;
            return parts[1];
        } else {
            return encryptedSrn;
        }
    }

    private static String fingerprintKey(PublicKey key) {
        byte[] pubKey = key.getEncoded();
        try {
            MessageDigest sha256 = MessageDigest.getInstance(StringLookup.resolveString(13622));
            byte[] digest = sha256.digest(pubKey);
            // Keep the low nibble of the first byte and set the high nibble to 0x7
            digest[0] = (byte) ((digest[0] & 0x0F) + 0x70);
            // Only the first 8 digest bytes are encoded, URL-safe with no padding or line breaks,
            // which yields 11 characters.
            return Base64.encodeToString(digest, 0, 8, Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            Log.w(StringLookup.resolveString(13623), StringLookup.resolveString(13624));
            return null;
        }
    }
    
    private String parseAccessToken(String token) {
        try {
            JSONObject json = new JSONObject(token);
            // A missing field makes getString throw JSONException, so the method returns null just
            // as for invalid JSON.
            return json.getString(StringLookup.resolveString(13625));
        } catch (JSONException e) {
            return null;
        }
    }

    private PublicKey decodePublicKey(String asn1Base64) {
        try {
            // Malformed Base64 throws IllegalArgumentException, which the catch below turns into a
            // logged warning and a null key.
            byte[] asn1Encoded = Base64.decode(asn1Base64, Base64.URL_SAFE);
            KeyFactory kf = KeyFactory.getInstance(StringLookup.resolveString(13626));
            return kf.generatePublic(new X509EncodedKeySpec(asn1Encoded));
        } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException e) {
            String message = StringLookup.resolveString(13627) + e;
            Log.w(StringLookup.resolveString(13628), message);
            return null;
        }
    }
    
    private String readCachedToken() {
        // Java locks are reentrant, so this nested lock is fine when getToken already holds it.
        synchronized (prefs) {
            return prefs.getString(StringLookup.resolveString(13629), null);
        }
    }

    private String deriveTokenFromKey() {
        final PublicKey pubKey;
        synchronized (prefs) {
            String publicKeyBase64 = prefs.getString(StringLookup.resolveString(13630), null);
            // The key is decoded only when the string exists, and a failed decode leaves pubKey
            // null and falls through to return null.
            if (publicKeyBase64 != null && (pubKey = this.decodePublicKey(publicKeyBase64)) != null) 
                return fingerprintKey(pubKey);
        }
        return null;
    }
    
    public String getToken() {
        synchronized (prefs) {
            String token = readCachedToken();
            // Holding the lock across both reads keeps the cached check and the fallback
            // consistent with each other.
            return token != null ? token : deriveTokenFromKey();
        }
    }

    public String getStoredValue() {
        synchronized (prefs) {
            for (String key : keys) {
                String userKey = buildKey(userId, key);
                String entry = prefs.getString(userKey, null);
                if (entry != null && !entry.isEmpty()) {
                    // If parsing fails the entry becomes null and null is returned at once; later
                    // suffixes are not tried.
                    if (entry.startsWith(StringLookup.resolveString(13631))) entry = parseAccessToken(entry);
                    return entry;
                }
            }
            return null;
        }
    }
}
