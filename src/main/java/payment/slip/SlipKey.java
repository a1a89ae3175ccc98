/*
 * Identifies a payment slip by three strings: a reference, an optional memo and a counterparty. It
 * travels between Android components as a Parcelable. The constructor requires reference and
 * counterparty, so memo is the only field that can be null. equals, hashCode and the parcel format
 * all cover the same three fields in the same order.
 */
package payment.slip;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import belnora.StringLookup;

public final class SlipKey implements Parcelable {
    public static final Parcelable.Creator<SlipKey> CREATOR = new SlipKeyCreator();
    private final String reference;
    private final String memo;
    private final String counterparty;

    public SlipKey(String reference, String memo, String counterparty) {
        // Only reference and counterparty are checked; memo may be null and is stored as given.
        Intrinsics.checkNotNullParameter(reference, StringLookup.resolveString(12100));
        Intrinsics.checkNotNullParameter(counterparty, StringLookup.resolveString(12101));
        this.reference = reference;
        this.memo = memo;
        this.counterparty = counterparty;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlipKey)) {
            return false;
        }
        SlipKey slipKey = (SlipKey) other;
        if (!Intrinsics.areEqual(this.reference, slipKey.reference)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memo, slipKey.memo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.counterparty, slipKey.counterparty)) {
            return false;
        }
        return true;
    }

    public final String getCounterparty() {
        return this.counterparty;
    }

    public final String getMemo() {
        return this.memo;
    }

    public final String getReference() {
        return this.reference;
    }

    /* The names the payment slip screen reads a scanned code line by: the slip's type ("71"), its
       payment id (null when the slip has none) and the creditor's number. */

    public final String getTypeCode() {
        return this.reference;
    }

    public final String getPaymentId() {
        return this.memo;
    }

    public final String getCreditorNumber() {
        return this.counterparty;
    }

    public int hashCode() {
        // reference and counterparty are dereferenced directly because the constructor keeps them
        // non-null; only memo needs a null guard. For example, reference "a", memo null and
        // counterparty "b" give (97*31 + 0)*31 + 98 = 93315.
        int hashCode = this.reference.hashCode() * 31;
        String memo = this.memo;
        return ((hashCode + (memo == null ? 0 : memo.hashCode())) * 31) + this.counterparty.hashCode();
    }

    public String toString() {
        String reference = this.reference;
        String memo = this.memo;
        String counterparty = this.counterparty;
        StringBuilder builder = new StringBuilder();
        builder.append(StringLookup.resolveString(12102));
        builder.append(reference);
        builder.append(StringLookup.resolveString(12103));
        builder.append(memo);
        builder.append(StringLookup.resolveString(12104));
        builder.append(counterparty);
        builder.append(StringLookup.resolveString(12105));
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, StringLookup.resolveString(12106));
        // The three strings go out in field order; memo may be written as null, which readString
        // returns as null.
        out.writeString(this.reference);
        out.writeString(this.memo);
        out.writeString(this.counterparty);
    }

    public static final class SlipKeyCreator implements Parcelable.Creator {
        @Override
        public final SlipKey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(9811));
            // Reads the strings in the order they were written; a parcel whose first or third
            // string is null fails the constructor's checks and yields no key.
            return new SlipKey(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final SlipKey[] newArray(int size) {
            return new SlipKey[size];
        }
    }
}
