/*
 * Binds the list_progress layout: a header text, a progress bar and a RecyclerView beneath a
 * ConstraintLayout root. bind resolves the three ids in that order and returns the holder only
 * when all resolve; otherwise it throws a NullPointerException naming the unresolved id. inflate
 * inflates without attaching so the parent can supply layout params, optionally adds the root to
 * the parent, then runs bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;
import belnora.StringLookup;

public final class ListProgressBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView headerText;

    public final RecyclerView itemList;

    public final ProgressBar loadingBar;

    private ListProgressBinding(ConstraintLayout rootView, TextView headerText, ProgressBar loadingBar, RecyclerView itemList) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.loadingBar = loadingBar;
        this.itemList = itemList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Because id is reassigned just before each lookup, a failure at the progress bar leaves id
     * equal to Ids.progress, and that resource's name is appended to the message.
     */
    public static ListProgressBinding bind(View view) {
        int id = Ids.list_header;
        TextView headerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (headerText != null) {
            id = Ids.progress;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (loadingBar != null) {
                id = Ids.list_items;
                RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (itemList != null) {
                    // The root is cast to ConstraintLayout only here, after all three lookups have
                    // succeeded.
                    return new ListProgressBinding((ConstraintLayout) view, headerText, loadingBar, itemList);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(5820).concat(resourceName));
    }

    public static ListProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, as addView is called on it.
        View root = inflater.inflate(Layouts.list_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
