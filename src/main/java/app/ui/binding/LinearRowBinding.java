/*
 * Binds a two-text row whose root `LinearLayout` is exposed both through `getRoot` and as
 * `rowContainer`. `bind` looks up the label and then the value by id, and throws a
 * `NullPointerException` naming the first missing one. `inflate` builds the view tree and then
 * calls `bind`. The `@NonNull` annotations on the fields hold because `bind` either fills every
 * field or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;

public final class LinearRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * The same object as `root`, taken from the bound view rather than from a child lookup.
     */
    @NonNull
    public final LinearLayout rowContainer;

    private LinearRowBinding(
            @NonNull LinearLayout root,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull LinearLayout rowContainer
    ) {
        this.root = root;
        this.labelText = labelText;
        this.valueText = valueText;
        this.rowContainer = rowContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with `parent` but without attaching lets the parent supply layout params. The
        // `addView` branch needs `parent` to be non-null when `attachToParent` is true.
        View root = inflater.inflate(LayoutIds.linearRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearRowBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so a failure names that child.
        int id;
        LinearLayout rowContainer;
        id = ViewIds.rowLabelText;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            // The message is a looked-up prefix plus the resource name of `ViewIds.rowLabelText`;
            // the value text is not searched if this throws.
            throw new NullPointerException(belnora.StringLookup.a(1661) + rootView.getResources().getResourceName(id));
        }
        id = ViewIds.rowValueText;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            throw new NullPointerException(belnora.StringLookup.a(1661) + rootView.getResources().getResourceName(id));
        }
        // The cast runs after both lookups; a root that is not a `LinearLayout` throws
        // `ClassCastException` here.
        rowContainer = (LinearLayout) rootView;
        // The root is cast again for the `root` argument, so `root` and `rowContainer` end up as
        // the same view.
        return new LinearRowBinding(
                (LinearLayout) rootView,
                labelText,
                valueText,
                rowContainer
        );
    }
}
