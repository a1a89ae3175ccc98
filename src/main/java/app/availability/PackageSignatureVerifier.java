/*
 * Decides whether an installed package is signed by one of the certificates listed in
 * KnownSignatures. matchesKnownSignature first settles uniquePackage, which selects the list to
 * compare against, then checks every certificate in the package's signing history. When no history
 * can be used, it falls back to the legacy single signature through getMatchingSignature.
 * getInstance creates the singleton lazily and passes the context to CertificateRegistry only on
 * first creation; checkAvailability calls it before its signature checks.
 */
package app.availability;

import app.auth2.Preconditions;

import checks.Assertions;
import belnora.StringLookup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.util.Log;

import com.google.android.gms.internal.common.zzaj;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PackageSignatureVerifier {
    private final Context appContext;
    /**
     * Lazily created singleton, guarded by the class lock in getInstance.
     */
    private static PackageSignatureVerifier instance = null;

    public PackageSignatureVerifier(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Creation happens once under the class lock, so contexts passed on later calls never reach
     * CertificateRegistry.
     */
    public static PackageSignatureVerifier getInstance(Context context) {
        Preconditions.checkNotNull(context);
        synchronized (PackageSignatureVerifier.class) {
            PackageSignatureVerifier packageSignatureVerifier = instance;
            if (packageSignatureVerifier == null) {
                CertificateRegistry.setContext(context);
                instance = new PackageSignatureVerifier(context);
            }
        }
        return instance;
    }

    /**
     * With uniquePackage true, the package is compared with KnownSignatures.systemSignatures, or
     * in the fallback with every entry of KnownSignatures.certificates. With false it uses
     * KnownSignatures.signatures, or only the first certificate. A null packageInfo returns false.
     */
    public static final boolean matchesKnownSignature(PackageInfo packageInfo, boolean uniquePackage) {
        if (uniquePackage && packageInfo != null) {
            String str = packageInfo.packageName;
            // Only these two packages additionally have to be system apps.
            if (StringLookup.resolveString(20292).equals(packageInfo.packageName) || StringLookup.resolveString(20293).equals(str)) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // Missing application info counts the same as flags sharing no bit with mask 129,
                // and either sends one of the two listed packages to the non-unique lists.
                if (applicationInfo == null || (applicationInfo.flags & 129) == 0) {
                    uniquePackage = false;
                }
            }
        }
        if (packageInfo == null) {
            return false;
        }
        try {
            zzaj knownSignatures = uniquePackage ? KnownSignatures.systemSignatures : KnownSignatures.signatures;
            int utilConstant = com.google.android.gms.common.util.a_2.a;
            Assertions.check(true);
            SigningInfo signingInfo = packageInfo.signingInfo;
            zzaj signingHistory;
            // A signing history is built only for single-signer packages; multiple signers or no
            // signing info take zzaj.p() instead.
            if (signingInfo != null && !signingInfo.hasMultipleSigners() && signingInfo.getSigningCertificateHistory() != null) {
                int listConstant = zzaj.h;
                com.google.android.gms.internal.common.d_2 historyBuilder = new com.google.android.gms.internal.common.d_2();
                for (Signature signature : signingInfo.getSigningCertificateHistory()) {
                    historyBuilder.b(signature.toByteArray());
                }
                signingHistory = historyBuilder.c();
            } else {
                signingHistory = zzaj.p();
            }
            // An empty history is turned into an IllegalArgumentException so that the catch below
            // performs the legacy single-signature comparison.
            if (signingHistory.isEmpty()) {
                throw new IllegalArgumentException(StringLookup.resolveString(20294));
            }
            List historyBytes = signingHistory.n();
            int size = historyBytes.size();
            // Returns true on the first exact byte match between any history entry and any known
            // signature, so a package whose older certificate is listed still matches.
            for (int index = 0; index < size; index++) {
                byte[] bytes = (byte[]) historyBytes.get(index);
                Iterator iterator = knownSignatures.listIterator(0);
                while (iterator.hasNext()) {
                    if (Arrays.equals(bytes, (byte[]) iterator.next())) {
                        return true;
                    }
                }
            }
            return false;
        } catch (IllegalArgumentException unused) {
            // Fall back to comparing the single legacy signature.
            Log.i(StringLookup.resolveString(20295), StringLookup.resolveString(20296));
            return (uniquePackage ? getMatchingSignature(packageInfo, KnownSignatures.certificates) : getMatchingSignature(packageInfo, KnownSignatures.certificates[0])) != null;
        }
    }

    /**
     * Returns the first listed certificate equal to the package's only signature. It returns null
     * when signatures is null, holds more than one entry (which is logged) or matches nothing.
     */
    private static ByteArrayCertificate getMatchingSignature(PackageInfo packageInfo, ByteArrayCertificate... byteArrayCertificate) {
        Signature[] signatureArr = packageInfo.signatures;
        if (signatureArr != null) {
            if (signatureArr.length != 1) {
                Log.w(StringLookup.resolveString(20297), StringLookup.resolveString(20298));
            } else {
                StaticCertificate staticCertificate = new StaticCertificate(packageInfo.signatures[0].toByteArray());
                for (int index = 0; index < byteArrayCertificate.length; index++) {
                    if (byteArrayCertificate[index].equals(staticCertificate)) {
                        return byteArrayCertificate[index];
                    }
                }
            }
        }
        return null;
    }
}
