/*
 * Immutable safe-parcelable value of two longs, a BigDecimal, a String and an int, with equals,
 * hashCode and toString covering all five fields. writeToParcel uses ids 1 to 5 in field order,
 * matching PaymentAmountCreator. The creator leaves the BigDecimal and the String null when their
 * ids are absent, so both may be null here.
 */
package app.parcel4;

import android.os.Parcel;

import app.auth2.ObjectUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

import java.math.BigDecimal;

import static belnora.StringLookup.resolveString;

public final class PaymentAmount extends AbstractSafeParcelable {


    public static final android.os.Parcelable.Creator<PaymentAmount> CREATOR = new PaymentAmountCreator();

    final long timeMillis;
    final BigDecimal decimalValue;
    final String label;
    final long secondTimeMillis;
    final int scale;

    public PaymentAmount(long timeMillis, BigDecimal decimalValue, String label, long secondTimeMillis, int scale) {
        this.timeMillis = timeMillis;
        this.decimalValue = decimalValue;
        this.label = label;
        this.secondTimeMillis = secondTimeMillis;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof PaymentAmount)) {
            PaymentAmount amount = (PaymentAmount) obj;
            return timeMillis == amount.timeMillis && ObjectUtils.equal(decimalValue, amount.decimalValue) && ObjectUtils.equal(label, amount.label) && secondTimeMillis == amount.secondTimeMillis && scale == amount.scale;
        } else {
            return false;
        }
    }

    /**
     * Hashes the same five fields that equals compares, with the longs and the int autoboxed, so
     * equal amounts hash alike.
     */
    @Override
    public final int hashCode() {
        return ObjectUtils.hashObjects(timeMillis, decimalValue, label, secondTimeMillis, scale);
    }

    @Override
    public final String toString() {
        return ObjectUtils.toStringHelper(this).add(resolveString(24478), Long.valueOf(timeMillis)).add(resolveString(24479), decimalValue).add(resolveString(24480), label).add(resolveString(24481), secondTimeMillis).add(resolveString(24482), scale).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // These field ids are the contract with PaymentAmountCreator. Renumbering one side without
        // the other leaves that field skipped on read, or read as the wrong type.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeLong(parcel, 1, timeMillis);
        ParcelWriter.writeBigDecimal(parcel, 2, decimalValue, false);
        ParcelWriter.writeString(parcel, 3, label, false);
        ParcelWriter.writeLong(parcel, 4, secondTimeMillis);
        ParcelWriter.writeInt(parcel, 5, scale);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
