/*
 * Maps a failed token-status lookup to a GooglePayStatus for onErrorReturn, passing through errors
 * it does not recognise.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import com.google.android.gms.common.api.ApiException;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GooglePayStatus;

import belnora.StringLookup;

final class ErrorStatusMapper implements Function {
    public static final ErrorStatusMapper INSTANCE = new ErrorStatusMapper();

    // Status code 8 maps to an unknown status; any other error is rethrown
    public final GooglePayStatus errorToStatus(Throwable error) {
        // The throw inside the try lands in the catch, which sends it through rethrow so checked
        // throwables escape apply without a throws clause; a failed null check is rethrown the
        // same way.
        try {
            Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(22157));
            if (!(error instanceof ApiException) || 8 != ((ApiException)error).getStatusCode()) {
                throw error;
            }
            return GooglePayStatus.ENROLLMENT_UNKNOWN;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object apply(Object o) {
        return this.errorToStatus((Throwable)o);
    }

    // Rethrows a throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
