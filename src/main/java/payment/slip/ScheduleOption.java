/*
 * Holds a scheduling choice for a payment as an immutable value: a date, a display label and a
 * recurring flag. It can travel between Android components as a Parcelable. writeToParcel and
 * ScheduleOptionCreator must agree on field order. equals and hashCode compare the same three
 * fields in a null-safe way, so options built from equal parts are interchangeable as map keys.
 */
package payment.slip;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import belnora.StringLookup;

public final class ScheduleOption implements Parcelable {
    /**
     * Android finds this field by name when it rebuilds instances from a Parcel, so it must stay
     * public and static.
     */
    public static final Parcelable.Creator<ScheduleOption> CREATOR = new ScheduleOptionCreator();
    private final Date date;
    private final String label;
    private final boolean recurring;

    // Mask bit 4 makes the omitted flag default to false.
    public ScheduleOption(Date date, String label, boolean recurring, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(date, label, (mask & 4) != 0 ? false : recurring);
    }

    /** A one-off choice (not recurring), as the payment slip screen builds it from a formatted date. */
    public ScheduleOption(Date date, CharSequence label) {
        // A null label stays null rather than becoming the text "null"; any other CharSequence is
        // flattened with toString.
        this(date, label != null ? label.toString() : null, false);
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getLabel() {
        return this.label;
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
        if (!(other instanceof ScheduleOption)) {
            return false;
        }
        ScheduleOption scheduleOption = (ScheduleOption) other;
        if (!Intrinsics.areEqual(this.date, scheduleOption.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, scheduleOption.label)) {
            return false;
        }
        if (this.recurring != scheduleOption.recurring) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Date date = this.date;
        int hashCode = (date == null ? 0 : date.hashCode()) * 31;
        String label = this.label;
        // Worked case: a null date and label with recurring false give (0*31 + 0)*31 +
        // Boolean.hashCode(false) = 1237; with recurring true the result is 1231.
        return ((hashCode + (label != null ? label.hashCode() : 0)) * 31) + Boolean.hashCode(this.recurring);
    }

    public String toString() {
        Date date = this.date;
        String label = this.label;
        boolean recurring = this.recurring;
        StringBuilder builder = new StringBuilder();
        builder.append(StringLookup.resolveString(12074));
        builder.append(date);
        builder.append(StringLookup.resolveString(12075));
        builder.append(label);
        builder.append(StringLookup.resolveString(12076));
        builder.append(recurring);
        builder.append(StringLookup.resolveString(12077));
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, StringLookup.resolveString(12078));
        // The fields are written as date, then label, then flag, and createFromParcel reads them
        // back in the same order, so reordering either side breaks the other.
        out.writeSerializable(this.date);
        out.writeString(this.label);
        // The flag goes out as 1 or 0; the reader maps any non-zero int back to true.
        out.writeInt(this.recurring ? 1 : 0);
    }

    public static final class ScheduleOptionCreator implements Parcelable.Creator {
        @Override
        public final ScheduleOption createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(17693));
            // The Date cast relies on writeToParcel having put a Date or null in this first slot.
            return new ScheduleOption((Date) parcel.readSerializable(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final ScheduleOption[] newArray(int size) {
            return new ScheduleOption[size];
        }
    }

    public ScheduleOption(Date date, String label, boolean recurring) {
        this.date = date;
        this.label = label;
        this.recurring = recurring;
    }
}
