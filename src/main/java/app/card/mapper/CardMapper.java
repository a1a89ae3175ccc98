/*
 * Turns card data, either from a card-details response or from a verified card, into the
 * CardDetails model, and names the screen density bucket of an activity. Both mapping paths fill
 * the same four fields: image, number, holder and expiry text. The response path formats its
 * expiry Date itself, while the verified-card path takes a ready-made expiry text and puts a
 * fallback in place of a missing card number. The static format and map methods delegate to the
 * singleton INSTANCE.
 */
package app.card.mapper;

import cardmodel.CardDetails;

import android.app.Activity;
import android.content.Context;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;
import dk.weldabex.android.mb1.feature.card.verification.VerificationResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import static belnora.StringLookup.resolveString;

public final class CardMapper {

    public static final CardMapper INSTANCE = new CardMapper();

    private CardMapper() {}

    /**
     * A null date and a null formatter result both give the same fallback string. The locale
     * language and date pattern come from the string lookup, and a new SimpleDateFormat is built
     * on each call.
     */
    private final String formatExpiry(Date expiryDate) {
        if (expiryDate == null) {
            return resolveString(10114);
        }

        String language = resolveString(10112);
        Locale locale = new Locale(language);
        String pattern = resolveString(10113);
        String formatted = new SimpleDateFormat(pattern, locale).format(expiryDate);

        return formatted != null ? formatted : resolveString(10114);
    }

    public final CardDetails fromResponse(Context context, GetCardResponse response) {
        Intrinsics.checkNotNullParameter(context, resolveString(10115));
        Intrinsics.checkNotNullParameter(response, resolveString(10116));

        return new CardDetails(
                response.getImageUrl(),
                response.getCardNumber(),
                response.getCardHolderName(),
                formatExpiry(response.getExpiryDate())
        );
    }

    public final CardDetails fromCardInfo(Context context, VerificationResult.Verified verifiedCard) {
        Intrinsics.checkNotNullParameter(context, resolveString(10117));
        Intrinsics.checkNotNullParameter(verifiedCard, resolveString(10118));

        String dPan = verifiedCard.getDPan();
        // A null DPAN is replaced by a fallback string before the model is built.
        String cardNumber = dPan == null ? resolveString(10119) : dPan;

        return new CardDetails(
                verifiedCard.getImageUrl(),
                cardNumber,
                verifiedCard.getCardHolderName(),
                verifiedCard.getExpiryDateTxt()
        );
    }

    // The names the card screens turn a card into its picture by.
    public static CardDetails format(Context context, GetCardResponse response) {
        return INSTANCE.fromResponse(context, response);
    }

    public static CardDetails map(Context context, VerificationResult.Verified verifiedCard) {
        return INSTANCE.fromCardInfo(context, verifiedCard);
    }

    public final String getDensityName(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, resolveString(10120));

        int densityDpi = activity.getResources().getDisplayMetrics().densityDpi;

        // The values 120, 160 and 240 are Android's low, medium and high density dpi; any other
        // value, such as 320 or 480, gets the last name.
        if (densityDpi == 120) {
            return resolveString(10121);
        } else if (densityDpi == 160) {
            return resolveString(10122);
        } else if (densityDpi == 240) {
            return resolveString(10123);
        } else {
            return resolveString(10124);
        }
    }

}
