/*
 * Builds the choice dialog for a date error. The title depends on whether the problem is a range
 * error. The buttons depend on hasOpenExisting: when it is set, the dialog gets confirm, cancel
 * and a third done label; otherwise it gets reset and done with no third label. The three static
 * methods are aliases that all reach createChoiceDialog through the singleton.
 */
package selmelor;

import kotlin.jvm.internal.Intrinsics;

import app.res.StringIds;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import dk.weldabex.android.mb1.common.view.dialog.ChoiceDialog;

import static belnora.StringLookup.resolveString;

public final class DateErrorDialogs {

    public static final DateErrorDialogs INSTANCE = new DateErrorDialogs();

    private DateErrorDialogs() {
    }

    /** The names the outbox screens ask for the dialog by. */
    public static ChoiceDialog create(FragmentActivity activity, boolean isRangeError, boolean hasOpenExisting) {
        return INSTANCE.createChoiceDialog(activity, isRangeError, hasOpenExisting);
    }

    public static ChoiceDialog newDialog(FragmentActivity activity, boolean isRangeError, boolean hasOpenExisting) {
        return INSTANCE.createChoiceDialog(activity, isRangeError, hasOpenExisting);
    }

    public static ChoiceDialog getDateViolationsDialog(FragmentActivity activity, boolean isRangeError, boolean hasOpenExisting) {
        return INSTANCE.createChoiceDialog(activity, isRangeError, hasOpenExisting);
    }

    public final ChoiceDialog createChoiceDialog(FragmentActivity activity, boolean isRangeError, boolean hasOpenExisting) {
        Intrinsics.checkNotNullParameter(activity, resolveString(5071));

        String title = activity.getString(isRangeError ? StringIds.range_error_title : StringIds.date_error_title);
        String marker = resolveString(5072);
        // The same marker string serves as the message for each null check in this method.
        Intrinsics.checkNotNullExpressionValue(title, marker);

        Bundle args = new Bundle();
        // Both branches pass this one bundle, whose only entry is a boolean flag set to true.
        args.putBoolean(resolveString(5073), true);

        if (hasOpenExisting) {
            ChoiceDialog.Companion companion = ChoiceDialog.companion;
            String confirmLabel = activity.getString(StringIds.confirm_label);
            Intrinsics.checkNotNullExpressionValue(confirmLabel, marker);
            String cancelLabel = activity.getString(StringIds.cancel_label);
            Intrinsics.checkNotNullExpressionValue(cancelLabel, marker);
            String existingLabel = activity.getString(StringIds.done_label);
            return ChoiceDialog.Companion.createWithDefaults(companion, activity, args, null, title, confirmLabel, cancelLabel, existingLabel, 4, null);
        }

        ChoiceDialog.Companion companion2 = ChoiceDialog.companion;
        String resetLabel = activity.getString(StringIds.reset_label);
        Intrinsics.checkNotNullExpressionValue(resetLabel, marker);
        String doneLabel = activity.getString(StringIds.done_label);
        Intrinsics.checkNotNullExpressionValue(doneLabel, marker);
        // Passes null where the other branch passes a third label.
        return ChoiceDialog.Companion.createWithDefaults(companion2, activity, args, null, title, resetLabel, doneLabel, null, 68, null);
    }
}
