package feature.transfer;

import T8.h_2;
import T8.o_2;

import dk.weldabex.android.mb1.feature.payment.transfer.model.AppSwitchRequestParams;
import dk.weldabex.android.mb1.feature.payment.transfer.model.CreateSavedRecipientRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.DeleteSavedRecipientRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.GetFeesAndSigningNeedsRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PaymentType;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateTransferRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateUnsignedTransferRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.UpdateDefaultFromAccountRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.ValidateSmsRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.ValidateUnsignedTransferResponse;

import java.util.Date;

import belnora.StringLookup;

/**
 * Payment transfer feature service interface.
 */
public interface PaymentTransferService {
    /**
     * Returns the service's o_2 result for one account; accountId is passed through unchanged.
     */
    o_2 getAccountDetails(final String accountId);

    T8.a_2 createSavedRecipient(CreateSavedRecipientRequest request);

    T8.a_2 deleteSavedRecipient(final DeleteSavedRecipientRequest request);

    o_2 listRecipients(String filterQuery, String sort);

    // Default-argument helper: bits in mask select which arguments fall back to null.
    static o_2 listRecipients$default(PaymentTransferService service, String filterQuery, String sort, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(StringLookup.resolveString(23681));
        }
        // Bit 1 replaces filterQuery with null, whatever the caller passed; a mask of 3 nulls both
        // arguments.
        if ((mask & 1) != 0) {
            filterQuery = null;
        }
        // Bit 2 replaces sort with null; bits above the second are ignored.
        if ((mask & 2) != 0) {
            sort = null;
        }
        return service.listRecipients(filterQuery, sort);
    }

    o_2 getPaymentOptions();

    o_2 getPaymentTypeDetails(PaymentType paymentType);

    o_2 getAccounts();

    o_2 getPaymentTypeLimits(PaymentType paymentType);

    /**
     * Returns h_2 rather than o_2, as prevalidateTransfer does; callers cannot treat every call
     * here alike.
     */
    h_2 prevalidateUnsignedTransfer(PrevalidateUnsignedTransferRequest prevalidateUnsignedTransferRequest);

    h_2 prevalidateTransfer(PrevalidateTransferRequest prevalidateTransferRequest);

    o_2 confirmUnsignedTransfer(ValidateUnsignedTransferResponse validateUnsignedTransferResponse);

    T8.a_2 validateSms(ValidateSmsRequest validateSmsRequest);

    o_2 validateTransfer(PrevalidateTransferRequest prevalidateTransferRequest);

    o_2 getFeesAndSigningNeeds(GetFeesAndSigningNeedsRequest request);

    /**
     * The date and filter are passed through as given; this interface applies no default to
     * either.
     */
    o_2 getTransfersSince(Date date, String filter);

    o_2 updateDefaultFromAccount(UpdateDefaultFromAccountRequest request);

    o_2 getDefaultAccount();

    o_2 getPaymentTypes();

    o_2 appSwitch(AppSwitchRequestParams appSwitchRequestParams);

    o_2 getSavedRecipient(String recipientId);
}
