/*
 * Defines the two progress values a rename view model publishes: Idle when no request is running
 * and Loading while one is. Each is a singleton with a private constructor, and equality is by
 * type, so observers can compare values with either equals or identity.
 */
package dk.weldabex.android.mb1.feature.rename.ui;

import belnora.StringLookup;

public interface RenameProgress {
    // No rename operation is running.
    final class Idle implements RenameProgress {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Idle)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant keeps the hash consistent with type-based equality.
            return -930539787;
        }

        @Override
        public String toString() {
            return StringLookup.resolveString(8092);
        }
    }

    // A rename operation is in progress.
    final class Loading implements RenameProgress {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Loading)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -1545419848;
        }

        @Override
        public String toString() {
            return StringLookup.resolveString(7559);
        }
    }
}
