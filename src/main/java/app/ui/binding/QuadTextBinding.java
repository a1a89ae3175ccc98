/*
 * Binds a `ConstraintLayout` holding title, subtitle, body and footer texts. `bind` first casts
 * the root, then looks up the four texts in that order. It throws a `NullPointerException` naming
 * the first one it cannot find. The root is stored both as `root` and as `container`, so those
 * fields refer to the same view. Both `inflate` paths end in `bind`.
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

public final class QuadTextBinding implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * The same object as `root`, taken from the bound view itself.
     */
    public final ConstraintLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final TextView footerText;

    private QuadTextBinding(
            ConstraintLayout root,
            ConstraintLayout container,
            TextView titleText,
            TextView subtitleText,
            TextView bodyText,
            TextView footerText
    ) {
        this.root = root;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    @NonNull
    public static QuadTextBinding bind(@NonNull View view) {
        // Holds the id of the current lookup so the exception names the missing child.
        int id;

        // The cast comes before any lookup, so a root that is not a `ConstraintLayout` throws
        // `ClassCastException` before any child is checked.
        ConstraintLayout container = (ConstraintLayout) view;

        id = ViewIds.quadTitleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            // The message is a looked-up prefix followed by the resource name of `id`, here
            // `ViewIds.quadTitleText`.
            throw new NullPointerException(belnora.StringLookup.a(10896) + view.getResources().getResourceName(id));
        }

        id = ViewIds.quadSubtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException(belnora.StringLookup.a(10896) + view.getResources().getResourceName(id));
        }

        id = ViewIds.quadBodyText;
        TextView bodyText = ViewBindings.findChildViewById(view, id);
        if (bodyText == null) {
            // Example: with title and subtitle present but no body, `id` is `ViewIds.quadBodyText`
            // at this check, and the footer lookup never runs.
            throw new NullPointerException(belnora.StringLookup.a(10896) + view.getResources().getResourceName(id));
        }

        id = ViewIds.quadFooterText;
        TextView footerText = ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw new NullPointerException(belnora.StringLookup.a(10896) + view.getResources().getResourceName(id));
        }

        // The root is cast a second time for the `root` argument, so `root` and `container` are
        // the same view.
        return new QuadTextBinding(
                (ConstraintLayout) view,
                container,
                titleText,
                subtitleText,
                bodyText,
                footerText
        );
    }

    @NonNull
    public static QuadTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params only. When `attachToParent` is true, the `addView`
        // below dereferences `parent`, so it must be non-null.
        View view = inflater.inflate(LayoutIds.quadText, parent, false);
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
