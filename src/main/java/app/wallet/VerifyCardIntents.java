package app.wallet;

import android.content.Context;
import android.content.Intent;

import dk.weldabex.android.mb1.feature.card.verification.CardVerificationActivity;

/**
 * The screen a micro-frontend opens to verify a card put in a wallet: the in-app card
 * verification (CardVerificationActivity).
 */
public final class VerifyCardIntents {
    public static final VerifyCardIntents companion = new VerifyCardIntents();

    private VerifyCardIntents() {
    }

    public Intent newIntent(Context context) {
        return CardVerificationActivity.CardVerificationLauncher.newIntent(context);
    }
}
