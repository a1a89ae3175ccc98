package app.card.repository;

import dk.weldabex.android.mb1.feature.push.model.UnsubscribeRequest;
import io.reactivex.rxjava3.core.Completable;

/**
 * The push subscription as the home screen changes it: the device's push address is taken off the
 * bank's list.
 */
public interface CardRepository {
    Completable unsubscribe(UnsubscribeRequest request);
}
