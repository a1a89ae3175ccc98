package remote;

import dk.weldabex.android.mb1.feature.login.appsync.model.SyncAppRequest;
import dk.weldabex.android.mb1.feature.login.appsync.model.SyncAppResponse;
import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app sync: the app's version and device, answered with the settings that hold until
 * validUntil.
 */
public interface SyncApi {
    @POST("/mobilbank/syncapp")
    Single<SyncAppResponse> restfulEndPoint(@Body SyncAppRequest request);
}
