/*
 * Binds a list screen built on a `CoordinatorLayout`, exposing its title text and `RecyclerView`.
 * `bind` resolves the title and then the list by id, and throws on the first one missing. It then
 * uses the root itself as both the value returned by `getRoot` and the public `container` field,
 * so those refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;

public final class CoordinatorListBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout container;

    private CoordinatorListBinding(
            CoordinatorLayout root,
            TextView titleText,
            RecyclerView recyclerView,
            CoordinatorLayout container
    ) {
        this.root = root;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    @NonNull
    public static CoordinatorListBinding bind(@NonNull View view) {
        // Reused for each lookup so the exception names whichever id failed.
        int id;

        id = ViewIds.coordinatorTitleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            // Example: if the title exists but the list does not, the title passes this check and
            // the next check throws with the resource name of `ViewIds.recyclerView`.
            throw new NullPointerException(belnora.StringLookup.a(10188) + view.getResources().getResourceName(id));
        }

        id = ViewIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException(belnora.StringLookup.a(10188) + view.getResources().getResourceName(id));
        }

        // The cast comes after both lookups, so a missing child is reported before a root that is
        // not a `CoordinatorLayout` throws `ClassCastException`.
        CoordinatorLayout container = (CoordinatorLayout) view;

        return new CoordinatorListBinding(
                container,
                titleText,
                recyclerView,
                container
        );
    }

    @NonNull
    public static CoordinatorListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with `parent` but without attaching gives the root layout params from that
        // parent. The `addView` below attaches it only on request and requires `parent` to be
        // non-null in that case.
        View view = inflater.inflate(LayoutIds.coordinatorList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
