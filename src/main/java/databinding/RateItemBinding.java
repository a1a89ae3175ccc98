package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.R;

/**
 * Binding for the rate_item layout: one currency in the currency picker, with its flag, code,
 * name and a divider.
 */
public final class RateItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public final View divider;

    private RateItemBinding(LinearLayout rootView, ImageView icon, TextView title, TextView subtitle, View divider) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RateItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rate_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RateItemBinding bind(View rootView) {
        int[] ids = {R.id.rate_item_icon, R.id.rate_item_title, R.id.rate_item_subtitle, R.id.rate_item_divider};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new RateItemBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2], views[3]);
    }
}
