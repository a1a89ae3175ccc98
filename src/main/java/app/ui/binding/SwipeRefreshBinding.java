/*
 * Binds a LinearLayout root from SlotGroupI.swipeRefresh that holds one SwipeRefreshLayout, which
 * bind finds by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.SlotGroupH;
import res.SlotGroupI;
import belnora.StringLookup;

public final class SwipeRefreshBinding implements ViewBinding {
    public final SwipeRefreshLayout refreshLayout;
    private final LinearLayout rootView;

    private SwipeRefreshBinding(LinearLayout linearLayout, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = linearLayout;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with a null parent and no attaching, leaving the caller to place getRoot() in a
     * container.
     */
    public static SwipeRefreshBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A true z needs a non-null viewGroup, because the view is added by hand after inflating with
     * attachToRoot false.
     */
    public static SwipeRefreshBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(SlotGroupI.swipeRefresh, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * If the refresh layout is absent, the exception names SlotGroupH.swipeRefreshLayout. The root
     * is cast to LinearLayout only after the refresh layout is found, so a missing child is
     * reported before a wrong root type.
     */
    public static SwipeRefreshBinding bind(View view) {
        int i = SlotGroupH.swipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
        if (swipeRefreshLayout != null) {
            return new SwipeRefreshBinding((LinearLayout) view, swipeRefreshLayout);
        }
        throw new NullPointerException(StringLookup.resolveString(5505).concat(view.getResources().getResourceName(i)));
    }
}
