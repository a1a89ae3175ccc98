/*
 * Gives typed access to a LinearLayout row holding a separator view and a caption TextView, looked
 * up in that order. The constructor stores the caption a second time as titleText, and the root as
 * rootLayout, container and the object getRoot returns, so every pair of names refers to one
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

public final class LinearTextBinding implements ViewBinding {
    private final LinearLayout root;
    public final View separator;
    public final TextView caption;
    public final LinearLayout rootLayout;
    /* The caption and the row under the names the frequency list's holder uses. */
    public final TextView titleText;
    public final LinearLayout container;

    private LinearTextBinding(LinearLayout linearLayout, View view,
            TextView textView, LinearLayout linearLayout2) {
        this.root = linearLayout;
        this.separator = view;
        this.caption = textView;
        this.rootLayout = linearLayout2;
        this.titleText = textView;
        this.container = linearLayout2;
    }

    /**
     * id holds whichever lookup failed; with both children absent the message names
     * res.ViewIds.separator, because the caption is never checked after that failure.
     */
    public static LinearTextBinding bind(View view) {
        int id = res.ViewIds.separator;
        View v = ViewBindings.findChildViewById(view, id);
        if (v != null) {
            id = res.ViewIds.caption;
            TextView t = (TextView) ViewBindings.findChildViewById(view, id);
            if (t != null) {
                // The root is cast only after both children are found; a root that is not a
                // LinearLayout throws ClassCastException.
                LinearLayout l = (LinearLayout) view;
                return new LinearTextBinding(l, v, t, l);
            }
        }
        // The message is the text resolved for 11432, followed by the resource name of the missing
        // id.
        throw new NullPointerException(StringLookup.resolveString(11432).concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates app.res.LayoutIds.linearText unattached, adds the view to viewGroup only when z is
     * true, which then needs a non-null viewGroup, and binds it.
     */
    public static LinearTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        View v = layoutInflater.inflate(app.res.LayoutIds.linearText, viewGroup, false);
        if (z) {
            viewGroup.addView(v);
        }
        return bind(v);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
