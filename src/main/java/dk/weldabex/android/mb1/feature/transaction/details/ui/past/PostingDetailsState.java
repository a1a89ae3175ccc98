/*
 * Closed set of states for posting details: idle, loading, success holding a
 * PostingDetailsResponse, and error holding a Throwable. The states without a payload are
 * singletons, and the two payload states check their argument for null when constructed.
 */
package dk.weldabex.android.mb1.feature.transaction.details.ui.past;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.transaction.common.model.PostingDetailsResponse;

import belnora.StringLookup;

public abstract class PostingDetailsState {

    /**
     * Produced in PostingDetailsPresenter only by resetState, after fetchPostingDetailsForAccount
     * completes.
     */
    public static final class IdleState extends PostingDetailsState {
        public static final IdleState INSTANCE = new IdleState();

        private IdleState() {
            super(null);
        }
    }

    public static final class LoadingState extends PostingDetailsState {
        public static final LoadingState INSTANCE = new LoadingState();

        private LoadingState() {
            super(null);
        }
    }

    public static final class SuccessState extends PostingDetailsState {
        private final PostingDetailsResponse response;

        /**
         * A null response throws at construction, so getResponse never returns null.
         */
        public SuccessState(PostingDetailsResponse postingDetailsResponse) {
            super(null);
            Intrinsics.checkNotNullParameter(postingDetailsResponse, StringLookup.get(10550));
            this.response = postingDetailsResponse;
        }

        public final PostingDetailsResponse getResponse() {
            return this.response;
        }
    }

    public static final class ErrorState extends PostingDetailsState {
        private final Throwable error;

        public ErrorState(Throwable error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, StringLookup.get(10515));
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }
    }

    private PostingDetailsState() {
    }

    /**
     * Used by every nested subclass through super(null); the marker argument is ignored and
     * construction delegates to the private constructor.
     */
    public PostingDetailsState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
