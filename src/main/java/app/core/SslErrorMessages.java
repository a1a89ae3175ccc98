/*
 * Turns an SslError's primary error into two results: a text that names the failure with a detail
 * from the certificate, and an error code from the ZalneRiaErrors entries. Both switches read the
 * same primary-error numbers, 0 to 4, and any other number falls to a generic case.
 */
package app.core;

import android.net.http.SslError;

import dk.weldabex.android.mb1.feature.banksownpage.model.ZalneRiaErrors;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public abstract class SslErrorMessages {
    public static final String describeSslError(SslError sslError) {
        Intrinsics.checkNotNullParameter(sslError, StringLookup.resolveString(4014));
        switch (sslError.getPrimaryError()) {
            case 0:
                // Not yet valid: the text shows the certificate's start date in Date.toString
                // form.
                Date date = sslError.getCertificate().getValidNotBeforeDate();
                return StringLookup.resolveString(4020) + date;
            case 1:
            case 4:
                // Expired and invalid-date errors share this text, which shows the end date in the
                // resolved pattern with English month and day names.
                String formatted = new SimpleDateFormat(StringLookup.resolveString(4018), Locale.ENGLISH)
                        .format(sslError.getCertificate().getValidNotAfterDate());
                return StringLookup.resolveString(4019) + formatted;
            case 2:
                // An id mismatch reports the issuer's common name.
                String cName = sslError.getCertificate().getIssuedBy().getCName();
                return StringLookup.resolveString(4017) + cName;
            case 3:
                String dName = sslError.getCertificate().getIssuedBy().getDName();
                // An untrusted certificate reports the issuer's full distinguished name.
                return StringLookup.resolveString(4016) + dName;
            default:
                return StringLookup.resolveString(4015);
        }
    }

    public static final String sslErrorMessage(SslError sslError) {
        Intrinsics.checkNotNullParameter(sslError, StringLookup.resolveString(4021));
        switch (sslError.getPrimaryError()) {
            case 0:
                return ZalneRiaErrors.SSL_NOTYETVALID.getErrorCode();
            case 1:
                return ZalneRiaErrors.SSL_EXPIRED.getErrorCode();
            case 2:
                return ZalneRiaErrors.SSL_IDMISMATCH.getErrorCode();
            case 3:
                return ZalneRiaErrors.SSL_UNTRUSTED.getErrorCode();
            case 4:
                // describeSslError gives 4 the same text as 1, but here 4 gets a code of its own.
                return ZalneRiaErrors.SSL_DATE_INVALID.getErrorCode();
            default:
                return ZalneRiaErrors.SSL_INVALID.getErrorCode();
        }
    }

    // The names the bank's page screen uses: the text that describes the error, and its code.
    public static final String message(SslError sslError) {
        return describeSslError(sslError);
    }

    public static final String errorCode(SslError sslError) {
        return sslErrorMessage(sslError);
    }
}
