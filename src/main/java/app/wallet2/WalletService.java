package app.wallet2;

import app.rx.SingleTask;

import dk.weldabex.android.mb1.feature.card.wallet.model.WalletActionRequest;
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletCardDetailsRequest;

/**
 * Every call returns a SingleTask wrapping a wallet request.
 */
public interface WalletService {

    SingleTask fetchState();

    SingleTask performAction(WalletActionRequest request);

    SingleTask fetchCardDetails(WalletCardDetailsRequest request);

}
