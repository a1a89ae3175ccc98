/*
 * Contract for loading push-provisioning data for a card, wallet and device, returned as an RxJava
 * Single.
 */
package app.dalvirix;

import io.reactivex.rxjava3.core.Single;

public interface PushProvisioningRepository {

    public abstract Single fetchPushProvisioningData(String cardId, String walletId, String deviceId);
}
