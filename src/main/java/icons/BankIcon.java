/*
 * Bundles three non-null strings and a byte array into a value object whose equality, hash and
 * text form are built from all four fields. The constructor checks each argument before storing
 * it, and the getters return the stored fields directly.
 */
package icons;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class BankIcon {
    private final byte[] bytes;
    private final String key;
    private final String type;
    private final String value;

    /**
     * All four arguments must be non-null. The array is stored as given, so later changes to it
     * show through getBytes, equals and hashCode.
     */
    public BankIcon(String key, String value, String type, byte[] bytes) {
        // Checks run in the order key, value, type, bytes, so the first null in that order is the
        // one reported, with a message built from a looked-up string.
        Intrinsics.checkNotNullParameter(key, StringLookup.resolveString(2380));
        Intrinsics.checkNotNullParameter(value, StringLookup.resolveString(2381));
        Intrinsics.checkNotNullParameter(type, StringLookup.resolveString(2382));
        Intrinsics.checkNotNullParameter(bytes, StringLookup.resolveString(2383));
        this.key = key;
        this.value = value;
        this.type = type;
        this.bytes = bytes;
    }

    /**
     * Returns the stored array itself rather than a copy, so writes through it change hashCode;
     * don't mutate it while the object is a hash key.
     */
    public final byte[] getBytes() {
        return this.bytes;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getType() {
        return this.type;
    }

    public final String getKey() {
        return this.key;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(other instanceof BankIcon)) {
            return false;
        }
        BankIcon bankIcon = (BankIcon) other;
        // Fields are compared in the order key, value, type, bytes, and the first mismatch returns
        // false.
        if (!Intrinsics.areEqual(this.key, bankIcon.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, bankIcon.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, bankIcon.type)) {
            return false;
        }
        return Intrinsics.areEqual(this.bytes, bankIcon.bytes);
    }

    public int hashCode() {
        // The constructor rejects nulls, so no null guard is needed. Example: component hashes 1,
        // 1, 1, 1 give ((1*31+1)*31+1)*31+1 = 30784. Larger values wrap on int overflow.
        return (((((this.key.hashCode() * 31) + this.value.hashCode()) * 31) + this.type.hashCode()) * 31) + Arrays.hashCode(this.bytes);
    }

    public String toString() {
        String str = this.key;
        String str2 = this.value;
        String str3 = this.type;
        String byteArrayToString = Arrays.toString(this.bytes);
        // Looked-up separator strings are interleaved with the fields in the order key, value,
        // type, bytes; Arrays.toString renders the bytes element by element, as in [1, 2].
        return StringLookup.resolveString(2384) + str + StringLookup.resolveString(2385) + str2 + StringLookup.resolveString(2386) + str3 + StringLookup.resolveString(2387) + byteArrayToString + StringLookup.resolveString(2388);
    }
}
