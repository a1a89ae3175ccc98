package app.mortgage2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.mortgage.myhome.model.MyHomeUrlRequest;
import dk.weldabex.android.mb1.feature.mortgage.myhome.model.MyHomeUrlResponse;

/** The bank's "my home" service: its start address for a consent, and withdrawing the consent. */
public interface MyHomeUrlSource {
    Single<MyHomeUrlResponse> loadHomeUrlFor(MyHomeUrlRequest request);

    /** Withdraws the "my home" consent with this id. */
    Completable loadHomeUrl(String consentId);
}
