/*
 * Base dialog that shows a wallet card's wallet name and masked number, with a close button and an
 * action button. Callers call setDetails, or configure, before showing it; this stores the
 * listener, position and details and copies position and details into the arguments. When the
 * system recreates the fragment only the arguments survive, so onCreateDialog restores them and
 * takes the host activity as listener. Subclasses call onCreateDialog first, then fill messageView
 * and wire actionButton.
 */
package app.wallet.ui2;

import app.res.LayoutIds;
import app.res.SlotGroupH;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.os.BundleCompat;
import androidx.fragment.app.DialogFragment;

import dk.weldabex.android.mb1.feature.card.wallet.model.WalletCardDetailsResponse;

abstract class CardDetailsDialogFragment extends DialogFragment {

    private static final String KEY_POSITION = "card.position";
    private static final String KEY_DETAILS = "card.details";

    /**
     * Not kept in the arguments, so it is lost on recreation and replaced by the host activity.
     */
    protected CardActionListener listener;
    protected int position;
    protected WalletCardDetailsResponse details;

    // View Resources
    protected TextView messageView;
    protected Button actionButton;

    // Listeners
    private void onButtonClick(View v) {
        // The close button only dismisses; the listener is not told.
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog the system made anew has only its arguments; the host activity is the listener.
        if (listener == null && getArguments() != null) {
            // Throws ClassCastException if the host activity does not implement
            // CardActionListener.
            listener = (CardActionListener) getActivity();
            // Gives 0 when the key is missing.
            position = getArguments().getInt(KEY_POSITION);
            // BundleCompat reads the typed parcelable on every API level; details may still be
            // null, which the text setters below allow for.
            details = BundleCompat.getParcelable(getArguments(), KEY_DETAILS, WalletCardDetailsResponse.class);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(LayoutIds.cardDetailsDialog, null);
        builder.setView(view);
        // Clears the inflated root's background so the dialog frame's own background shows.
        view.setBackgroundResource(android.R.color.transparent);

        // Onscreen text
        TextView walletText = (TextView) view.findViewById(SlotGroupH.dialogWalletName);
        TextView cardText = (TextView) view.findViewById(SlotGroupH.dialogMaskedPan);
        messageView = (TextView) view.findViewById(SlotGroupH.dialogMessage);

        // Show wallet name and masked card number
        if (walletText != null && details != null) {
            walletText.setText(details.getWalletName());
        }
        if (cardText != null && details != null) {
            cardText.setText(details.getMaskedPan());
        }

        actionButton = (Button) view.findViewById(SlotGroupH.dialogActionButton);
        Button closeButton = (Button) view.findViewById(SlotGroupH.dialogCloseButton);

        if (closeButton != null) {
            closeButton.setOnClickListener(v -> onButtonClick(v));
        }

        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    // Data
    // The name the wallet card screen sets the dialog up by.
    public void configure(final CardActionListener listener, final int position, final WalletCardDetailsResponse details) {
        setDetails(listener, position, details);
    }

    /**
     * Call before the fragment is shown; setArguments throws once the fragment's state has been
     * saved.
     */
    public void setDetails(final CardActionListener listener, final int position, final WalletCardDetailsResponse details) {
        this.listener = listener;
        this.position = position;
        this.details = details;
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putParcelable(KEY_DETAILS, details);
        setArguments(args);
    }
}
