/*
 * A pair of an int index and any value, held in final fields, with equality, hashing and component
 * accessors so it can be compared and destructured.
 */
package util.collections;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class IndexedValue {
    private final int index;
    private final Object value;

    public IndexedValue(int i, Object obj) {
        this.index = i;
        this.value = obj;
    }

    public final int getIndex() {
        return this.index;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int component1() {
        return this.index;
    }

    public final Object component2() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        // Values are compared with areEqual, which treats two nulls as equal.
        if (this.index != indexedValue.index || !Intrinsics.areEqual((Object) this.value, (Object) indexedValue.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the index times 31 plus the value's hash, using 0 for null; for example,
        // index 2 with a null value hashes to 62.
        int hashCode = Integer.hashCode(this.index) * 31;
        Object obj = this.value;
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public String toString() {
        return StringLookup.resolveString(11927) + this.index + StringLookup.resolveString(11928) + this.value + ')';
    }
}
