/*
 * Wraps a received Intent as a parcelable message and reads its id and time to live from the
 * extras. writeToParcel stores the intent as field 1, which IntentMessageCreator reads back.
 */
package messaging.client;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import belnora.StringLookup;

public final class IntentMessage extends AbstractSafeParcelable {

    final Intent intent;

    public static final Parcelable.Creator<IntentMessage> CREATOR = new IntentMessageCreator();

    public IntentMessage(Intent intent) {
        this.intent = intent;
    }

    /**
     * @return the inner Intent this IntentMessage wraps.
     */
    public Intent getIntent() {
        return intent;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeParcelable(out, 1, intent, flags, false);
        ParcelWriter.endHeader(out, start);
    }

    public String getMessageId() {
        String id = intent.getStringExtra(StringLookup.enhance(0x39fe));
        // The first key is preferred and the second is consulted only when the first is absent;
        // null results when both are missing.
        return id != null ? id : intent.getStringExtra(StringLookup.enhance(0x39ff));
    }


    /**
     * Returns null rather than 0 when the extra is missing, so callers can leave the time to live
     * out of their requests.
     */
    final Integer getTimeToLive() {
        return intent.hasExtra(StringLookup.enhance(0x3a00))
                ? intent.getIntExtra(StringLookup.enhance(0x3a00), 0)
                : null;
    }
}
