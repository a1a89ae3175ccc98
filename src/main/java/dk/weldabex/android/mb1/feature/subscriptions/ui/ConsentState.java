/*
 * Models the consent screen's four states as subclasses of one abstract type: Idle, Loaded with
 * the message and an accepted flag, Granted with an optional consent, and Failed with its error.
 * The no-argument constructor is private, so subclasses reach it through the marker constructor by
 * passing null. Idle is a singleton; the others compare by their fields, so two states built from
 * equal values are equal.
 */
package dk.weldabex.android.mb1.feature.subscriptions.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.consent.model.Consent;
import dk.weldabex.android.mb1.feature.subscriptions.model.CytezoConsentMessageResponse;

import belnora.StringLookup;

public abstract class ConsentState {

    /**
     * The consent may be null, as it is after an update. Equality then compares null with null,
     * and hashCode returns 0.
     */
    public static final class Granted extends ConsentState {
        private final Consent consent;

        public Granted(Consent consent) {
            super(null);
            this.consent = consent;
        }

        public final Consent getConsent() {
            return this.consent;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Granted)) {
                return false;
            }
            Granted granted = (Granted) other;
            if (!Intrinsics.areEqual(this.consent, granted.consent)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Consent consent = this.consent;
            if (consent == null) {
                return 0;
            }
            return consent.hashCode();
        }

        @Override
        public String toString() {
            Consent consent = this.consent;
            return StringLookup.resolveString(1089) + consent + StringLookup.resolveString(1090);
        }
    }

    /**
     * Only INSTANCE exists, so Idle compares by type and has a fixed hash.
     */
    public static final class Idle extends ConsentState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Idle;
        }

        @Override
        public int hashCode() {
            return -1111197846;
        }

        @Override
        public String toString() {
            return StringLookup.resolveString(984);
        }
    }

    public static final class Loaded extends ConsentState {
        private final boolean accepted;
        private final CytezoConsentMessageResponse response;

        /**
         * The response must be non-null. The presenter sets accepted from the same check that
         * picks the withdraw message, so true here goes with that message.
         */
        public Loaded(CytezoConsentMessageResponse response, boolean accepted) {
            super(null);
            Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(1035));
            this.response = response;
            this.accepted = accepted;
        }

        public final CytezoConsentMessageResponse getResponse() {
            return this.response;
        }

        public final boolean isAccepted() {
            return this.accepted;
        }

        /** The name the consent fragment reads the flag by. */
        public final boolean getAccepted() {
            return this.accepted;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Loaded)) {
                return false;
            }
            Loaded loaded = (Loaded) other;
            if (!Intrinsics.areEqual(this.response, loaded.response)) {
                return false;
            }
            return this.accepted == loaded.accepted;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false. For example, a response
            // with hash 10 yields 310 + 1231 = 1541 when accepted and 310 + 1237 = 1547 otherwise.
            return (this.response.hashCode() * 31) + Boolean.hashCode(this.accepted);
        }

        @Override
        public String toString() {
            CytezoConsentMessageResponse response = this.response;
            boolean accepted = this.accepted;
            return StringLookup.resolveString(1036) + response + StringLookup.resolveString(1037) + accepted + StringLookup.resolveString(1038);
        }
    }

    private ConsentState() {
    }

    /**
     * Each nested subclass calls this with null; the marker parameter only tells this constructor
     * apart from the private one.
     */
    public ConsentState(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    /**
     * The error must be non-null. Equality uses the error's own equals, which for a Throwable that
     * does not override it means the same instance.
     */
    public static final class Failed extends ConsentState {
        private final Throwable error;

        public Failed(Throwable error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(989));
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Failed)) {
                return false;
            }
            Failed failed = (Failed) other;
            if (!Intrinsics.areEqual(this.error, failed.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            Throwable th = this.error;
            return StringLookup.resolveString(990) + th + StringLookup.resolveString(991);
        }
    }
}
