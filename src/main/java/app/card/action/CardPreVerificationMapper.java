/*
 * Checks a CardPreVerificationResponse. It either passes the response on unchanged or fails the
 * stream that CardServiceImpl.preverifyCard builds.
 */
package app.card.action;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.card.common.model.CardPreVerificationResponse;

import belnora.StringLookup;

final class CardPreVerificationMapper implements Function {
    public static final CardPreVerificationMapper INSTANCE = new CardPreVerificationMapper();

    @Override
    public Object apply(Object o) {
        return transform((CardPreVerificationResponse) o);
    }

    public final CardPreVerificationResponse transform(CardPreVerificationResponse cardPreVerificationResponse) {
        try {
            Intrinsics.checkNotNullParameter(cardPreVerificationResponse, StringLookup.get(19967));
            // Any status other than this one looked-up value lets the response through as is.
            if (!Intrinsics.areEqual(cardPreVerificationResponse.getStatus(), StringLookup.get(19968))) {
                return cardPreVerificationResponse;
            }
            // A matching status becomes an Exception whose message is the response's statusText.
            throw new Exception(cardPreVerificationResponse.getStatusText());
        } catch (Throwable throwable) {
            // Everything caught, including a failed null check, is rethrown as the same object.
            // RxJava's map then emits it as the stream error.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
