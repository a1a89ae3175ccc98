/*
 * Gives typed access to the buttonList layout: a ConstraintLayout root with an action button, a
 * frame, a RecyclerView, a linear container, a progress bar and a toolbar. Callers either inflate
 * the layout through one of the two inflate overloads or wrap an existing view with bind; both
 * paths end in bind. bind resolves the six children in a fixed order. It builds the binding only
 * when every child is present; otherwise it throws a NullPointerException that names the first
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import res.ViewIds;
import belnora.StringLookup;

/** View binding class for layout buttonList. */
public final class ButtonListBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FrameLayout frameContainer;

    public final LinearLayout linearContainer;

    public final RecyclerView recyclerView;

    public final MaterialButton actionButton;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    private ButtonListBinding(ConstraintLayout rootView, MaterialButton actionButton,
            FrameLayout frameContainer, RecyclerView recyclerView,
            LinearLayout linearContainer, ProgressBar progressBar,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached view: with a null parent the root gets no parent-derived layout
     * parameters, and attachToParent is false, so addView is never reached.
     */
    public static ButtonListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false, because addView is called on it
     * otherwise.
     */
    public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.buttonList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is action button, frame, recycler, linear container, progress bar, toolbar.
     * Each step reassigns id before it searches, so a failure leaves the id of the missing view in
     * id.
     */
    public static ButtonListBinding bind(View rootView) {
        int id = ViewIds.actionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ViewIds.buttonListFrame;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer != null) {
                id = ViewIds.buttonListRecycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ViewIds.linearContainer;
                    LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearContainer != null) {
                        // ViewIds.progressBar is also looked up by other bindings in this package.
                        // findChildViewById only searches the views under rootView, so this lookup
                        // matches the bar inside this layout.
                        id = ViewIds.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = ViewIds.buttonListToolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // rootView must be a ConstraintLayout; any other root type makes
                                // this cast throw ClassCastException after all lookups have
                                // succeeded.
                                return new ButtonListBinding((ConstraintLayout) rootView, actionButton, frameContainer,
                                        recyclerView, linearContainer, progressBar, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // If, say, the recycler lookup fails, id equals ViewIds.buttonListRecycler, and that
        // view's resource name ends the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(3146).concat(resourceName));
    }
}
