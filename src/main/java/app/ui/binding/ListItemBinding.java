package app.ui.binding;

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
 * Binding for the list_item layout: the currency rate row used at large text sizes, with the flag,
 * the code, the currency's name and the rate stacked.
 */
public final class ListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public final TextView value;

    private ListItemBinding(LinearLayout rootView, ImageView icon, TextView title, TextView subtitle, TextView value) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemBinding bind(View rootView) {
        int[] ids = {R.id.list_item_icon, R.id.list_item_title, R.id.list_item_subtitle, R.id.list_item_value};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new ListItemBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3]);
    }
}
