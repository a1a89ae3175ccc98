/*
 * Binds a layout with two text views under a LinearLayout root. inflate creates
 * LayoutIds.textPairLayout, and bind finds the primary text, then the secondary text. bind either
 * wraps them or throws naming the first id that was not found. The root is stored twice, as
 * rootView and as container, and both point at the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;
import belnora.StringLookup;

public final class TextPairBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;

    public final TextView primaryText;

    public final TextView secondaryText;

    /**
     * The container parameter comes last, and bind passes the cast root as both the first and the
     * last argument.
     */
    private TextPairBinding(LinearLayout rootView, TextView primaryText, TextView secondaryText,
            LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.textPairLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextPairBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = ViewIds.textPairPrimaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ViewIds.textPairSecondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The cast follows both lookups, so a missing text view is reported before a wrong
            // root type raises ClassCastException.
            LinearLayout container = (LinearLayout) rootView;

            // The same LinearLayout is passed twice, which gives the container field and getRoot
            // one shared object.
            return new TextPairBinding(container, primaryText, secondaryText, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id names whichever of the two lookups returned null. Its resource name is appended to
        // the StringLookup text.
        throw new NullPointerException(StringLookup.resolveString(25489).concat(missingId));
    }
}
