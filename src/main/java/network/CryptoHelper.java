/*
 * Holds one lazily created AES key per instance and uses it to encrypt and decrypt strings, with
 * ciphertext carried as codec-encoded text. wrapKey encrypts that same key with RSA-OAEP under the
 * public key of a certificate read from app assets, producing an encoded wrapped key.
 * getCertificatePath gives no path on debug builds or emulators, and in that case loadPublicKey
 * yields null. Because all three public methods share getKey, decrypt only recovers data that was
 * encrypted with this instance's key.
 */
package network;

import android.content.Context;

import app.core.CodecUtils;
import app.logging.AppLog;

import dk.weldabex.android.mb1.common.model.MobileUser;

import belnora.AssetOpener;
import belnora.StringLookup;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import util.IoUtils;

public final class CryptoHelper {
    public static final CryptoCompanion Companion = new CryptoCompanion((DefaultConstructorMarker) null);
    private static final String TAG = CryptoHelper.class.getSimpleName();
    /**
     * Stays null until the first getKey call. Once set it is never replaced, so encrypt, decrypt
     * and wrapKey on one instance all use the same key.
     */
    private byte[] key;

    private final String getCertificatePath(Context context) {
        String str;
        boolean isDebug = MobileUser.isDebug(context);
        String tag = StringLookup.resolveString(4268);
        // Debug builds and emulators get no certificate path, and the log line records which
        // branch was taken.
        if (isDebug || MobileUser.isEmulator()) {
            AppLog.logInfo(tag, StringLookup.resolveString(4271));
            str = null;
        } else {
            AppLog.logInfo(tag, StringLookup.resolveString(4269));
            str = StringLookup.resolveString(4270);
        }
        return str;
    }

    /**
     * Synchronized so that two threads arriving at once cannot each generate a key, with one
     * overwriting the other and leaving earlier ciphertext unreadable.
     */
    private final synchronized byte[] getKey() throws NoSuchAlgorithmException {
        if (this.key == null) {
            this.key = app.core.CryptoHelper.Companion.generateAesKey();
        }
        byte[] currentKey = this.key;
        Intrinsics.checkNotNull(currentKey, StringLookup.resolveString(4272));
        return currentKey;
    }

    private final PublicKey loadPublicKey(Context context) throws IOException {
        PublicKey publicKey;
        String certificatePath = getCertificatePath(context);
        // A null path returns a null key without opening any asset.
        if (certificatePath == null) {
            publicKey = null;
        } else {
            InputStream inputStream = AssetOpener.create(context).open(certificatePath);
            Intrinsics.checkNotNull(inputStream);
            byte[] readAllBytes = readAllBytes(inputStream);
            // The asset holds the certificate in encoded form, so its bytes pass through the
            // shared codec before being parsed.
            byte[] decodeBytes = CodecUtils.codec.decodeBytes(readAllBytes);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decodeBytes);
            publicKey = parseCertificate(byteArrayInputStream).getPublicKey();
        }
        return publicKey;
    }

    private final byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            try {
                // 8192 is Kotlin's default copy buffer size
                ByteStreamsKt.copyTo(inputStream, byteArrayOutputStream, 8192);
            } catch (Throwable copyError) {
                // closeFinally closes the stream and attaches any close failure to copyError as
                // suppressed, so the copy failure is the one that propagates.
                CloseableKt.closeFinally(byteArrayOutputStream, copyError);
                throw copyError;
            }
            CloseableKt.closeFinally(byteArrayOutputStream, null);
        } catch (Throwable readError) {
            CloseableKt.closeFinally(inputStream, readError);
            throw readError;
        }
        CloseableKt.closeFinally(inputStream, null);
        // Both streams are already closed at this point. toByteArray still works on a closed
        // ByteArrayOutputStream, and the closeQuietly calls repeat the close without effect.
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        IoUtils.closeQuietly(inputStream);
        IoUtils.closeQuietly(byteArrayOutputStream);
        Intrinsics.checkNotNull(byteArray);
        return byteArray;
    }

    private final Certificate parseCertificate(InputStream inputStream) {
        Certificate certificate;
        try {
            // A CertificateException becomes an unchecked IllegalStateException, and the finally
            // block closes the input on both the success and the failure path.
            Certificate generateCertificate = CertificateFactory.getInstance(StringLookup.resolveString(4273)).generateCertificate(new BufferedInputStream(inputStream));
            Intrinsics.checkNotNull(generateCertificate);
            certificate = generateCertificate;
            return certificate;
        } catch (CertificateException e1) {
            throw new IllegalStateException(e1);
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

    public final byte[] decrypt(String value) {
        // A null argument returns null instead of failing. Non-null text is decoded by the codec
        // before AES decryption.
        if (value == null) {
            return null;
        }
        try {
            byte[] decodeString = CodecUtils.codec.decodeString(value);
            return app.core.CryptoHelper.Companion.decryptAes(getKey(), decodeString, StringLookup.resolveString(4274));
        } catch (GeneralSecurityException e) {
            // Any GeneralSecurityException raised while getting the key or decrypting is rethrown
            // as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public final String encrypt(String value) {
        Intrinsics.checkNotNullParameter(value, StringLookup.resolveString(4275));
        // The UTF-8 bytes of the input are encrypted. decrypt returns raw bytes, so getting the
        // text back needs UTF-8 decoding of its result.
        byte[] bytes = value.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, StringLookup.resolveString(4276));
        try {
            byte[] encrypted = app.core.CryptoHelper.Companion.encryptAes(getKey(), bytes, StringLookup.resolveString(4277));
            return CodecUtils.codec.encodeToString(encrypted);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public final String wrapKey(Context context) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(4278));
        byte[] key2 = getKey();
        app.core.CryptoHelper.Companion companion = app.core.CryptoHelper.Companion;
        PublicKey publicKey = loadPublicKey(context);
        // Throws NullPointerException when loadPublicKey returned null, which happens on debug
        // builds and emulators.
        Intrinsics.checkNotNull(publicKey);
        MGF1ParameterSpec spec = MGF1ParameterSpec.SHA256;
        Intrinsics.checkNotNullExpressionValue(spec, StringLookup.resolveString(4279));
        // encryptRsaOaep gets SHA-256 as the MGF1 parameter; the two resolved strings supply its
        // remaining settings.
        byte[] wrapped = companion.encryptRsaOaep(publicKey, key2, StringLookup.resolveString(4280), StringLookup.resolveString(4281), spec);
        return CodecUtils.codec.encodeToString(wrapped);
    }

    public static final class CryptoCompanion {
        private CryptoCompanion() {
        }

        public /* synthetic */ CryptoCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
