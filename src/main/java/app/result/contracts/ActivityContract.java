/*
 * Base for activity-result contracts. Subclasses build the launch Intent from an input and turn a
 * result code and Intent into an output. getSynchronousResult lets a subclass answer at once, and
 * this base returns null so it gives no synchronous answer.
 */
package app.result.contracts;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import belnora.StringLookup;

public abstract class ActivityContract {

    /**
     * Wrapping the output lets even a null value count as a result, distinct from the method
     * returning null.
     */
    public static final class Result2 {

        private final Object value;

        public Result2(Object obj) {
            this.value = obj;
        }

        public final Object getValue() {
            return this.value;
        }
    }

    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    public Result2 getSynchronousResult(Context context, Object input) {
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(25796));
        return null;
    }
}
