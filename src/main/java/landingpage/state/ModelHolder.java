/*
 * Holds a non-null function that takes no arguments; it only keeps the reference and never calls
 * the function itself.
 */
package landingpage.state;

import belnora.StringLookup;

public final class ModelHolder {
    private final kotlin.jvm.functions.Function0 value;

    public ModelHolder(kotlin.jvm.functions.Function0 value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, StringLookup.resolveString(25460));
        this.value = value;
    }

    public final kotlin.jvm.functions.Function0 getValue() {
        return value;
    }
}
