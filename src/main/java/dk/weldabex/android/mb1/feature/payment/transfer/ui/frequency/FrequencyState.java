/*
 * Models the standing-order frequency screen as four states: the shared Idle singleton, Loaded
 * with the list of frequency options, Selected with an upcoming payment date, and Error with a
 * throwable. Each data-carrying state rejects null in its constructor and exposes its value
 * through a getter. Each nested state passes null to the marker constructor, which delegates to
 * the private one.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui.frequency;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.payment.transfer.model.StandingOrderFrequency;
import dk.weldabex.android.mb1.feature.payment.transfer.model.UpcomingPaymentDate;

import java.util.List;

import belnora.StringLookup;

public abstract class FrequencyState {
    private FrequencyState() {
    }

    public FrequencyState(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Idle extends FrequencyState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Loaded extends FrequencyState {
        /**
         * The field is a raw List, and the getter returns this same list as
         * List<StandingOrderFrequency> with no copy and no element check, so callers must supply
         * frequency objects.
         */
        private final List options;

        public final List<StandingOrderFrequency> getOptions() {
            return this.options;
        }

        public Loaded(List options) {
            super(null);
            Intrinsics.checkNotNullParameter(options, StringLookup.resolveString(3347));
            this.options = options;
        }
    }

    public static final class Selected extends FrequencyState {
        private final UpcomingPaymentDate date;

        public final UpcomingPaymentDate getDate() {
            return this.date;
        }

        public Selected(UpcomingPaymentDate date) {
            super(null);
            Intrinsics.checkNotNullParameter(date, StringLookup.resolveString(3341));
            this.date = date;
        }
    }

    /**
     * One Error type serves failures of both requests in FrequencyViewModel, so the state alone
     * does not show which request failed.
     */
    public static final class Error extends FrequencyState {
        private final Throwable error;

        public final Throwable getError() {
            return this.error;
        }

        public Error(Throwable error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(3148));
            this.error = error;
        }
    }
}
