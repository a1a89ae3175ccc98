/*
 * Base of the provisioning states; each subclass calls the marker constructor with null.
 */
package app.provisioning;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ProvisionState {
    private ProvisionState() {
    }

    public ProvisionState(DefaultConstructorMarker marker) {
        this();
    }
}
