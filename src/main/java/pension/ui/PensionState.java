package pension.ui;

import C9.f_2;

/**
 * Sealed-style base: the no-argument constructor is private, so subclasses go through the marker
 * constructor.
 */
public abstract class PensionState {
    private PensionState() {
    }

    public PensionState(f_2 marker) {
        this();
    }
}
