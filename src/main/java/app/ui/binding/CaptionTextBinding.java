/*
 * Binds a layout whose single caption text view is found by id under a `ConstraintLayout` root.
 * `inflate` creates the view tree and always routes it through `bind`, which throws if the caption
 * is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;

public final class CaptionTextBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final TextView captionText;

    private CaptionTextBinding(
            ConstraintLayout root,
            TextView captionText
    ) {
        this.root = root;
        this.captionText = captionText;
    }

    @NonNull
    public static CaptionTextBinding bind(@NonNull View view) {

        int id = ViewIds.captionText;
        TextView captionText = ViewBindings.findChildViewById(view, id);
        if (captionText == null) {
            // Thrown with a looked-up prefix plus the resource name of `ViewIds.captionText`, so a
            // returned binding never holds a null caption.
            throw new NullPointerException(belnora.StringLookup.a(2817) + view.getResources().getResourceName(id));
        }

        // A root of any other type throws `ClassCastException` here, after the caption check has
        // passed.
        ConstraintLayout layout = (ConstraintLayout) view;

        return new CaptionTextBinding(
                layout,
                captionText
        );
    }

    @NonNull
    public static CaptionTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params only. Attaching is done by `addView`, which needs a
        // non-null `parent` when `attachToParent` is true.
        View view = inflater.inflate(LayoutIds.captionText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
