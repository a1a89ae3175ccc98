package app.wallet;

import android.content.Context;
import android.content.Intent;

/**
 * The screen a micro-frontend opens to verify a card put in a wallet: the in-app card
 * verification (dk.weldabex.android.mb1.feature.card.verification.CardVerificationActivity),
 * named by its class so that the launchers do not depend on the card screens at build time.
 */
public final class VerifyCardIntents {
    public static final VerifyCardIntents companion = new VerifyCardIntents();

    private static final String SCREEN = "dk.weldabex.android.mb1.feature.card.verification.CardVerificationActivity";

    private VerifyCardIntents() {
    }

    public Intent newIntent(Context context) {
        return new Intent().setClassName(context, SCREEN);
    }
}
