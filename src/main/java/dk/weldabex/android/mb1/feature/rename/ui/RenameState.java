/*
 * Defines the outcomes a rename can report: TooLong when the name exceeds the length limit,
 * Renamed carrying the accepted name, and Failed carrying the error that ended the request.
 * TooLong is a singleton compared by type. The other two are value classes whose equals and
 * hashCode follow their single field, and whose constructors reject null.
 */
package dk.weldabex.android.mb1.feature.rename.ui;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public interface RenameState {
    // The new name is longer than the allowed maximum.
    final class TooLong implements RenameState {
        public static final TooLong INSTANCE = new TooLong();

        private TooLong() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof TooLong)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -1337456317;
        }

        @Override
        public String toString() {
            return StringLookup.resolveString(10650);
        }
    }

    // Represents the state when the user renamed an item.
    final class Renamed implements RenameState {
        private final String name;

        public Renamed(String name) {
            // A null name throws here before the field is set, so getName never returns null.
            Intrinsics.checkNotNullParameter(name, StringLookup.resolveString(10665));

            this.name = name;
        }

        public final String getName() {
            return name;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Renamed)) return false;

            Renamed other = (Renamed) obj;
            // Two Renamed values are equal when their names are equal by String.equals, so
            // submitting the same name again yields an equal state.
            if (!Intrinsics.areEqual(this.name, other.name)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.name.hashCode();
        }

        @Override
        public String toString() {
            String name = this.name;
            return StringLookup.resolveString(10666) + name + StringLookup.resolveString(10667);
        }
    }

    // The rename request failed.
    final class Failed implements RenameState {
        private final Throwable cause;

        public Failed(Throwable cause) {
            Intrinsics.checkNotNullParameter(cause, StringLookup.resolveString(10623));
            this.cause = cause;
        }

        public final Throwable getCause() {
            return cause;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Failed)) return false;

            Failed other = (Failed) obj;
            // Throwable does not override equals, so two Failed values are equal only when they
            // wrap the very same exception object.
            if (!Intrinsics.areEqual(this.cause, other.cause)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Follows the cause's identity hash, matching the identity-based equality above.
            return this.cause.hashCode();
        }

        @Override
        public String toString() {
            Throwable cause = this.cause;
            return StringLookup.resolveString(10624) + cause + StringLookup.resolveString(10625);
        }
    }
}
