/*
 * Binds a `LinearLayout` root that holds a single `FrameLayout` found by id. `bind` throws a
 * `NullPointerException` when that frame is missing, and otherwise pairs it with the root. Both
 * `inflate` overloads end in `bind`.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;

public final class FrameHolderBinding implements ViewBinding {

    private final LinearLayout root;
    public final FrameLayout frameContainer;

    private FrameHolderBinding(LinearLayout root, FrameLayout frameContainer) {
        this.root = root;
        this.frameContainer = frameContainer;
    }

    @NonNull
    public static FrameHolderBinding bind(@NonNull View view) {

        // The only child this binding needs, so its check is the only thing that can fail before
        // the root cast.
        int id = ViewIds.holderFrame;
        FrameLayout frameContainer = ViewBindings.findChildViewById(view, id);
        if (frameContainer == null) {
            // The message joins a looked-up prefix with the resource name of
            // `ViewIds.holderFrame`.
            throw new NullPointerException(belnora.StringLookup.a(5241) + view.getResources().getResourceName(id));
        }

        // A root that is not a `LinearLayout` throws `ClassCastException` here.
        return new FrameHolderBinding(
                (LinearLayout) view,
                frameContainer
        );
    }

    @NonNull
    public static FrameHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form passes `false`, because an attach request with a null parent would
        // fail at `addView`.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameHolderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against `parent` without attaching gives the root that parent's layout params.
        // The later `addView` attaches it only on request and requires `parent` to be non-null
        // then.
        View view = inflater.inflate(LayoutIds.frameHolder, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
