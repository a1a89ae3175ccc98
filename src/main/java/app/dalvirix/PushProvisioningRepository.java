package app.dalvirix;

import T8.o_2;

/**
 * Contract for loading the data needed to push a card into a wallet.
 */
public interface PushProvisioningRepository {

    /**
     * All three ids are required; none may be null.
     */
    public abstract o_2 fetchPushProvisioningData(String cardId, String walletId, String deviceId);
}
