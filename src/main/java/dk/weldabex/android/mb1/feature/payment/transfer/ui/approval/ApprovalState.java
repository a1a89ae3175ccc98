/*
 * Defines the states the transfer approval screen moves through: three stateless singletons and
 * two states that carry a result, either a failure throwable or the unsigned-transfer response.
 * ApprovalViewModel publishes them in this order: initial, then loading, then success or failed.
 * It switches to idle when its token check fails.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui.approval;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.payment.transfer.model.CreateUnsignedTransferResponse;

import belnora.StringLookup;

public abstract class ApprovalState {

    /**
     * Rejects a null throwable, so a failed state always has a cause to report.
     */
    public static final class FailedState extends ApprovalState {

        private final Throwable error;

        public FailedState(Throwable th) {
            super(null);
            Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(11451));
            this.error = th;
        }

        public final Throwable getError() {
            return this.error;
        }
    }

    public static final class IdleState extends ApprovalState {

        public static final IdleState INSTANCE = new IdleState();

        private IdleState() {
            super(null);
        }
    }

    public static final class InitialState extends ApprovalState {

        public static final InitialState INSTANCE = new InitialState();

        private InitialState() {
            super(null);
        }
    }

    public static final class LoadingState extends ApprovalState {

        public static final LoadingState INSTANCE = new LoadingState();

        private LoadingState() {
            super(null);
        }
    }

    /**
     * Also rejects null, so a success state always holds a response.
     */
    public static final class SuccessState extends ApprovalState {

        private final CreateUnsignedTransferResponse response;

        public SuccessState(CreateUnsignedTransferResponse createUnsignedTransferResponse) {
            super(null);
            Intrinsics.checkNotNullParameter(createUnsignedTransferResponse, StringLookup.resolveString(11354));
            this.response = createUnsignedTransferResponse;
        }

        public final CreateUnsignedTransferResponse getResponse() {
            return this.response;
        }
    }

    public ApprovalState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ApprovalState() {
    }
}
