package remote.api;

import Db.f_2;
import Db.k_2;
import Db.o_2;
import Db.t;
import Db.y_2;

import T8.h_2;

import dk.weldabex.android.mb1.feature.biometric.model.DisenrollmentRequest;
import dk.weldabex.android.mb1.feature.biometric.model.DisenrollmentResponse;
import dk.weldabex.android.mb1.feature.biometric.model.EnrollmentRequest;
import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse;
import dk.weldabex.android.mb1.feature.outbox.common.model.ApprovePaymentsRequest;
import dk.weldabex.android.mb1.feature.outbox.common.model.ValidateResponse;
import dk.weldabex.android.mb1.feature.outbox.grouppaymentoverview.model.ValidateGroupRequest;
import dk.weldabex.android.mb1.feature.outbox.singlepaymentoverview.model.ValidateSingleRequest;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ConfirmTransactionOutboxResponse;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ConfirmTransactionRequest;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ConfirmTransactionResponse;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.VerifyTransactionResponse;

/**
 * Endpoints of the outbox, biometric enrollment and transaction confirmation flows. Paths are
 * relative to the client's base URL.
 */
public interface PaymentApi {

    @o_2(value = "mobilbank/udbakke/validatesinglepayments")
    T8.o_2<ValidateResponse> validateSinglePayments(@Db.a_2 ValidateSingleRequest request);

    @o_2(value = "mobilbank/udbakke/validategrouppayments")
    T8.o_2<ValidateResponse> validateGroupPayments(@Db.a_2 ValidateGroupRequest request);

    @o_2(value = "mobilbank/udbakke/approvepaymentsstep1")
    @k_2({ "EncryptedResponse:true" })
    T8.o_2<ValidationResponse> approvePaymentsStep1(@Db.a_2 ApprovePaymentsRequest request);

    /**
     * Read-only query of approval progress, with tokenId sent as a query parameter.
     */
    @f_2(value = "mobilbank/udbakke/getapprovalstate")
    T8.o_2<ConfirmTransactionOutboxResponse> getApprovalState(@t("tokenId") String tokenId);

    @o_2(value = "mobilbank/touchid/enroll")
    @k_2({ "EncryptedResponse:true" })
    T8.o_2<ValidationResponse> enroll(@Db.a_2 EnrollmentRequest request);

    @o_2(value = "mobilbank/touchid/disenroll")
    T8.o_2<DisenrollmentResponse> disenroll(@Db.a_2 DisenrollmentRequest request);

    /**
     * No path here; the full URL is passed per call. The body is already an encrypted string, so
     * the charset header keeps it sent as UTF-8 JSON text.
     */
    @o_2
    @k_2({ "EncryptedResponse:true", "Content-Type: application/json; charset=UTF-8" })
    T8.o_2<ValidationResponse> submitEncrypted(@y_2 String url, @Db.a_2 String encryptedRequestBody);

    /**
     * Unlike submitEncrypted, the request object is sent plain and the EncryptPayload header asks
     * for it to be encrypted on the way out. It returns h_2 rather than T8.o_2.
     */
    @o_2
    @k_2({ "EncryptPayload:true" })
    h_2<ConfirmTransactionResponse> confirmTransaction(@y_2 String url, @Db.a_2 ConfirmTransactionRequest request);

    @f_2
    T8.o_2<VerifyTransactionResponse> verifyTransaction(@y_2 String url);
}
