/*
 * Retrofit endpoint that issues a GET with a version query parameter and emits one parsed list
 * response as an RxJava Single.
 */
package raldarix.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.raldarix.model.GetRaldaRixListResponse;

public interface RaldaRixApi {
    @GET("/mobilbank/dokumentrum/liste")
    Single<GetRaldaRixListResponse> fetchSigningDesks(@Query("version") String version);
}
