package app.wallet.ui2;

import android.view.View;

import dk.weldabex.android.mb1.feature.card.wallet.model.WalletCardDetailsResponse;

/**
 * Callback from the card dialogs when the user confirms their action.
 */
public interface CardActionListener {

    /**
     * Notification on action of card.
     *
     * @param view     View
     * @param position Position in the list
     * @param details  Card Details associated with the dialog.
     */
    void onAction(View view, int position, WalletCardDetailsResponse details);
}
