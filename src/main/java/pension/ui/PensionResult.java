/*
 * Outcome of one pension source: either an entry or the error that source failed with. It is built
 * by the two mappers and by the onErrorReturn handlers in the view model. Equality, hashing and
 * the text form all cover both fields, so two results match only when both entry and error match.
 */
package pension.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.letpension.model.PensionInfo;

import belnora.StringLookup;

public final class PensionResult {
    private final Throwable error;
    private final PensionInfo info;

    // Default-arguments constructor: bit 1 of the mask drops info, bit 2 drops error.
    public PensionResult(PensionInfo pensionInfo, Throwable error, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 from the mappers keeps the entry and forces error to null. Mask 1 from
        // onErrorReturn forces info to null and keeps the error.
        this((mask & 1) != 0 ? null : pensionInfo, (mask & 2) != 0 ? null : error);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PensionResult)) {
            return false;
        }
        PensionResult pensionResult = (PensionResult) obj;
        return Intrinsics.areEqual(this.info, pensionResult.info) && Intrinsics.areEqual(this.error, pensionResult.error);
    }

    public final Throwable getError() {
        return this.error;
    }

    public final PensionInfo getInfo() {
        return this.info;
    }

    @Override
    public int hashCode() {
        PensionInfo pensionInfo = this.info;
        // Standard 31-multiplier combination that counts null as 0; with both fields null the hash
        // is 0.
        int hashCode = (pensionInfo == null ? 0 : pensionInfo.hashCode()) * 31;
        Throwable error = this.error;
        return hashCode + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        PensionInfo pensionInfo = this.info;
        Throwable error = this.error;
        return StringLookup.get(23310) + pensionInfo + StringLookup.get(23311) + error + StringLookup.get(23312);
    }

    public PensionResult(PensionInfo pensionInfo, Throwable error) {
        this.info = pensionInfo;
        this.error = error;
    }
}
