/*
 * Defines the actions the settings screen can emit: three stateless singletons, Back, Logout and
 * Reset, and ValuePair, which carries two strings.
 */
package dk.weldabex.android.mb1.feature.settings.ui;

import belnora.StringLookup;

public interface SettingsAction {

    /**
     * Back, Logout and Reset follow one pattern: a private constructor with a single INSTANCE,
     * equality by type and a fixed hash. Any two values of the same kind are therefore equal and
     * hash alike.
     */
    public static final class Back implements SettingsAction {
        public static final Back INSTANCE = new Back();

        private Back() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Back;
        }

        @Override
        public int hashCode() {
            return -907472934;
        }

        @Override
        public String toString() {
            return StringLookup.resolveString(27335);
        }
    }

    public static final class Logout implements SettingsAction {
        public static final Logout INSTANCE = new Logout();

        private Logout() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Logout;
        }

        @Override
        public int hashCode() {
            return 2048876070;
        }

        @Override
        public String toString() {
            return StringLookup.resolveString(27342);
        }
    }

    public static final class Reset implements SettingsAction {
        public static final Reset INSTANCE = new Reset();

        private Reset() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Reset;
        }

        @Override
        public int hashCode() {
            return 437184542;
        }

        @Override
        public String toString() {
            return StringLookup.resolveString(20299);
        }
    }

    /**
     * ValuePair does not override equals or hashCode, so two pairs holding the same strings are
     * still unequal. Either string may be null, since nothing checks them.
     */
    public static final class ValuePair implements SettingsAction {
        private final String first;
        private final String second;

        public ValuePair(String first, String second) {
            this.first = first;
            this.second = second;
        }

        public final String getSecond() {
            return this.second;
        }

        public final String getFirst() {
            return this.first;
        }
    }
}
