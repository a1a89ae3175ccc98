/*
 * Immutable value holding two nullable strings, with equality and hashing based on both fields in
 * order.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class StringPair {
    private final String first;
    private final String second;

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StringPair)) {
            return false;
        } else {
            StringPair otherPair = (StringPair)other;
            // Intrinsics.areEqual treats two nulls as equal, so pairs with null in the same
            // positions compare equal.
            if (!Intrinsics.areEqual(this.first, otherPair.first)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.second, otherPair.second);
            }
        }
    }

    public int hashCode() {
        String value = this.first;
        int firstHash;
        if (value == null) {
            firstHash = 0;
        } else {
            firstHash = value.hashCode();
        }

        // Combines the hashes as first*31 + second, with null counting as 0; for example, first
        // null and second "a" gives 0*31 + 97 = 97.
        int result = firstHash * 31;
        value = this.second;
        int secondHash;
        if (value == null) {
            secondHash = 0;
        } else {
            secondHash = value.hashCode();
        }

        return result + secondHash;
    }

    public String toString() {
        String first = this.first;
        String second = this.second;
        // Builds the text from three resolved strings around the two values; a null field appears
        // as "null".
        return StringLookup.resolveString(9488) + first + StringLookup.resolveString(9489) + second + StringLookup.resolveString(9490);
    }
}
