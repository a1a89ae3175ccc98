package app.wallet2;

import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.card.wallet.model.WalletActionRequest;
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletCardDetailsRequest;

/**
 * Every call returns a Single wrapping a wallet request.
 */
public interface WalletService {

    Single fetchState();

    Single performAction(WalletActionRequest request);

    Single fetchCardDetails(WalletCardDetailsRequest request);

}
