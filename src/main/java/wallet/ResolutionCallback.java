/*
 * Turns a Status reply into an Activity outcome: it starts the status's resolution when there is
 * one, else delivers a result code to the activity through a one-shot pending result. A collected
 * activity only gets a log line.
 */
package wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

import belnora.StringLookup;

public final class ResolutionCallback extends CallbackBase {
    /**
     * Weak, so a pending callback does not keep the activity alive.
     */
    private final WeakReference activityWeakRef;
    private final int requestCode;

    public ResolutionCallback(Activity activity, int i) {
        this.activityWeakRef = new WeakReference(activity);
        this.requestCode = i;
    }

    @Override
    public final void onBundleResult(Status status, Bundle bundle) {
        Activity activity = (Activity) this.activityWeakRef.get();
        String resolveString = StringLookup.resolveString(19474);
        if (activity == null) {
            Log.d(resolveString, StringLookup.resolveString(19475));
            return;
        }
        // A failed resolution start is only logged and falls through to the pending-result path
        // below.
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(activity, this.requestCode);
                return;
            } catch (IntentSender.SendIntentException e) {
                Log.w(resolveString, StringLookup.resolveString(19476), e);
            }
        }
        Intent intent = new Intent();
        // 1073741824 is PendingIntent.FLAG_ONE_SHOT; a null result is logged and nothing is
        // delivered.
        PendingIntent createPendingResult = activity.createPendingResult(this.requestCode, intent, 1073741824);
        if (createPendingResult == null) {
            Log.w(resolveString, StringLookup.resolveString(19477));
            return;
        }
        try {
            // Success sends -1, Activity.RESULT_OK; otherwise the status code itself becomes the
            // result code, so status code 8 arrives as result code 8 with this request code.
            createPendingResult.send(status.isSuccess() ? -1 : status.getStatusCode());
        } catch (PendingIntent.CanceledException e2) {
            Log.w(resolveString, StringLookup.resolveString(19478), e2);
        }
    }
}
