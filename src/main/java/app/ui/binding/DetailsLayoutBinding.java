/*
 * Holds typed references to the views of the details layout so callers avoid repeated id lookups.
 * inflate builds the layout from LayoutIds.detailsLayout and hands the root to bind. bind looks up
 * every required child and either builds the binding or throws, naming the first id it could not
 * find. The root itself doubles as contentLayout, so getRoot and contentLayout return the same
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import res.ViewIds;

import belnora.StringLookup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View footerView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueText;

    private DetailsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull View footerView,
            @NonNull TextView labelText, @NonNull TextView subtitleText, @NonNull TextView titleView,
            @NonNull TextView valueText) {
        this.rootView = rootView;
        // contentLayout receives the same object as rootView because bind passes the root for
        // both, so changes made through either field affect one view.
        this.contentLayout = contentLayout;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.footerView = footerView;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.titleView = titleView;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // attaching the view. Attaching is done below instead, so with attachToParent true the
        // parent must not be null or addView throws.
        View root = inflater.inflate(LayoutIds.detailsLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailsLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed check it still holds the missing
        // view's id for the exception message. Lookups stop at the first absent view.
        int id;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id = ViewIds.detailsTitle);
        if (titleView != null) {
            View dividerTop = ViewBindings.findChildViewById(rootView, id = ViewIds.detailsDividerTop);
            if (dividerTop != null) {
                View dividerBottom = ViewBindings.findChildViewById(rootView, id = ViewIds.detailsDividerBottom);
                if (dividerBottom != null) {
                    // The root is cast rather than looked up. A root that is not a
                    // ConstraintLayout throws ClassCastException here, after the title and both
                    // dividers were already found.
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id = ViewIds.detailsValue);
                    if (valueText != null) {
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id = ViewIds.detailsSubtitle);
                        if (subtitleText != null) {
                            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id = ViewIds.detailsLabel);
                            if (labelText != null) {
                                View footerView = ViewBindings.findChildViewById(rootView, id = ViewIds.detailsFooter);
                                if (footerView != null) {
                                    return new DetailsLayoutBinding((ConstraintLayout) rootView,
                                            contentLayout, dividerBottom, dividerTop, footerView,
                                            labelText, subtitleText, titleView,
                                            valueText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message is a looked-up prefix followed
        // by the full resource name of the id that failed; for example, a missing footer yields
        // the resource name of ViewIds.detailsFooter.
        throw new NullPointerException(StringLookup.resolveString(239).concat(
                rootView.getResources().getResourceName(id)));
    }
}
