/*
 * Binds a `ConstraintLayout` list screen with an empty-state view, a Material action button, a
 * `RecyclerView`, a toolbar and a progress bar. `bind` looks these up in that order and throws a
 * `NullPointerException` naming the first id it cannot find. Only after all five are found does it
 * cast the root and build the binding. `inflate` creates the view tree from
 * `LayoutIds.toolbarList` and always routes it through `bind`, so every field of a returned
 * binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import res.ViewIds;

public final class ToolbarListBinding3 implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * Typed as a plain `View`, so any view class under `ViewIds.emptyView` is accepted.
     */
    public final View emptyView;
    public final MaterialButton actionButton;
    public final RecyclerView list;
    public final Toolbar toolbar;
    public final ProgressBar progressBar;

    private ToolbarListBinding3(
            ConstraintLayout root,
            View emptyView,
            MaterialButton actionButton,
            RecyclerView list,
            Toolbar toolbar,
            ProgressBar progressBar
    ) {
        this.root = root;
        this.emptyView = emptyView;
        this.actionButton = actionButton;
        this.list = list;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ToolbarListBinding3 bind(@NonNull View view) {
        // Reassigned before each lookup so the failure message names the id that failed.
        int id;

        id = ViewIds.emptyView;
        View emptyView = ViewBindings.findChildViewById(view, id);
        if (emptyView == null) {
            // The message joins a looked-up prefix with the resource name of `id`, here
            // `ViewIds.emptyView`; nothing else is searched if this throws.
            throw new NullPointerException(belnora.StringLookup.a(5552) + view.getResources().getResourceName(id));
        }

        id = ViewIds.actionButton;
        // `findChildViewById` is generic, so the assignment checks the view's class. A view under
        // this id that is not a `MaterialButton` throws `ClassCastException` here, not the null
        // check below.
        MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw new NullPointerException(belnora.StringLookup.a(5552) + view.getResources().getResourceName(id));
        }

        id = ViewIds.list;
        RecyclerView list = ViewBindings.findChildViewById(view, id);
        if (list == null) {
            throw new NullPointerException(belnora.StringLookup.a(5552) + view.getResources().getResourceName(id));
        }

        id = ViewIds.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            // Example: if the empty view, button and list are found but the toolbar is not, `id`
            // is `ViewIds.toolbar`, and the progress bar is never looked up.
            throw new NullPointerException(belnora.StringLookup.a(5552) + view.getResources().getResourceName(id));
        }

        // `ViewIds.progressBar` is also the id `ToolbarFrameBinding` uses for its progress bar.
        id = ViewIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            throw new NullPointerException(belnora.StringLookup.a(5552) + view.getResources().getResourceName(id));
        }

        // A root that is not a `ConstraintLayout` throws `ClassCastException` here, after all five
        // children have passed.
        return new ToolbarListBinding3(
                (ConstraintLayout) view,
                emptyView,
                actionButton,
                list,
                toolbar,
                progressBar
        );
    }

    @NonNull
    public static ToolbarListBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, attaching is impossible, so `false` is passed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarListBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params only. When `attachToParent` is true, `addView` below
        // dereferences `parent`, so it must be non-null.
        View view = inflater.inflate(LayoutIds.toolbarList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root cast in `bind`, the view to hand to whatever displays this layout.
        return root;
    }
}
