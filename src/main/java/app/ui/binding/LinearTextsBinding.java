/*
 * Binds a `LinearLayout` holding a label text and a value text. `bind` finds the label and then
 * the value by id, and throws a `NullPointerException` naming the first one missing. `inflate`
 * creates the view tree from `LayoutIds.linearTexts` and always hands it to `bind`.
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

public final class LinearTextsBinding implements ViewBinding {

    private final LinearLayout root;
    public final TextView labelText;
    public final TextView valueText;

    /**
     * Stores the parameters `label` and `value` under the fields `labelText` and `valueText`.
     */
    private LinearTextsBinding(LinearLayout root, TextView label, TextView value) {
        this.root = root;
        this.labelText = label;
        this.valueText = value;
    }

    @NonNull
    public static LinearTextsBinding bind(@NonNull View view) {

        // Updated before each lookup so the failure message names the right id.
        int id;

        id = ViewIds.labelText;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label == null) {
            // Example: when the label is absent the message ends with the resource name of
            // `ViewIds.labelText`, and the value lookup never runs.
            throw new NullPointerException(belnora.StringLookup.a(1655) + view.getResources().getResourceName(id));
        }

        id = ViewIds.valueText;
        TextView value = ViewBindings.findChildViewById(view, id);
        if (value == null) {
            throw new NullPointerException(belnora.StringLookup.a(1655) + view.getResources().getResourceName(id));
        }

        // The cast follows both checks, so a missing child is reported before a root of the wrong
        // type would throw `ClassCastException`.
        return new LinearTextsBinding((LinearLayout) view, label, value);
    }

    @NonNull
    public static LinearTextsBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attach) {
        // The parent only supplies layout params here. When `attach` is true, `addView` requires
        // `parent` to be non-null.
        View view = inflater.inflate(LayoutIds.linearTexts, parent, false);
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
