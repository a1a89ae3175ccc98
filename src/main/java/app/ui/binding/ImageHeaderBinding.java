/*
 * Binds the imageHeader layout. bind finds a divider, a label and an icon under a ConstraintLayout
 * root in that order and returns a binding only when all three exist; otherwise it throws a
 * NullPointerException that names the id last tried. The root is stored twice, as root and as
 * container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

/**
 * ViewBinding for: app.res.LayoutIds.imageHeader
 */
public final class ImageHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View divider;

    /**
     * Same object as root; bind passes its cast root for both constructor parameters.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView label;

    @NonNull
    public final AppCompatImageView icon;

    private ImageHeaderBinding(
            @NonNull ConstraintLayout root, @NonNull View divider, @NonNull ConstraintLayout container, @NonNull TextView label,
            @NonNull AppCompatImageView icon
    ) {
        this.root = root;
        this.divider = divider;
        this.container = container;
        this.label = label;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent is annotated non-null and always given to the inflater for layout params; it receives
     * the view only when attachToParent is true.
     */
    @NonNull
    public static ImageHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(app.res.LayoutIds.imageHeader, parent, false);

        if(attachToParent) {
            parent.addView(root);
        }

        return ImageHeaderBinding.bind(root);
    }

    @NonNull
    public static ImageHeaderBinding bind(@NonNull View root) {
        // id is reassigned before each lookup, so after a failed check it still names the missing
        // view; for example, a missing label leaves id at imageHeaderLabel.
        var id = app.res.SlotGroupH.imageHeaderDivider;
        final var divider = ViewBindings.findChildViewById(root, id);
        if(divider != null) {
            // The root is cast only after the divider is found, so a layout without the divider
            // reports that id before any ClassCastException from a wrong root type.
            final var layout = (ConstraintLayout) root;
            id = app.res.SlotGroupH.imageHeaderLabel;
            final var label = (TextView) ViewBindings.findChildViewById(root, id);
            if(label != null) {
                id = app.res.SlotGroupH.imageHeaderIcon;
                final var icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                if(icon != null) {
                    return new ImageHeaderBinding(layout, divider, layout, label, icon);
                }
            }
        }

        throw new NullPointerException(StringLookup.resolveString(8110).concat(root.getResources().getResourceName(id)));
    }
}
