/*
 * Launching this activity closes the app's task: newIntent builds an intent whose flags clear the
 * existing task and start a fresh one, and onCreate logs a debug line and then finishes, removing
 * that task.
 */
package dk.weldabex.android.mb1.feature.quit.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.logging.AppLog;

import belnora.StringLookup;

public class QuitActivity extends AppCompatActivity {
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, QuitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLog.logDebug(QuitActivity.class.getSimpleName(),
                StringLookup.resolveString(477));
        finishAndRemoveTask();
    }
}
