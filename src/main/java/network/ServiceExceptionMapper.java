/*
 * Turns service call failures into the app's exception types. mapThrowable logs every throwable,
 * then treats HttpException specially. A 401 or 403 optionally notifies the session timeout
 * manager and becomes UnauthorizedException when a body was read. A 400 whose JSON body carries a
 * failure message goes through toServiceException. Every other case becomes
 * UnknownServiceException. toServiceException chooses the exception class from the first letter of
 * the failure's action.
 */
package network;

import android.content.Context;

import app.logging.AppLog;

import dk.weldabex.android.mb1.feature.login.login.model.SessionTimeoutManager;
import dk.weldabex.android.mb1.framework.CustomLogThrowable;
import dk.weldabex.android.mb1.framework.network.exception.BlockedMobileCodeException;
import dk.weldabex.android.mb1.framework.network.exception.InvalidBiometricException;
import dk.weldabex.android.mb1.framework.network.exception.InvalidClientStateServiceException;
import dk.weldabex.android.mb1.framework.network.exception.InvalidClientVersionServiceException;
import dk.weldabex.android.mb1.framework.network.exception.InvalidRequestServiceException;
import dk.weldabex.android.mb1.framework.network.exception.InvalidSCAException;
import dk.weldabex.android.mb1.framework.network.exception.MobileBankServiceException;
import dk.weldabex.android.mb1.framework.network.exception.UnauthorizedException;
import dk.weldabex.android.mb1.framework.network.exception.UnknownServiceException;
import dk.weldabex.android.mb1.framework.network.model.MobileBankServiceFailure;

import belnora.StringLookup;

import network.moshi.JsonMappers;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import session.SessionInterceptor;

public final class ServiceExceptionMapper {
    public static final ServiceExceptionMapper INSTANCE = new ServiceExceptionMapper();

    private ServiceExceptionMapper() {
    }

    public static final MobileBankServiceException toServiceException(MobileBankServiceFailure mobileBankServiceFailure) {
        Intrinsics.checkNotNullParameter(mobileBankServiceFailure, StringLookup.resolveString(1889));
        String action = mobileBankServiceFailure.getAction();
        String message = mobileBankServiceFailure.getMessage();
        // A null or empty action is treated as 'R', which matches none of the tested letters and
        // yields InvalidRequestServiceException. By contrast, action "C" gives InvalidSCAException
        // and "Mxx" gives BlockedMobileCodeException.
        char charAt = (action == null || action.length() == 0) ? 'R' : action.charAt(0);
        if (charAt != 'B') {
            if (charAt != 'C') {
                if (charAt == 'M') {
                    // The M and C branches require a non-null message and throw
                    // NullPointerException without one; the other branches pass a null message
                    // through.
                    Intrinsics.checkNotNull(message);
                    return new BlockedMobileCodeException(message);
                } else if (charAt == 'S') {
                    return new InvalidClientVersionServiceException(message);
                } else {
                    if (charAt != 'T') {
                        return new InvalidRequestServiceException(action, message);
                    }
                    return new InvalidBiometricException(message);
                }
            } else {
                Intrinsics.checkNotNull(message);
                return new InvalidSCAException(message);
            }
        } else {
            return new InvalidClientStateServiceException(message);
        }
    }

    public static final Throwable mapThrowable(Throwable throwable, Context context, boolean notifySession) {
        Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(1885));
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(1886));
        String resolveString = StringLookup.resolveString(1887);
        // A CustomLogThrowable is logged at info level with its own tag and message. Every other
        // throwable is logged as an error under its class name.
        if (throwable instanceof CustomLogThrowable) {
            CustomLogThrowable customLogThrowable = (CustomLogThrowable) throwable;
            AppLog.logInfo(customLogThrowable.getTag(), customLogThrowable.getLogMessage());
        } else {
            AppLog.logErrorWithThrowable(resolveString, throwable.getClass().getSimpleName(), throwable);
        }
        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            String str = null;
            // Any failure while reading, including a missing response or error body, leaves str
            // null instead of propagating.
            try {
                Response<?> response = ((HttpException) throwable).response();
                Intrinsics.checkNotNull(response);
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                str = errorBody.string();
            } catch (Exception ignored) {
            }
            boolean hasFailureMessage = true;
            // handleUnauthorized receives true for 401 and false for 403. When no body could be
            // read, the original HttpException is returned.
            if (code == 401 || code == 403) {
                AppLog.logDebug(SessionInterceptor.class.getSimpleName(), StringLookup.resolveString(1888));
                if (notifySession) {
                    SessionTimeoutManager.Companion.handleUnauthorized(context, code == 401);
                }
                if (str != null) {
                    throwable = new UnauthorizedException(str);
                }
                return throwable;
            } else if (code == 400 && str != null) {
                AppLog.logDebug(resolveString, str);
                MobileBankServiceFailure mobileBankServiceFailure = null;
                try {
                    mobileBankServiceFailure = (MobileBankServiceFailure) JsonMappers.INSTANCE.getMoshi().adapter(MobileBankServiceFailure.class).fromJson(str);
                } catch (Exception e) {
                    AppLog.logErrorWithThrowable(resolveString, e.getClass().getSimpleName(), e);
                }
                // A parse failure leaves the failure null, so it is handled the same way as a
                // missing or empty message.
                if (mobileBankServiceFailure == null || mobileBankServiceFailure.getMessage() == null || mobileBankServiceFailure.getMessage().length() <= 0) {
                    hasFailureMessage = false;
                }
                if (hasFailureMessage) {
                    return toServiceException(mobileBankServiceFailure);
                }
                // A 400 body without a usable failure message keeps the original exception
                return throwable;
            }
            // Covers every other status code and a 400 without a body. For example, a 500 with
            // body text gives UnknownServiceException(500, text), and str may be null.
            return new UnknownServiceException(code, str);
        }
        // Non-HTTP throwables come back unchanged after logging.
        return throwable;
    }
}
