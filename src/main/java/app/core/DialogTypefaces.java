package app.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import design.FontIds;

import androidx.core.content.res.ResourcesCompat;

public abstract class DialogTypefaces {
    /**
     * Fonts are cached by resource id for the life of the process and shared by every dialog.
     */
    private static final SparseArray<Typeface> typefaceCache = new SparseArray();

    private static Typeface getCachedTypeface(Context context, int typefaceResourceId) {
        Typeface typeface = typefaceCache.get(typefaceResourceId);
        if (typeface != null) {
            return typeface;
        }

        Typeface newTypeface = ResourcesCompat.getFont(context, typefaceResourceId);

        // A null result is cached too but looked up again next time, since a null entry reads as
        // missing.
        typefaceCache.append(typefaceResourceId, newTypeface);
        return newTypeface;
    }

    public static Dialog showStyledDialog(AlertDialog.Builder builder) {
        Dialog dialog = builder.create();

        // The dialog is shown before styling because its text and button views are only found once
        // it is shown; any that are absent are skipped.
        dialog.show();

        setTextViewTypeface((TextView) dialog.findViewById(android.R.id.message), FontIds.dialog_font);
        setTextViewTypeface((TextView) dialog.findViewById(com.google.android.material.R.id.alertTitle), FontIds.dialog_font);
        setTextViewTypeface((TextView) dialog.findViewById(android.R.id.button1), FontIds.dialog_font);
        setTextViewTypeface((TextView) dialog.findViewById(android.R.id.button2), FontIds.dialog_font);
        setTextViewTypeface((TextView) dialog.findViewById(android.R.id.button3), FontIds.dialog_font);

        return dialog;
    }

    public static void setTextViewTypeface(TextView textView, int i) {
        if (textView != null) {
            textView.setTypeface(getCachedTypeface(textView.getContext(), i));
        }
    }
}
