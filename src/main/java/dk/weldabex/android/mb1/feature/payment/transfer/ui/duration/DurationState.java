/*
 * Models the states of loading non-banking days: a shared Idle singleton, Loaded carrying a
 * response, and Error carrying a throwable. Each nested state passes null to the public marker
 * constructor, which delegates to the private no-arg one. Loaded and Error reject a null argument
 * when they are built.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui.duration;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.payment.transfer.model.NonBankingDaysResponse;

import belnora.StringLookup;

public abstract class DurationState {
    private DurationState() {
    }

    public DurationState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Idle extends DurationState {
        /**
         * Idle holds no data, so one shared instance serves every reset and can be compared by
         * identity.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Loaded extends DurationState {
        private final NonBankingDaysResponse response;

        public final NonBankingDaysResponse getResponse() {
            return this.response;
        }

        public Loaded(NonBankingDaysResponse response) {
            super(null);
            Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(13114));
            this.response = response;
        }
    }

    public static final class Error extends DurationState {
        private final Throwable error;

        public final Throwable getError() {
            return this.error;
        }

        public Error(Throwable error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(13130));
            this.error = error;
        }
    }
}
