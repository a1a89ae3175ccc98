/*
 * Immutable safe-parcelable record of twenty strings, one long and one int, with value equality,
 * hashing and a labelled debug string over all twenty-two fields. writeToParcel stores them under
 * ids 2 to 18 and 20 to 24. TokenDetailsCreator reads the same ids into the package-private
 * constructor. Ids 1 and 19 are unused on both sides, so the ordinal field names drift away from
 * the ids: the long takes id 15, fourteenth is id 16 and seventeenth is id 20.
 */
package app.parcel4;

import android.os.Parcel;

import app.auth2.ObjectUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

import static belnora.StringLookup.resolveString;

public final class TokenDetails extends AbstractSafeParcelable {

    public static final android.os.Parcelable.Creator<TokenDetails> CREATOR = new TokenDetailsCreator();

    final String first;
    final String second;
    final String third;
    final String fourth;
    final String fifth;
    final String sixth;
    final String seventh;
    final String eighth;
    final String ninth;
    final String tenth;
    final String eleventh;
    final String twelfth;
    final String thirteenth;
    /**
     * The one long sits between thirteenth and fourteenth. It keeps this slot in the constructor,
     * equals, hashCode, toString and the parcel, where it is id 15.
     */
    final long timestamp;
    final String fourteenth;
    final String fifteenth;
    final String sixteenth;
    final String seventeenth;
    final String eighteenth;
    final String nineteenth;
    final String twentieth;
    final int version;

    /**
     * Only code in this package can call this constructor. The argument order follows the field
     * order, not the id order. Every argument is stored as given with no checks, so any string may
     * be null.
     */
    TokenDetails(
        String first,
        String second,
        String third,
        String fourth,
        String fifth,
        String sixth,
        String seventh,
        String eighth,
        String ninth,
        String tenth,
        String eleventh,
        String twelfth,
        String thirteenth,
        long timestamp,
        String fourteenth,
        String fifteenth,
        String sixteenth,
        String seventeenth,
        String eighteenth,
        String nineteenth,
        String twentieth,
        int version) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.timestamp = timestamp;
        this.fourteenth = fourteenth;
        this.fifteenth = fifteenth;
        this.sixteenth = sixteenth;
        this.seventeenth = seventeenth;
        this.eighteenth = eighteenth;
        this.nineteenth = nineteenth;
        this.twentieth = twentieth;
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof TokenDetails)) {
            TokenDetails tokenDetails = (TokenDetails) obj;
            // Every field must match: strings are compared through ObjectUtils.equal and the long
            // with ==. Adding a field means extending this chain, hashCode, toString,
            // writeToParcel and the creator together. Otherwise the new field is dropped by a
            // parcel round trip or ignored by equality.
            return ObjectUtils.equal(first, tokenDetails.first)
                && ObjectUtils.equal(second, tokenDetails.second)
                && ObjectUtils.equal(third, tokenDetails.third)
                && ObjectUtils.equal(fourth, tokenDetails.fourth)
                && ObjectUtils.equal(fifth, tokenDetails.fifth)
                && ObjectUtils.equal(sixth, tokenDetails.sixth)
                && ObjectUtils.equal(seventh, tokenDetails.seventh)
                && ObjectUtils.equal(eighth, tokenDetails.eighth)
                && ObjectUtils.equal(ninth, tokenDetails.ninth)
                && ObjectUtils.equal(tenth, tokenDetails.tenth)
                && ObjectUtils.equal(eleventh, tokenDetails.eleventh)
                && ObjectUtils.equal(twelfth, tokenDetails.twelfth)
                && ObjectUtils.equal(thirteenth, tokenDetails.thirteenth)
                && timestamp == tokenDetails.timestamp
                && ObjectUtils.equal(fourteenth, tokenDetails.fourteenth)
                && ObjectUtils.equal(fifteenth, tokenDetails.fifteenth)
                && ObjectUtils.equal(sixteenth, tokenDetails.sixteenth)
                && ObjectUtils.equal(seventeenth, tokenDetails.seventeenth)
                && ObjectUtils.equal(eighteenth, tokenDetails.eighteenth)
                && ObjectUtils.equal(nineteenth, tokenDetails.nineteenth)
                && ObjectUtils.equal(twentieth, tokenDetails.twentieth)
                && ObjectUtils.equal(version, tokenDetails.version);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Boxes the long and the int so all twenty-two values hash in the same order that equals
        // checks them, which keeps equal records at equal hashes.
        return ObjectUtils.hashObjects(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, Long.valueOf(timestamp), fourteenth, fifteenth, sixteenth, seventeenth, eighteenth, nineteenth, twentieth, Integer.valueOf(version));
    }

    @Override
    public final String toString() {
        // Pairs each field with a label from resolveString, with keys rising by one in field order
        // from first to version.
        return ObjectUtils.toStringHelper(this).add(resolveString(24289), first).add(resolveString(24290), second).add(resolveString(24291), third).add(resolveString(24292), fourth).add(resolveString(24293), fifth).add(resolveString(24294), sixth).add(resolveString(24295), seventh).add(resolveString(24296), eighth).add(resolveString(24297), ninth).add(resolveString(24298), tenth).add(resolveString(24299), eleventh).add(resolveString(24300), twelfth).add(resolveString(24301), thirteenth).add(resolveString(24302), Long.valueOf(timestamp)).add(resolveString(24303), fourteenth).add(resolveString(24304), fifteenth).add(resolveString(24305), sixteenth).add(resolveString(24306), seventeenth).add(resolveString(24307), eighteenth).add(resolveString(24308), nineteenth).add(resolveString(24309), twentieth).add(resolveString(24310), Integer.valueOf(version)).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the object header; endHeader at the end closes it, and the reader relies on that
        // span to know where this object stops.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 2, first, false);
        ParcelWriter.writeString(parcel, 3, second, false);
        ParcelWriter.writeString(parcel, 4, third, false);
        ParcelWriter.writeString(parcel, 5, fourth, false);
        ParcelWriter.writeString(parcel, 6, fifth, false);
        ParcelWriter.writeString(parcel, 7, sixth, false);
        ParcelWriter.writeString(parcel, 8, seventh, false);
        ParcelWriter.writeString(parcel, 9, eighth, false);
        ParcelWriter.writeString(parcel, 10, ninth, false);
        ParcelWriter.writeString(parcel, 11, tenth, false);
        ParcelWriter.writeString(parcel, 12, eleventh, false);
        ParcelWriter.writeString(parcel, 13, twelfth, false);
        ParcelWriter.writeString(parcel, 14, thirteenth, false);
        // The long sits at id 15, between the strings at ids 14 and 16, mirroring its place in the
        // field list.
        ParcelWriter.writeLong(parcel, 15, timestamp);
        ParcelWriter.writeString(parcel, 16, fourteenth, false);
        ParcelWriter.writeString(parcel, 17, fifteenth, false);
        ParcelWriter.writeString(parcel, 18, sixteenth, false);
        // Id 19 is left out here. The creator also has no case 19, so a field written under 19 is
        // skipped on read.
        ParcelWriter.writeString(parcel, 20, seventeenth, false);
        ParcelWriter.writeString(parcel, 21, eighteenth, false);
        ParcelWriter.writeString(parcel, 22, nineteenth, false);
        ParcelWriter.writeString(parcel, 23, twentieth, false);
        // The int goes last under id 24. Its position in the stream does not matter to the reader,
        // which dispatches on the id.
        ParcelWriter.writeInt(parcel, 24, version);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
