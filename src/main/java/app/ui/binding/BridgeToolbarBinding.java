/*
 * Binds the bridgeToolbar layout to typed fields: a ConstraintLayout root holding a BridgeView, a
 * Toolbar and an AppCompatTextView title. inflate builds the view tree and defers to bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytezo.fintechbridge.BridgeView;

import app.res.LayoutIds;
import res.ViewIds;
import belnora.StringLookup;

/** View binding class for layout bridgeToolbar. */
public final class BridgeToolbarBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatTextView labelText;

    public final BridgeView bridgeView;

    public final Toolbar toolbar;

    private BridgeToolbarBinding(ConstraintLayout rootView, BridgeView bridgeView,
            Toolbar toolbar, AppCompatTextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.bridgeView = bridgeView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so parent only provides layout parameters. The view is added to
     * parent explicitly when attachToParent is true.
     */
    public static BridgeToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.bridgeToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order bridge view, toolbar, title. The root is cast to ConstraintLayout
     * only after all three are found, so a wrong root type surfaces as a ClassCastException at
     * that point.
     */
    public static BridgeToolbarBinding bind(View rootView) {
        int id = ViewIds.bridgeView;
        BridgeView bridgeView = (BridgeView) ViewBindings.findChildViewById(rootView, id);
        if (bridgeView != null) {
            id = ViewIds.bridgeToolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = ViewIds.bridgeTitle;
                AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (labelText != null) {
                    return new BridgeToolbarBinding((ConstraintLayout) rootView, bridgeView, toolbar, labelText);
                }
            }
        }
        // id still holds the last id tried, which is the one whose lookup returned null. Its
        // resource name is appended to a StringLookup message fetched by a fixed key.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(2582).concat(resourceName));
    }
}
