package app.wallet;

import android.content.Context;
import android.content.Intent;

import dk.weldabex.android.mb1.feature.card.verification.CardVerificationActivity;

/** The intent that opens the card verification screen, as the web pages' launch action asks for it. */
public final class VerifyCardIntents {
    public static final VerifyCardIntents companion = new VerifyCardIntents();

    private VerifyCardIntents() {
    }

    public Intent newIntent(Context context) {
        return CardVerificationActivity.CardVerificationLauncher.newIntent(context);
    }
}
