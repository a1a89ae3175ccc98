/*
 * Closed set of states for the future payment details screen: loading, error with its Throwable,
 * or success with the fetched FuturePaymentDetailsResponse. Subclasses reach the private
 * constructor through the marker constructor, and the states that carry data reject null payloads
 * at construction.
 */
package dk.weldabex.android.mb1.feature.transaction.details.ui.future;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.transaction.common.model.FuturePaymentDetailsResponse;

import belnora.StringLookup;

public abstract class FuturePaymentDetailsState {

    /**
     * Stateless, so a single shared instance is used and states can be compared by identity.
     */
    public static final class LoadingState extends FuturePaymentDetailsState {
        public static final LoadingState INSTANCE = new LoadingState();

        private LoadingState() {
            super(null);
        }
    }

    public static final class ErrorState extends FuturePaymentDetailsState {
        private final Throwable error;

        public ErrorState(Throwable error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, StringLookup.get(25392));
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }
    }

    public static final class SuccessState extends FuturePaymentDetailsState {
        private final FuturePaymentDetailsResponse response;

        public SuccessState(FuturePaymentDetailsResponse futurePaymentDetailsResponse) {
            super(null);
            Intrinsics.checkNotNullParameter(futurePaymentDetailsResponse, StringLookup.get(25415));
            this.response = futurePaymentDetailsResponse;
        }

        public final FuturePaymentDetailsResponse getResponse() {
            return this.response;
        }
    }

    private FuturePaymentDetailsState() {
    }

    /**
     * Reached from the nested subclasses, which call it with null; the marker is ignored and
     * construction delegates to the private constructor.
     */
    public FuturePaymentDetailsState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
