package app.provisioning;

import C9.f_2;

/**
 * Base of the provisioning result states; subclasses are Idle, Success and Failure.
 */
public abstract class ProvisionState {
    private ProvisionState() {
    }

    public ProvisionState(f_2 marker) {
        this();
    }
}
