package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import dk.weldabex.android.mb1.R;

/**
 * The views of a page with a toolbar over a text and one button (R.layout.toolbar_layout).
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    private final LinearLayout root;
    public final Toolbar toolbar;
    public final LinearLayout container;
    public final TextView titleText;
    public final Button actionButton;

    private ToolbarLayoutBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.container = root.findViewById(R.id.container);
        this.titleText = root.findViewById(R.id.titleText);
        this.actionButton = root.findViewById(R.id.actionButton);
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ToolbarLayoutBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
