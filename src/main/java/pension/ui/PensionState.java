/*
 * Common base for the loading, loaded and error screen states.
 */
package pension.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PensionState {
    private PensionState() {
    }

    public PensionState(DefaultConstructorMarker marker) {
        this();
    }
}
