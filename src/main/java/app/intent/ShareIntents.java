package app.intent;

import android.content.Intent;
import android.net.Uri;

/** Intents the loan screens hand to the phone: a call to the bank's adviser. */
public final class ShareIntents {
    private ShareIntents() {
    }

    /** Dials the number, or the fallback number where the product gives none. */
    public static Intent createShareIntent(String fallbackNumber, String number) {
        String dial = number == null || number.trim().isEmpty() ? fallbackNumber : number;
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dial));
    }
}
