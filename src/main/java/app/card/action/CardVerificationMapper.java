/*
 * Turns a CardVerificationResponse into its otp string for
 * CardServiceImpl.requestCardVerification, or fails the stream. Two checks decide this: a status
 * match gives a failure with the statusText, and a missing or blank otp gives a failure with a
 * looked-up message.
 */
package app.card.action;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.card.common.model.CardVerificationResponse;

import kotlin.text.StringsKt;

import belnora.StringLookup;

final class CardVerificationMapper implements Function {
    public static final CardVerificationMapper INSTANCE = new CardVerificationMapper();

    @Override
    public Object apply(Object o) {
        return transform((CardVerificationResponse) o);
    }

    public final String transform(CardVerificationResponse cardVerificationResponse) {
        try {
            Intrinsics.checkNotNullParameter(cardVerificationResponse, StringLookup.get(19673));
            // Only a status different from this looked-up value goes on to the otp check.
            if (!Intrinsics.areEqual(cardVerificationResponse.getStatus(), StringLookup.get(19674))) {
                String otp = cardVerificationResponse.getOtp();
                // Null, empty or whitespace-only otp values all fail here; for example "   " is
                // blank and throws.
                if (otp == null || StringsKt.isBlank(otp)) {
                    throw new IllegalStateException(StringLookup.get(19675));
                }
                return cardVerificationResponse.getOtp();
            }
            // A matching status becomes an Exception carrying the response's statusText.
            throw new Exception(cardVerificationResponse.getStatusText());
        } catch (Throwable throwable) {
            // Every caught Throwable is rethrown unchanged, so map delivers it as the stream
            // error.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
