/*
 * Declares the payment transfer calls as RxJava types. Most lookups return Single, the two
 * prevalidation calls return a Maybe of SmsInfo, and creating or deleting a saved recipient and
 * SMS validation return Completable. Some declarations use a raw Single, so callers cast the
 * emitted value themselves. The default and static members only route to other members of the
 * interface: getAccounts2 goes to getTransferAccounts, listRecipientsDefaults calls listRecipients
 * with both arguments null, and the static listRecipientsDefaults calls listRecipients$default,
 * which nulls arguments by mask before calling listRecipients.
 */
package feature.transfer;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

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
    Single<dk.weldabex.android.mb1.feature.payment.transfer.model.GetBankNameResponse> getAccountDetails(final String accountId);

    /**
     * Completable: success carries no value, only completion or an error.
     */
    io.reactivex.rxjava3.core.Completable createSavedRecipient(CreateSavedRecipientRequest request);

    io.reactivex.rxjava3.core.Completable deleteSavedRecipient(final DeleteSavedRecipientRequest request);

    /**
     * Declared to emit NonBankingDaysResponse; either argument may be null when it is reached
     * through the default helpers.
     */
    Single<dk.weldabex.android.mb1.feature.payment.transfer.model.NonBankingDaysResponse> listRecipients(String filterQuery, String sort);

    // Default-argument helper: bits in mask select which arguments fall back to null.
    static Single listRecipients$default(PaymentTransferService service, String filterQuery, String sort, int mask, Object marker) {
        // Only a null marker is accepted; anything else throws UnsupportedOperationException
        // before the mask is read.
        if (marker != null) {
            throw new UnsupportedOperationException(StringLookup.resolveString(23681));
        }
        // Bit 0 clears filterQuery and bit 1 clears sort. For example, mask 3 passes null for
        // both, mask 2 keeps filterQuery and nulls sort, and mask 0 passes both as given.
        if ((mask & 1) != 0) {
            filterQuery = null;
        }
        if ((mask & 2) != 0) {
            sort = null;
        }
        return service.listRecipients(filterQuery, sort);
    }

    Single<dk.weldabex.android.mb1.feature.payment.common.model.CountryListResponse> getPaymentOptions();

    /**
     * Raw Single: the element type is not declared here, and the same holds for getAccounts and
     * updateDefaultFromAccount.
     */
    Single getPaymentTypeDetails(PaymentType paymentType);

    Single getAccounts();

    Single<dk.weldabex.android.mb1.feature.payment.common.model.FromAccount> getPaymentTypeLimits(PaymentType paymentType);

    /**
     * A Maybe may complete without an SmsInfo, so callers must handle the empty outcome as well as
     * a value or an error.
     */
    Maybe<dk.weldabex.android.mb1.feature.payment.transfer.model.SmsInfo> prevalidateUnsignedTransfer(PrevalidateUnsignedTransferRequest prevalidateUnsignedTransferRequest);

    Maybe<dk.weldabex.android.mb1.feature.payment.transfer.model.SmsInfo> prevalidateTransfer(PrevalidateTransferRequest prevalidateTransferRequest);

    Single<dk.weldabex.android.mb1.feature.payment.transfer.model.CreateUnsignedTransferResponse> confirmUnsignedTransfer(ValidateUnsignedTransferResponse validateUnsignedTransferResponse);

    io.reactivex.rxjava3.core.Completable validateSms(ValidateSmsRequest validateSmsRequest);

    /**
     * Takes the same request type as prevalidateTransfer but returns a Single of CheckDataResult,
     * which must emit a value or fail.
     */
    Single<dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.CheckDataResult> validateTransfer(PrevalidateTransferRequest prevalidateTransferRequest);

    Single<dk.weldabex.android.mb1.feature.payment.transfer.model.GetFeesAndSigningNeedsResponse> getFeesAndSigningNeeds(GetFeesAndSigningNeedsRequest request);

    Single<dk.weldabex.android.mb1.feature.payment.transfer.model.UpcomingPaymentDate> getTransfersSince(Date date, String filter);

    Single updateDefaultFromAccount(UpdateDefaultFromAccountRequest request);

    Single<ValidateUnsignedTransferResponse> getDefaultAccount();

    Single<dk.weldabex.android.mb1.feature.payment.transfer.model.StandingOrderFrequencyResponse> getPaymentTypes();

    Single<dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse> appSwitch(AppSwitchRequestParams appSwitchRequestParams);

    Single<dk.weldabex.android.mb1.feature.payment.common.model.GetDebtorResponse> getSavedRecipient(String recipientId);

    /** The saved recipients. */
    Single getTransferAccounts();

    /** The saved recipients, under the name the saved recipients' view model uses. */
    default Single<dk.weldabex.android.mb1.feature.payment.transfer.model.SavedRecipientsResponse> getAccounts2() {
        // The raw Single from getTransferAccounts is returned as a typed Single without a check,
        // so a wrong element type shows up only at the caller.
        return getTransferAccounts();
    }

    /** The non-banking days from today on (listRecipients with both arguments left out). */
    default Single<dk.weldabex.android.mb1.feature.payment.transfer.model.NonBankingDaysResponse> listRecipientsDefaults() {
        // Equivalent to listRecipients$default with mask 3.
        return listRecipients(null, null);
    }

    /** listRecipients$default under the name the callers use. */
    static Single<dk.weldabex.android.mb1.feature.payment.transfer.model.NonBankingDaysResponse> listRecipientsDefaults(
            PaymentTransferService service, String filterQuery, String sort, int mask, Object marker) {
        // Static overload of the default listRecipientsDefaults; it takes explicit arguments and
        // keeps the mask and marker rules of listRecipients$default.
        return listRecipients$default(service, filterQuery, sort, mask, marker);
    }
}
