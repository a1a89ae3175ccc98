/*
 * Binds a progress card whose ConstraintLayout root holds a divider, a title, an icon, a message,
 * a progress bar and footer text. The class offers bind but no inflate, so the card view must
 * already exist and be passed in. bind checks the ids in order and returns a binding when all six
 * are found; otherwise it throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

/**
 * ViewBinding for the progress card layout.
 */
public final class ProgressCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    /**
     * Same object as root; bind supplies its cast root for both constructor parameters.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView footerText;

    private ProgressCardBinding(
            @NonNull ConstraintLayout root, @NonNull View divider, @NonNull TextView titleText, @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView icon, @NonNull TextView messageText, @NonNull ProgressBar progressBar, @NonNull TextView footerText
    ) {
        this.root = root;
        this.divider = divider;
        this.titleText = titleText;
        this.container = container;
        this.icon = icon;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View root) {
        var id = app.res.SlotGroupH.progressCardDivider;
        final var divider = ViewBindings.findChildViewById(root, id);
        if(divider != null) {
            id = app.res.SlotGroupH.progressCardTitleText;
            final var titleText = (TextView) ViewBindings.findChildViewById(root, id);
            if(titleText != null) {
                // The root cast comes after the divider and title checks. A view missing either of
                // these reports that id, while a root that is not a ConstraintLayout but has both
                // children fails here with ClassCastException.
                final var layout = (ConstraintLayout) root;
                id = app.res.SlotGroupH.progressCardIcon;
                final var icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                if(icon != null) {
                    id = app.res.SlotGroupH.progressCardMessageText;
                    final var messageText = (TextView) ViewBindings.findChildViewById(root, id);
                    if(messageText != null) {
                        // Uses the shared app.res.SlotGroupH.progressBar id, the same one
                        // AmountFormBinding uses, rather than an id with the progressCard prefix.
                        id = app.res.SlotGroupH.progressBar;
                        final var progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
                        if(progressBar != null) {
                            id = app.res.SlotGroupH.progressCardFooterText;
                            final var footerText = (TextView) ViewBindings.findChildViewById(root, id);
                            if(footerText != null) {
                                return new ProgressCardBinding(layout, divider, titleText, layout, icon, messageText, progressBar, footerText);
                            }
                        }
                    }
                }
            }
        }

        // id is still the last id tried; if footerText is the only missing view, the message ends
        // with the resource name of progressCardFooterText.
        throw new NullPointerException(StringLookup.resolveString(7145).concat(root.getResources().getResourceName(id)));
    }
}
