/*
 * Encrypts and decrypts byte arrays in three ways: with a symmetric key kept in a platform key
 * store under an alias, with a raw key the caller supplies, and with an RSA public key under OAEP
 * padding. The keystore calls get their key from getOrCreateKeystoreKey, which reuses the alias's
 * key or generates one. Their output is packed as IV, ciphertext and a 16-byte tag, so
 * decryptWithKeystore can split it back. The raw-key calls put a fresh 16-byte IV in front of the
 * cipher output. The keystore methods rethrow checked exceptions unchecked.
 */
package app.core;

import static belnora.StringLookup.resolveString;

import android.security.keystore.KeyGenParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import app.logging.AppLog;
import kotlin.jvm.internal.Intrinsics;

public abstract class CryptoHelper {
    /**
     * Both fields hold the same Companion instance, so either name reaches the same methods.
     */
    public static final Companion companion = new Companion(null);
    public static final Companion Companion = companion;

    /**
     * Static shortcut to the fixed alias that Companion.getKeyAlias returns.
     */
    public static final String keyAlias() {
        return companion.getKeyAlias();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
        public String getKeyAlias() {
            return resolveString(20752);
        }
        public byte[] encryptWithKeystore(String keyAlias, byte[] plainBytes) {
            try {
                Intrinsics.checkNotNullParameter(keyAlias, resolveString(20734));
                Intrinsics.checkNotNullParameter(plainBytes, resolveString(20735));
                Cipher cipher = Cipher.getInstance(resolveString(20736));
                Intrinsics.checkNotNullExpressionValue(cipher, resolveString(20737));
                // Mode 1 is Cipher.ENCRYPT_MODE. No IV is passed, so the provider chooses one, and
                // getIV below reads it back for the output.
                cipher.init(1, getOrCreateKeystoreKey(keyAlias));
                byte[] iv = cipher.getIV();
                byte[] ciphertextWithTag = cipher.doFinal(plainBytes);
                Intrinsics.checkNotNullExpressionValue(ciphertextWithTag, resolveString(20738));
                int cipherLength = ciphertextWithTag.length;
                // Writing the last 16 bytes after the ciphertext keeps the byte order of the
                // cipher output. With a 12-byte IV and 5 plain bytes, doFinal returns 21 bytes,
                // split into 5 and 16, and the result is 33 bytes.
                byte[] ciphertext = kotlin.collections.ArraysKt.copyOfRange(ciphertextWithTag, 0, cipherLength - 16);
                byte[] tag = kotlin.collections.ArraysKt.copyOfRange(ciphertextWithTag, ciphertextWithTag.length - 16, ciphertextWithTag.length);
                // Output layout: IV, ciphertext, 16-byte authentication tag.
                byte[] result = new byte[iv.length + ciphertext.length + tag.length];
                System.arraycopy(iv, 0, result, 0, iv.length);
                System.arraycopy(ciphertext, 0, result, iv.length, ciphertext.length);
                System.arraycopy(tag, 0, result, iv.length + ciphertext.length, tag.length);
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
        public byte[] decryptWithKeystore(String keyAlias, byte[] toDecrypt) {
            try {
                Intrinsics.checkNotNullParameter(keyAlias, resolveString(20723));
                Intrinsics.checkNotNullParameter(toDecrypt, resolveString(20724));
                // The IV is fixed at 12 bytes and the tag at 16. An input of 33 bytes yields a
                // 5-byte ciphertext, while an input under 28 bytes gives a negative array size and
                // throws.
                byte[] iv = new byte[12];
                SecretKey key = getOrCreateKeystoreKey(keyAlias);
                byte[] ciphertext = new byte[toDecrypt.length - 12 - 16];
                byte[] tag = new byte[16];
                System.arraycopy(toDecrypt, 0, iv, 0, iv.length);
                System.arraycopy(toDecrypt, iv.length, ciphertext, 0, ciphertext.length);
                System.arraycopy(toDecrypt, toDecrypt.length - tag.length, tag, 0, tag.length);
                Cipher cipher = Cipher.getInstance(resolveString(20725));
                Intrinsics.checkNotNullExpressionValue(cipher, resolveString(20726));
                // Mode 2 is DECRYPT_MODE, and the 128-bit tag length matches the 16 tag bytes. The
                // tag is put back after the ciphertext because the cipher expects it at the end of
                // its input. A tag that does not verify makes doFinal throw.
                cipher.init(2, key, new GCMParameterSpec(128, iv));
                byte[] plainBytes = cipher.doFinal(kotlin.collections.ArraysKt.plus(ciphertext, tag));
                Intrinsics.checkNotNullExpressionValue(plainBytes, resolveString(20727));
                return plainBytes;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
        public byte[] encryptAes(byte[] key, byte[] plainData, String cipherName) throws InvalidAlgorithmParameterException,
                InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
                NoSuchPaddingException {
            Intrinsics.checkNotNullParameter(key, resolveString(20739));
            Intrinsics.checkNotNullParameter(plainData, resolveString(20740));
            Intrinsics.checkNotNullParameter(cipherName, resolveString(20741));
            // The key's algorithm name is fixed here while cipherName chooses the mode and
            // padding, so the two must fit together.
            SecretKeySpec spec = new SecretKeySpec(key, resolveString(20742));
            Cipher cipher = Cipher.getInstance(cipherName);
            // A new random 16-byte IV is drawn on every call, so encrypting the same data twice
            // gives different output.
            SecureRandom random = new SecureRandom();
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            cipher.init(1, spec, new IvParameterSpec(bytes));
            byte[] encryptedData = cipher.doFinal(plainData);
            // The layout is 16 IV bytes followed by the cipher output, which is exactly the layout
            // decryptAes reads.
            byte[] collection = new byte[encryptedData.length + 16];
            System.arraycopy(bytes, 0, collection, 0, 16);
            System.arraycopy(encryptedData, 0, collection, 16, encryptedData.length);
            return collection;
        }
        public byte[] decryptAes(byte[] key, byte[] encryptedData, String cipherName) throws InvalidAlgorithmParameterException,
                InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
                NoSuchPaddingException {
            Intrinsics.checkNotNullParameter(key, resolveString(20728));
            Intrinsics.checkNotNullParameter(encryptedData, resolveString(20729));
            Intrinsics.checkNotNullParameter(cipherName, resolveString(20730));
            // Anything shorter than the 16-byte IV is rejected; exactly 16 bytes leaves an empty
            // input for the cipher.
            if (encryptedData.length < 16) {
                throw new IllegalArgumentException(resolveString(20733));
            }
            SecretKeySpec spec = new SecretKeySpec(key, resolveString(20731));
            Cipher cipher = Cipher.getInstance(cipherName);
            byte[] initializationVector = new byte[16];
            byte[] dataToDecrypt = new byte[encryptedData.length - 16];
            System.arraycopy(encryptedData, 0, initializationVector, 0, 16);
            System.arraycopy(encryptedData, 16, dataToDecrypt, 0, dataToDecrypt.length);
            cipher.init(2, spec, new IvParameterSpec(initializationVector));
            byte[] plainData = cipher.doFinal(dataToDecrypt);
            Intrinsics.checkNotNullExpressionValue(plainData, resolveString(20732));
            return plainData;
        }
        public byte[] encryptRsaOaep(PublicKey key, byte[] plainData, String digest, String mgf, AlgorithmParameterSpec mgfParams)
                throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
                BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            Intrinsics.checkNotNullParameter(key, resolveString(20743));
            Intrinsics.checkNotNullParameter(plainData, resolveString(20744));
            Intrinsics.checkNotNullParameter(digest, resolveString(20745));
            Intrinsics.checkNotNullParameter(mgf, resolveString(20746));
            Intrinsics.checkNotNullParameter(mgfParams, resolveString(20747));
            Cipher cipher = Cipher.getInstance(resolveString(20748));
            // PSource.PSpecified.DEFAULT is the empty label. The decrypting side must use the same
            // digest, mask function and label.
            OAEPParameterSpec oaepParams = (new OAEPParameterSpec(digest, mgf, mgfParams, PSource.PSpecified.DEFAULT));
            cipher.init(1, key, oaepParams);
            // A single doFinal means plainData must fit in one RSA block: a 2048-bit key with a
            // 32-byte digest allows at most 256 - 2*32 - 2 = 190 bytes.
            byte[] encryptedData = cipher.doFinal(plainData);
            Intrinsics.checkNotNullExpressionValue(encryptedData, resolveString(20749));
            return encryptedData;
        }
        public byte[] generateAesKey() throws NoSuchAlgorithmException {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(resolveString(20750));
            // Makes a 256-bit key, whose encoded bytes are what encryptAes and decryptAes take as
            // their key.
            keyGenerator.init(256);
            byte[] encodedKey = keyGenerator.generateKey().getEncoded();
            Intrinsics.checkNotNullExpressionValue(encodedKey, resolveString(20751));
            return encodedKey;
        }
        private SecretKey generateKeystoreKey(
                String keyAlias) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException,
                NoSuchProviderException {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(resolveString(20718), resolveString(20719));
            // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT (1 | 2), so one key serves both
            // keystore methods. The block mode and padding fixed here must agree with the cipher
            // names those methods request.
            KeyGenParameterSpec spec = (new KeyGenParameterSpec.Builder(keyAlias, 3)).setBlockModes(resolveString(20720)).setEncryptionPaddings(resolveString(20721)).setKeySize(256).build();
            Intrinsics.checkNotNullExpressionValue(spec, resolveString(20722));
            keyGenerator.init(spec);
            return keyGenerator.generateKey();
        }
        public SecretKey getOrCreateKeystoreKey(String keyAlias) {
            try {
                Intrinsics.checkNotNullParameter(keyAlias, resolveString(20753));
                KeyStore keyStore = KeyStore.getInstance(resolveString(20754));
                // A KeyStore must be loaded before any query, and passing null loads it without an
                // input stream.
                keyStore.load(null);
                try {
                    if (keyStore.containsAlias(keyAlias)) {
                        // The entry is cast to a secret key entry. An entry of another kind under
                        // this alias makes the cast throw, and the catch below logs it.
                        KeyStore.Entry storedEntry = keyStore.getEntry(keyAlias, null);
                        Intrinsics.checkNotNull(storedEntry, resolveString(20755));
                        return ((KeyStore.SecretKeyEntry)storedEntry).getSecretKey();
                    } else {
                        return generateKeystoreKey(keyAlias);
                    }
                } catch (Exception exception) {
                    String tag = CryptoHelper.class.getSimpleName();
                    String errorMessage = exception.getMessage();
                    AppLog.logError(tag, resolveString(20756) + errorMessage);
                    // Errors from the lookup or from key generation are logged under the class's
                    // simple name and give null. Errors from getInstance and load above are
                    // rethrown instead.
                    return null;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
        public boolean deleteKeystoreKey(String keyAlias) {
            try {
                Intrinsics.checkNotNullParameter(keyAlias, resolveString(20757));
                KeyStore keyStore = KeyStore.getInstance(resolveString(20758));
                keyStore.load(null);
                // Returns true only when the alias existed and its entry was deleted; an unknown
                // alias leaves the store unchanged and gives false.
                if (keyStore.containsAlias(keyAlias)) {
                    keyStore.deleteEntry(keyAlias);
                    return true;
                }
                return false;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable leaves unchanged. Callers write
            // throw sneakyThrow(...) so the compiler sees that branch end, though that outer throw
            // is never reached.
            throw (T) thrown;
        }
    }
}
