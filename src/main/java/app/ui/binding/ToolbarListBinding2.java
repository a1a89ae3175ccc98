/*
 * Binds a ConstraintLayout screen from SlotGroupI.toolbarList that holds a title, a RecyclerView
 * and a Toolbar. Either inflate overload passes the new root to bind. bind looks up the three
 * children in order and either builds the binding or throws with the first missing id's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.SlotGroupH;
import res.SlotGroupI;
import belnora.StringLookup;

public final class ToolbarListBinding2 implements ViewBinding {
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final TextView titleText;
    public final Toolbar toolbar;

    private ToolbarListBinding2(ConstraintLayout constraintLayout, TextView textView, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.titleText = textView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses a null parent and no attaching, so the root gets no parent layout parameters until the
     * caller adds it.
     */
    public static ToolbarListBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ToolbarListBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(SlotGroupI.toolbarList, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i is updated before each lookup. With the title found but the list missing, for example, the
     * exception names SlotGroupH.toolbarListRecycler, and the toolbar is never searched for.
     */
    public static ToolbarListBinding2 bind(View view) {
        int i = SlotGroupH.toolbarListTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = SlotGroupH.toolbarListRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = SlotGroupH.toolbarListToolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                if (toolbar != null) {
                    // The root is cast to ConstraintLayout only after all three children are
                    // found.
                    return new ToolbarListBinding2((ConstraintLayout) view, textView, recyclerView, toolbar);
                }
            }
        }
        throw new NullPointerException(StringLookup.resolveString(5668).concat(view.getResources().getResourceName(i)));
    }
}
