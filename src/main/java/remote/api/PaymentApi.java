/*
 * Declares Retrofit endpoints for payment validation and approval, biometric enrollment and
 * transaction confirmation. Each returns an RxJava stream that makes the HTTP call when
 * subscribed. Fixed paths resolve against the client's base URL, while methods taking @Url call an
 * address the caller supplies. Static @Headers entries are added to every request of their method.
 */
package remote.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Maybe;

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

public interface PaymentApi {

    /**
     * Single and group validation post to separate paths but share the ValidateResponse type.
     */
    @POST(value = "mobilbank/udbakke/validatesinglepayments")
    io.reactivex.rxjava3.core.Single<ValidateResponse> validateSinglePayments(@retrofit2.http.Body ValidateSingleRequest request);

    @POST(value = "mobilbank/udbakke/validategrouppayments")
    io.reactivex.rxjava3.core.Single<ValidateResponse> validateGroupPayments(@retrofit2.http.Body ValidateGroupRequest request);

    /**
     * Sends the EncryptedResponse flag header and returns the same ValidationResponse type as
     * enroll and submitEncrypted.
     */
    @POST(value = "mobilbank/udbakke/approvepaymentsstep1")
    @Headers({ "EncryptedResponse:true" })
    io.reactivex.rxjava3.core.Single<ValidationResponse> approvePaymentsStep1(@retrofit2.http.Body ApprovePaymentsRequest request);

    /**
     * The token id travels as the tokenId query parameter of a GET.
     */
    @GET(value = "mobilbank/udbakke/getapprovalstate")
    io.reactivex.rxjava3.core.Single<ConfirmTransactionOutboxResponse> getApprovalState(@Query("tokenId") String tokenId);

    @POST(value = "mobilbank/touchid/enroll")
    @Headers({ "EncryptedResponse:true" })
    io.reactivex.rxjava3.core.Single<ValidationResponse> enroll(@retrofit2.http.Body EnrollmentRequest request);

    @POST(value = "mobilbank/touchid/disenroll")
    io.reactivex.rxjava3.core.Single<DisenrollmentResponse> disenroll(@retrofit2.http.Body DisenrollmentRequest request);

    /**
     * Sends a String body with the JSON content type set explicitly, on top of the
     * EncryptedResponse flag.
     */
    @POST
    @Headers({ "EncryptedResponse:true", "Content-Type: application/json; charset=UTF-8" })
    io.reactivex.rxjava3.core.Single<ValidationResponse> submitEncrypted(@Url String url, @retrofit2.http.Body String encryptedRequestBody);

    /**
     * Returns a Maybe, so callers must handle completion without a value. The request carries the
     * EncryptPayload flag, not the response flag.
     */
    @POST
    @Headers({ "EncryptPayload:true" })
    Maybe<ConfirmTransactionResponse> confirmTransaction(@Url String url, @retrofit2.http.Body ConfirmTransactionRequest request);

    /**
     * Plain GET to a caller-given URL, with no extra headers.
     */
    @GET
    io.reactivex.rxjava3.core.Single<VerifyTransactionResponse> verifyTransaction(@Url String url);
}
