package app.payment2;

import C9.f_2;

/**
 * Closed set of scan results; the private constructor keeps subclasses in this file's hierarchy.
 */
public abstract class ScanState {
    private ScanState() {
    }

    public ScanState(f_2 $constructor_marker) {
        this();
    }
}
