/*
 * A warning message with its type, both non-null. Two warnings are equal when their messages match
 * and their types are the same constant. WarningList uses it for hard alerts, soft alerts and
 * user-event warnings.
 */
package landingpage.state;

import dk.weldabex.android.mb1.feature.landingpage.model.WarningType;

import belnora.StringLookup;

public final class WarningItem {
    private final String message;
    private final WarningType type;

    public WarningItem(String message, WarningType type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, StringLookup.resolveString(24614));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, StringLookup.resolveString(24615));
        this.message = message;
        this.type = type;
    }

    public final String getMessage() {
        return this.message;
    }

    public final WarningType getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WarningItem)) {
            return false;
        }
        WarningItem warningItem = (WarningItem) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, warningItem.message)) {
            return false;
        }
        if (this.type == warningItem.type) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the message hash and the type hash with the multiplier 31, matching the two
        // fields equals compares.
        return (this.message.hashCode() * 31) + this.type.hashCode();
    }

    public String toString() {
        String str = this.message;
        WarningType warningType = this.type;
        return StringLookup.resolveString(24616) + str + StringLookup.resolveString(24617) + warningType + StringLookup.resolveString(24618);
    }
}
