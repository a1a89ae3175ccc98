package app.payment.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import dk.weldabex.android.mb1.feature.payment.transfer.model.TransferType;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import belnora.StringLookup;

/**
 * Parcelable transfer timing detail. Date and reference may be null, but hashCode treats
 * transferType as non-null and throws on null.
 */
public final class FeeDetail implements Parcelable {

    private final Date date;

    private final String reference;

    private final String transferType;

    private final boolean urgent;

    public static final Parcelable.Creator<FeeDetail> CREATOR = new FeeDetailCreator();

    public FeeDetail(Date date, String reference, String transferType, boolean urgent) {
        this.date = date;
        this.reference = reference;
        this.transferType = transferType;
        this.urgent = urgent;
    }

    // Bit 4 of mask selects the standard transfer type, bit 8 leaves urgent at false.
    public /* synthetic */ FeeDetail(Date date, String reference, String transferType, boolean urgent, int mask, DefaultConstructorMarker marker) {
        this(date, reference, (mask & 4) != 0 ? TransferType.STANDARD.getCode() : transferType, (mask & 8) != 0 ? false : urgent);
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getReference() {
        return this.reference;
    }

    public final String getTransferType() {
        return this.transferType;
    }

    public final boolean isUrgent() {
        return this.urgent;
    }

    /**
     * True only when transferType equals the instant payment code. Any other code, including the
     * standard default, gives false.
     */
    public final boolean isInstantPayment() {
        return Intrinsics.areEqual(TransferType.INSTANT_PAYMENT.getCode(), this.transferType);
    }

    @Override
    public String toString() {
        return StringLookup.get(22161) + this.date + StringLookup.get(22162) + this.reference + StringLookup.get(22163) + this.transferType + StringLookup.get(22164) + this.urgent + StringLookup.get(22165);
    }

    @Override
    public int hashCode() {
        Date date = this.date;
        int result = (date == null ? 0 : date.hashCode()) * 31;
        String str = this.reference;
        // The urgent flag takes part in the hash, so two details that differ only in urgency hash
        // differently.
        return ((((result + (str != null ? str.hashCode() : 0)) * 31) + this.transferType.hashCode()) * 31) + Boolean.hashCode(this.urgent);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeeDetail)) {
            return false;
        }
        FeeDetail feeDetail = (FeeDetail) other;
        if (!Intrinsics.areEqual(this.date, feeDetail.date) || !Intrinsics.areEqual(this.reference, feeDetail.reference) || !Intrinsics.areEqual(this.transferType, feeDetail.transferType) || this.urgent != feeDetail.urgent) {
            return false;
        }
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write order must match createFromParcel: date, reference, transferType, then urgent as 1
        // or 0. Date travels through writeSerializable because Parcel has no Date writer.
        parcel.writeSerializable(this.date);
        parcel.writeString(this.reference);
        parcel.writeString(this.transferType);
        parcel.writeInt(this.urgent ? 1 : 0);
    }

    public static final class FeeDetailCreator implements Parcelable.Creator<FeeDetail> {
        @Override
        public final FeeDetail createFromParcel(Parcel in) {
            // Any nonzero int reads back as true, which covers the 1 written for urgent.
            return new FeeDetail((Date) in.readSerializable(), in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public final FeeDetail[] newArray(int size) {
            return new FeeDetail[size];
        }
    }

    /* The names the transfer screens read a fee detail by. */

    /** The text shown for the payment date and its fee. */
    public final String getText() {
        return this.reference;
    }

    /** The fee type code. */
    public final String getType() {
        return this.transferType;
    }

    /**
     * The instant payment: with it the transfer screen (isStandingOrder) asks for the recipient's
     * name, a message and the sender, and loads the sender.
     */
    public final boolean isStandingOrderAvailable() {
        return isInstantPayment();
    }

    /** The undated default fee: the fees are to be fetched again when the accounts change. */
    public final boolean isRefreshRequired() {
        return this.urgent;
    }

    /** The fee text that goes with the date. */
    public final String getFee() {
        return this.reference;
    }
}
