/*
 * Singleton state that ContactLoader publishes when loadContact is called with hasImageUrl true
 * and resolvePlace false.
 */
package app.contact2;

import belnora.StringLookup;

public final class IdleState extends ContactState {
    public static final IdleState INSTANCE;

    private IdleState() {
        super(null);
    }

    @Override
    public boolean equals(Object object) {
        // equals accepts any IdleState and hashCode is a constant, so the two stay consistent.
        boolean bl = this == object;
        if (!bl) {
            return object instanceof IdleState;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -908106080;
    }

    public String toString() {
        return StringLookup.resolveString(22380);
    }

    static {
        INSTANCE = new IdleState();
    }
}
