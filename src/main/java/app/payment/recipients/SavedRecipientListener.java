/*
 * Callback for a request to delete one saved recipient.
 */
package app.payment.recipients;

import dk.weldabex.android.mb1.feature.payment.transfer.model.SavedRecipient;

public interface SavedRecipientListener {
    void onDeleteRequested(SavedRecipient recipient);
}
