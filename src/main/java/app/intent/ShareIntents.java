package app.intent;

import android.content.Intent;

/** Intents that hand a text to another app of the user's choice. */
public final class ShareIntents {
    private ShareIntents() {
    }

    /** Shares the text (a phone number, say) as plain text, with the subject where the app takes one. */
    public static Intent createShareIntent(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
