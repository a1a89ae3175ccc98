package paymentapi;

import io.reactivex.rxjava3.core.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's usage events (PaymentRepositoryImpl): an event by its id with a description, and an
 * event with its further fields. The answers carry nothing the app reads.
 */
public interface PaymentApi {

    @GET("/mobilbank/metrics/event")
    Single<ResponseBody> getOverview(@Query("eventId") String eventId, @Query("description") String description);

    @POST("/mobilbank/metrics/event")
    Single<ResponseBody> postTransfer(@Query("eventId") String eventId, @Query("count") Integer count,
                                      @Query("code") String code, @Query("type") String type,
                                      @Query("hint") String hint, @Query("limit") String limit,
                                      @Query("note") String note);
}
