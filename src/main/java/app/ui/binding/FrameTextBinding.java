/*
 * Gives typed access to a FrameLayout root and the one TextView found under res.ViewIds.label,
 * which it stores as both label and titleText. rootLayout and the object getRoot returns are the
 * root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

public final class FrameTextBinding implements ViewBinding {
    private final FrameLayout root;
    public final TextView label;
    public final FrameLayout rootLayout;
    /** The name the signing room's header row sets its headline by. */
    public final TextView titleText;

    private FrameTextBinding(FrameLayout frameLayout, TextView textView, FrameLayout frameLayout2) {
        this.root = frameLayout;
        this.label = textView;
        this.titleText = textView;
        this.rootLayout = frameLayout2;
    }

    /**
     * If the TextView is absent, the exception carries the text resolved for 12380 plus the
     * resource name of res.ViewIds.label. The root is cast only after the TextView is found.
     */
    public static FrameTextBinding bind(View view) {
        int i = res.ViewIds.label;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new FrameTextBinding(frameLayout, textView, frameLayout);
        }
        throw new NullPointerException(StringLookup.resolveString(12380).concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates app.res.LayoutIds.frameText without attaching, adds the result to viewGroup only
     * when z is true, which then needs a non-null viewGroup, and binds the new root.
     */
    public static FrameTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        View view = layoutInflater.inflate(app.res.LayoutIds.frameText, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
