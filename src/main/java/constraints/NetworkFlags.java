/*
 * Immutable value of four booleans compared by value: equals and hashCode use all four fields, and
 * toString joins them with labels fetched from StringLookup.
 */
package constraints;

import belnora.StringLookup;

/**
 * Final with final fields, so equals needs no guard against subclasses and an instance never
 * changes after construction.
 */
public final class NetworkFlags {
    private final boolean flagOne;
    private final boolean flagTwo;
    private final boolean flagThree;
    private final boolean flagFour;

    public NetworkFlags(boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.flagFour = flagFour;
    }

    public final boolean getFlagOne() {
        return this.flagOne;
    }

    public final boolean getFlagThree() {
        return this.flagThree;
    }

    public final boolean getFlagFour() {
        return this.flagFour;
    }

    public final boolean getFlagTwo() {
        return this.flagTwo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkFlags)) {
            return false;
        }
        NetworkFlags networkFlags = (NetworkFlags) obj;
        if (this.flagOne == networkFlags.flagOne && this.flagTwo == networkFlags.flagTwo && this.flagThree == networkFlags.flagThree && this.flagFour == networkFlags.flagFour) {
            return true;
        }
        return false;
    }

    /**
     * Mixes the flags in order one to four with multiplier 31, so swapping two different flags
     * changes the hash, for example only flagOne true versus only flagFour true.
     */
    public int hashCode() {
        return (((((Boolean.hashCode(this.flagOne) * 31) + Boolean.hashCode(this.flagTwo)) * 31) + Boolean.hashCode(this.flagThree)) * 31) + Boolean.hashCode(this.flagFour);
    }

    public String toString() {
        // Labels are looked up by id on every call, and the text ends with a closing parenthesis
        // after flagFour.
        return StringLookup.resolveString(21925) + this.flagOne + StringLookup.resolveString(21926) + this.flagTwo + StringLookup.resolveString(21927) + this.flagThree + StringLookup.resolveString(21928) + this.flagFour + ")";
    }
}
