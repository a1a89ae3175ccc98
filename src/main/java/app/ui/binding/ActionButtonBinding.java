/*
 * Wraps an inflated frame layout and the material button inside it. Inflate builds the layout and
 * passes it to bind, or a caller hands an existing view to bind directly. Bind finds the button by
 * id and throws if it is absent, so every instance holds a non-null button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import belnora.StringLookup;

public final class ActionButtonBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    private final FrameLayout root;

    private ActionButtonBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MaterialButton materialButton) {
        this.root = frameLayout;
        this.container = frameLayout2;
        this.actionButton = materialButton;
    }

    @NonNull
    public static ActionButtonBinding bind(@NonNull View frameLayout) {
        // The cast comes before the lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before any search.
        FrameLayout frameLayout2 = (FrameLayout) frameLayout;
        int id = res.ViewIds.actionButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(frameLayout, id);
        if (materialButton != null) {
            // Root and container are the same FrameLayout object.
            return new ActionButtonBinding(frameLayout2, frameLayout2, materialButton);
        }
        // Names the child view that could not be found
        throw new NullPointerException(StringLookup.resolveString(23464).concat(frameLayout.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(app.res.LayoutIds.actionButton, viewGroup, false);
        // When z is true the parent must be non-null, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
