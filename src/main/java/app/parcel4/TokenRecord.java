/*
 * Immutable safe-parcelable record that mixes strings, ints, a boolean, a TokenStatus, a Uri, a
 * byte array and an IntPair array, with equality, hashing and a labelled debug string over all ten
 * fields. writeToParcel stores the fields under ids 1 to 10 in field order. It passes the caller's
 * flags down to the nested TokenStatus, Uri and IntPair values. The arrays are stored without
 * copying, so the record shares them with whoever passed them in.
 */
package app.parcel4;

import android.net.Uri;
import android.os.Parcel;

import app.auth2.ObjectUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

import com.google.android.gms.tapandpay.firstparty.TokenStatus;

import java.util.Arrays;

import static belnora.StringLookup.resolveString;

public final class TokenRecord extends AbstractSafeParcelable {

    public static final android.os.Parcelable.Creator<TokenRecord> CREATOR = new TokenDataCreator();

    final String first;
    final String second;
    final int code;
    final TokenStatus status;
    final String third;
    final Uri uri;
    final byte payload[];
    final IntPair pairs[];
    final int count;
    final boolean flag;

    TokenRecord(
        String first,
        String second,
        int code,
        TokenStatus tokenStatus,
        String third,
        Uri uri,
        byte payload[],
        IntPair[] pairs,
        int count,
        boolean flag) {
        this.first = first;
        this.second = second;
        this.code = code;
        status = tokenStatus;
        this.third = third;
        this.uri = uri;
        this.payload = payload;
        this.pairs = pairs;
        this.count = count;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof TokenRecord)) {
            TokenRecord data = (TokenRecord) obj;
            // The two arrays are compared by content with Arrays.equals, so records holding
            // distinct but element-wise equal arrays are equal. IntPair elements are matched
            // through IntPair.equals.
            return
                ObjectUtils.equal(first, data.first)
                    && ObjectUtils.equal(second, data.second)
                    && code == data.code
                    && ObjectUtils.equal(status, data.status)
                    && ObjectUtils.equal(third, data.third)
                    && ObjectUtils.equal(uri, data.uri)
                    && Arrays.equals(payload, data.payload)
                    && Arrays.equals(pairs, data.pairs)
                    && count == data.count
                    && flag == data.flag;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The array fields are reduced with Arrays.hashCode so the hash follows their content,
        // matching equals; a null array hashes to 0.
        return ObjectUtils.hashObjects(first, second, Integer.valueOf(code), status, third, uri, Integer.valueOf(Arrays.hashCode(payload)), Integer.valueOf(Arrays.hashCode(pairs)), Integer.valueOf(count), Boolean.valueOf(flag));
    }

    @Override
    public final String toString() {
        // Arrays are rendered through Arrays.toString to show their elements, while null arrays
        // are passed on as null.
        return ObjectUtils.toStringHelper(this).add(resolveString(24628), first).add(resolveString(24629), second).add(resolveString(24630), Integer.valueOf(code)).add(resolveString(24631), status).add(resolveString(24632), third).add(resolveString(24633), uri).add(resolveString(24634), payload == null ? null : Arrays.toString(payload)).add(resolveString(24635), pairs == null ? null : Arrays.toString(pairs)).add(resolveString(24636), Integer.valueOf(count)).add(resolveString(24637), Boolean.valueOf(flag)).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, first, false);
        ParcelWriter.writeString(parcel, 2, second, false);
        ParcelWriter.writeInt(parcel, 3, code);
        // The flags argument i is forwarded to the nested Parcelables at ids 4, 6 and 8; the
        // strings and primitives take no flags.
        ParcelWriter.writeParcelable(parcel, 4, status, i, false);
        ParcelWriter.writeString(parcel, 5, third, false);
        ParcelWriter.writeParcelable(parcel, 6, uri, i, false);
        ParcelWriter.writeByteArray(parcel, 7, payload, false);
        ParcelWriter.writeParcelableArray(parcel, 8, pairs, i, false);
        ParcelWriter.writeInt(parcel, 9, count);
        ParcelWriter.writeBoolean(parcel, 10, flag);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
