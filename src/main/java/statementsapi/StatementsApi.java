package statementsapi;

import io.reactivex.rxjava3.core.Single;

import okhttp3.ResponseBody;

import dk.weldabex.android.mb1.feature.common.sso.netbank.model.BelsaVexResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** An account's statements (as the bank's document), for one period or the latest. */
public interface StatementsApi {

    @GET("mobilbank/konto/kontoudtog")
    Single<ResponseBody> fetchStatements(@Query("accountId") String accountId, @Query("period") String period,
            @Query("version") String version);

    /** A signed-on address in the netbank, where what the app cannot show (a message's attachments) is opened. */
    @GET("mobilbank/netbank/sso")
    Single<BelsaVexResponse> fetchNetbankSso();

    /** Default-argument bridge: bit 4 of the mask leaves the version out (the bank's default). */
    static Single<ResponseBody> fetchStatements$default(StatementsApi api, String accountId, String period, String version,
            int mask, Object marker) {
        if ((mask & 4) != 0) {
            version = null;
        }
        return api.fetchStatements(accountId, period, version);
    }
}
