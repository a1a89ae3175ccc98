/*
 * Binds a `LinearLayout` with a name text and a value text. `bind` looks up the name first and
 * then the value, and throws a `NullPointerException` naming the first missing id. Both `inflate`
 * overloads route through `bind`, so an inflated view is checked the same way as one passed in
 * directly.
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

public final class LinearInfoBinding implements ViewBinding {

    private final LinearLayout root;
    public final TextView nameText;
    public final TextView valueText;

    /**
     * Stores the parameters `name` and `value` under the fields `nameText` and `valueText`.
     */
    private LinearInfoBinding(LinearLayout root, TextView name, TextView value) {
        this.root = root;
        this.nameText = name;
        this.valueText = value;
    }

    @NonNull
    public static LinearInfoBinding bind(@NonNull View view) {

        // Reused for both lookups so the message names whichever id failed.
        int id;

        id = ViewIds.nameText;
        TextView name = ViewBindings.findChildViewById(view, id);
        if (name == null) {
            // Example: if the name view is absent, `id` holds `ViewIds.nameText`, and the value
            // view is never looked up.
            throw new NullPointerException(belnora.StringLookup.a(5247) + view.getResources().getResourceName(id));
        }

        id = ViewIds.infoValueText;
        TextView value = ViewBindings.findChildViewById(view, id);
        if (value == null) {
            throw new NullPointerException(belnora.StringLookup.a(5247) + view.getResources().getResourceName(id));
        }

        // The root cast happens only after both children are found; a root of another type throws
        // `ClassCastException`.
        return new LinearInfoBinding((LinearLayout) view, name, value);
    }

    @NonNull
    public static LinearInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no attachment is possible, so this passes `false`.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearInfoBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attach) {
        // The parent provides layout params only. When `attach` is true, `addView` dereferences
        // `parent`, so it must be non-null.
        View view = inflater.inflate(LayoutIds.linearInfo, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
