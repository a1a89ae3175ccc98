/*
 * Contract whose input is a ready-made Intent. createIntent passes that Intent through unchanged.
 * parseResult pairs the result code with the returned Intent in an ActivityResultData.
 */
package app.result.contracts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import result.ActivityResultData;

import belnora.StringLookup;

public final class IntentContract extends ActivityContract {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // The cast throws ClassCastException if the input is not an Intent.
        return identityIntent(context, (Intent) input);
    }

    public Intent identityIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(25961));
        Intrinsics.checkNotNullParameter(intent, StringLookup.resolveString(25962));
        return intent;
    }

    @Override
    public ActivityResultData parseResult(int resultCode, Intent intent) {
        // Neither the result code nor a null intent is checked; both are kept as given.
        return new ActivityResultData(resultCode, intent);
    }
}
