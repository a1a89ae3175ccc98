/*
 * Common base for the EmptyState, ParsedSlip and UnknownState scan states.
 */
package app.payment2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScanState {
    private ScanState() {
    }

    public ScanState(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
