/*
 * Card-cancellation confirmation: reuses the base card-details dialog, sets its own message and
 * passes action-button clicks to the listener with the stored position and details.
 */
package app.wallet.ui2;

import app.res.StringIds;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

public class CancelCardDialogFragment extends CardDetailsDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run first: the base inflates the layout and assigns messageView and actionButton.
        // The action button does not dismiss the dialog; only the base's close button does.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (messageView != null) {
            messageView.setText(getString(StringIds.cancelCardMessage));
        }

        if (actionButton != null) {
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // listener is not null-checked; setDetails, or after recreation the host activity, supplied it.
                    listener.onAction(view, position, details);
                }
            });
        }

        return dialog;
    }
}
