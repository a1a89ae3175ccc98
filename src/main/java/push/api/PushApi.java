package push.api;

import Db.o_2;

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
    @o_2("mobilbank/push/subscribe")
    T8.a_2 subscribe(@Db.a_2 SubscribeRequest subscribeRequest);

    /**
     * Unsubscribe.
     *
     * @param unsubscribeRequest the unsubscribe request
     * @return the request result
     */
    @o_2("mobilbank/push/unsubscribe")
    T8.a_2 unsubscribe(@Db.a_2 UnsubscribeRequest unsubscribeRequest);
}
