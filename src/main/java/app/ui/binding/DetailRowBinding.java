/*
 * Binds the detail row layout. inflate creates LayoutIds.detailRowLayout, and bind finds the
 * title, value, top divider, bottom divider and status views below the root, in that order. The
 * first lookup that returns null ends the search with an exception naming that id. The root itself
 * serves as the container, so rootView and container hold the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;
import belnora.StringLookup;

public final class DetailRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView: bind passes the cast root for both constructor arguments.
     */
    public final ConstraintLayout container;

    public final View dividerBottom;

    public final View dividerTop;

    public final TextView statusText;

    public final TextView titleText;

    public final TextView valueText;

    private DetailRowBinding(ConstraintLayout rootView, TextView titleText, TextView valueText,
            ConstraintLayout container, View dividerTop, View dividerBottom,
            TextView statusText) {
        this.rootView = rootView;
        this.container = container;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.statusText = statusText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated unattached and added to parent only when attachToParent is true, so a
     * true flag needs a non-null parent. Unlike CameraScreenBinding, this class has no
     * one-argument inflate.
     */
    public static DetailRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.detailRowLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailRowBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = ViewIds.detailRowTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.detailRowValueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast comes after the title and value lookups. If either is absent, that missing
            // id is reported first. Otherwise a root that is not a ConstraintLayout throws
            // ClassCastException here, before the divider and status lookups.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ViewIds.detailRowDividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = ViewIds.detailRowDividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = ViewIds.detailRowStatusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new DetailRowBinding(container, titleText, valueText, container, dividerTop,
                    dividerBottom, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, with id naming the lookup that returned null. The thrown
        // message is the StringLookup text followed by that resource name.
        throw new NullPointerException(StringLookup.resolveString(24654).concat(missingId));
    }
}
