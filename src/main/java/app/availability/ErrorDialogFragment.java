/*
 * Support-library dialog fragment that hosts an already built error dialog and forwards
 * cancellation to an optional listener. newInstance clears the dialog's own cancel and dismiss
 * listeners so that cancellation reaches the fragment's onCancel. onCreateDialog hands that dialog
 * to the framework.
 */
package app.availability;

import app.auth2.Preconditions;

import belnora.StringLookup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public class ErrorDialogFragment extends androidx.fragment.app.DialogFragment {
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog defaultDialog;
    /**
     * Set only by newInstance, so it is null when the framework recreates the fragment through the
     * no-argument constructor.
     */
    private Dialog dialog;

    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        Dialog dialog2 = (Dialog) Preconditions.checkNotNullWithMessage(dialog, StringLookup.resolveString(20572));
        dialog2.setOnCancelListener(null);
        dialog2.setOnDismissListener(null);
        errorDialogFragment.dialog = dialog2;
        if (onCancelListener != null) {
            errorDialogFragment.cancelListener = onCancelListener;
        }
        return errorDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        // Without a stored dialog, as after recreation, the fragment stops showing as a dialog and
        // returns an empty AlertDialog built once and reused, so the framework still gets a
        // non-null dialog.
        if (dialog == null) {
            setShowsDialog(false);
            if (this.defaultDialog == null) {
                this.defaultDialog = new AlertDialog.Builder((Context) Preconditions.checkNotNull(getContext())).create();
            }
            dialog = this.defaultDialog;
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
