/*
 * Transfer state pairing a ValidationResponse with its FlowType. The constructor rejects null for
 * either value, so neither getter returns null.
 */
package app.payment.state;

import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.FlowType;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class ValidationState extends TransferState {

    private final FlowType flowType;
    private final ValidationResponse validationResponse;

    public ValidationState(ValidationResponse validationResponse, FlowType flowType) {
        super(null);
        Intrinsics.checkNotNullParameter(validationResponse, StringLookup.resolveString(4922));
        Intrinsics.checkNotNullParameter(flowType, StringLookup.resolveString(4923));
        this.validationResponse = validationResponse;
        this.flowType = flowType;
    }

    public final FlowType getFlowType() {
        return this.flowType;
    }

    public final ValidationResponse getValidationResponse() {
        return this.validationResponse;
    }

    /** What the signing screen is started with: the flow and the validation answer. */
    public final kotlin.Pair<FlowType, ValidationResponse> getRequest() {
        // Builds a new kotlin Pair on every call, with the flow first and the response second.
        // Callers that destructure it depend on that order, and two results compare by Pair
        // equality, not identity.
        return new kotlin.Pair<>(getFlowType(), getValidationResponse());
    }
}
