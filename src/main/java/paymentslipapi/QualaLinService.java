package paymentslipapi;

import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.CheckDataResult;
import dk.weldabex.android.mb1.feature.payment.qualalin.model.CreditorNameResponse;
import dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinAccountHolderResponse;
import dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinCreateRequest;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The payment slip endpoints as QualaLinRepository calls them; the paths are those of
 * app.qualalin.api.QualaLinApi.
 */
public interface QualaLinService {

    @Headers("EncryptedResponse:true")
    @POST("/mobilbank/betaling/indbetalingskort/opret/valider")
    Single<ValidationResponse> validateQualaLin(@Body QualaLinCreateRequest request);

    @GET("/mobilbank/betaling/indbetalingskort/opret/getcreditorname")
    Single<CreditorNameResponse> getCreditorName(@Query("creditorNumber") String creditorNumber);

    @GET("/mobilbank/betaling/adresseoplysninger")
    Single<QualaLinAccountHolderResponse> getAccountHolder(@Query("accountId") String accountId);

    @POST("/mobilbank/betaling/indbetalingskort/opret/validerdata")
    Single<CheckDataResult> checkQualaLinData(@Body QualaLinCreateRequest request);
}
