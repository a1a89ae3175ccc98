/*
 * Immutable value pairing a required name with a count, compared, hashed and printed by both
 * fields.
 */
package app.pairs;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class NamedCount {
    private final int count;
    private final String name;

    public NamedCount(String name, int count) {
        Intrinsics.checkNotNullParameter(name, StringLookup.resolveString(9842));
        this.name = name;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedCount)) {
            return false;
        }
        NamedCount other = (NamedCount) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return this.count == other.count;
    }

    public int hashCode() {
        // Combines both fields so equal objects share a hash: name "a" (hash 97) with count 2
        // gives 97 * 31 + 2 = 3009.
        return (this.name.hashCode() * 31) + Integer.hashCode(this.count);
    }

    public String toString() {
        String str = this.name;
        int i = this.count;
        // Places the name and the count between three looked-up text fragments.
        return StringLookup.resolveString(9843) + str + StringLookup.resolveString(9844) + i + StringLookup.resolveString(9845);
    }
}
