package push.api;

import retrofit2.http.POST;

import dk.weldabex.android.mb1.feature.push.model.SubscribeRequest;
import dk.weldabex.android.mb1.feature.push.model.UnsubscribeRequest;

/**
 * Endpoints for push subscriptions.
 */
public interface PushApi {

    /**
     * Subscribe.
     *
     * @param subscribeRequest the subscribe request
     * @return the request result
     */
    @POST("mobilbank/push/subscribe")
    io.reactivex.rxjava3.core.Completable subscribe(@retrofit2.http.Body SubscribeRequest subscribeRequest);

    /**
     * Unsubscribe.
     *
     * @param unsubscribeRequest the unsubscribe request
     * @return the request result
     */
    @POST("mobilbank/push/unsubscribe")
    io.reactivex.rxjava3.core.Completable unsubscribe(@retrofit2.http.Body UnsubscribeRequest unsubscribeRequest);
}
