/*
 * ResultState holding the confirmation response. The response is null only when it was built by
 * toEmptyConfirmedState after completion without a value.
 */
package result;

import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ConfirmTransactionResponse;

public final class ConfirmedState extends ResultState {
    private final ConfirmTransactionResponse response;

    public ConfirmedState(ConfirmTransactionResponse response) {
        super(null);
        this.response = response;
    }

    public final ConfirmTransactionResponse getResponse() {
        return this.response;
    }
}
