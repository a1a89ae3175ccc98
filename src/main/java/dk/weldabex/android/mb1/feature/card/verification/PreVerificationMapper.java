/*
 * Maps a CardPreVerificationResponse to VerificationResult.Verified, copying its seven card fields
 * one to one. requestPreverification uses the single INSTANCE as its RxJava map function, and
 * apply only casts the untyped input.
 */
package dk.weldabex.android.mb1.feature.card.verification;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.card.common.model.CardPreVerificationResponse;

import belnora.StringLookup;

final class PreVerificationMapper implements Function {
    public static final PreVerificationMapper INSTANCE = new PreVerificationMapper();

    @Override
    public Object apply(Object o) {
        return map((CardPreVerificationResponse) o);
    }

    /**
     * The response must be non-null; dPan and regNo pass through even when null, since Verified
     * accepts them.
     */
    public final VerificationResult map(CardPreVerificationResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.get(6185));
        return new VerificationResult.Verified(
                response.getDPan(),
                response.getWalletCardId(),
                response.getCardHolderName(),
                response.getCardType(),
                response.getImageUrl(),
                response.getExpiryDateTxt(),
                response.getRegNo()
        );
    }
}
