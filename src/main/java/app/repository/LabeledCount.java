/*
 * Immutable value holding a non-null label, a non-null code and an int count, compared and hashed
 * on all three fields.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class LabeledCount {
    private final String label;
    private final int count;

    public final int getCount() {
        return count;
    }

    private final String code;

    public final String getCode() {
        return code;
    }

    /**
     * label and code are null-checked first, so hashCode can call hashCode on them without null
     * guards.
     */
    public LabeledCount(String label, String code, int count) {
        Intrinsics.checkNotNullParameter(label, StringLookup.resolveString(2870));
        Intrinsics.checkNotNullParameter(code, StringLookup.resolveString(2871));
        this.label = label;
        this.code = code;
        this.count = count;

    }

    public final String getLabel() {
        return this.label;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LabeledCount)) return false;
        LabeledCount that = (LabeledCount) other;
        if (!Intrinsics.areEqual(this.label, that.label)) return false;
        if (!Intrinsics.areEqual(this.code, that.code)) return false;
        return this.count == that.count;
    }

    @Override
    public int hashCode() {
        // Folds label, code and count in that order with multiplier 31; e.g. label hash 1, code
        // hash 2 and count 3 give 31*1+2=33, then 31*33+3=1026.
        int result = this.label.hashCode();
        result = 31 * result + this.code.hashCode();
        result = 31 * result + Integer.hashCode(this.count);
        return result;
    }

    @Override
    public String toString() {
        String label = this.label;
        String code = this.code;
        int count = this.count;
        // Four looked-up string fragments are interleaved with label, code and count in that
        // order.
        return StringLookup.resolveString(2872) + label + StringLookup.resolveString(2873) + code + StringLookup.resolveString(2874) + count + StringLookup.resolveString(2875);
    }
}
