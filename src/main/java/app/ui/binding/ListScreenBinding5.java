/*
 * Binds the list screen layout: a toolbar, a status text, a RecyclerView and a ProgressBar under a
 * ConstraintLayout root. Both inflate overloads build the view from LayoutIds.listScreen and pass
 * it to bind. bind resolves the four children in a fixed order and fails with a
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import res.ViewIds;

import belnora.StringLookup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding5 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final Toolbar toolbar;

    private ListScreenBinding5(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar progressBar, @NonNull TextView statusText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListScreenBinding5 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout params are not applied from a
        // container and the view is left unattached.
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.listScreen, parent, false);
        // addView runs only when asked and then requires a non-null parent, since inflation itself
        // never attaches the view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListScreenBinding5 bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order toolbar, status text, recycler, progress bar. id is reassigned
        // before each one, so it names whichever check fails first.
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id = ViewIds.listToolbar);
        if (toolbar != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id = ViewIds.listStatusText);
            if (textView != null) {
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id = ViewIds.listRecyclerView);
                if (recyclerView != null) {
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id = ViewIds.listProgressBar);
                    if (progressBar != null) {
                        // The root must be a ConstraintLayout or the cast throws
                        // ClassCastException. The constructor takes the recycler, progress bar,
                        // status text and toolbar, an order different from the lookup order.
                        return new ListScreenBinding5((ConstraintLayout) rootView,
                                recyclerView, progressBar, textView, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException(StringLookup.resolveString(5282).concat(
                rootView.getResources().getResourceName(id)));
    }
}
