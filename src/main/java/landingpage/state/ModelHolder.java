package landingpage.state;

import belnora.StringLookup;

/**
 * Holds one non-null value.
 */
public final class ModelHolder {
    private final B9.a_2 value;

    public ModelHolder(B9.a_2 value) {
        C9.j_2.e(value, StringLookup.resolveString(25460));
        this.value = value;
    }

    public final B9.a_2 getValue() {
        return value;
    }
}
