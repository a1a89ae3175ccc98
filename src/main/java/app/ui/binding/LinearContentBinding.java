/*
 * Binds a layout whose LinearLayout root is itself the content view, so there are no children to
 * look up. bind rejects a null view, casts it, and uses the same object for both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import belnora.StringLookup;

public final class LinearContentBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout root;

    public final LinearLayout content;

    private LinearContentBinding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.root = linearLayout;
        this.content = linearLayout2;
    }

    public static LinearContentBinding bind(View rootView) {
        // No resource name exists to append here, because the only check is for a null root. The
        // message is the looked-up string alone.
        if (rootView == null) {
            throw new NullPointerException(StringLookup.resolveString(3439));
        }
        LinearLayout linearLayout = (LinearLayout) rootView;
        // root and content are the same LinearLayout, so getRoot() and content return one object.
        return new LinearContentBinding(linearLayout, linearLayout);
    }

    public static LinearContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LinearContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated unattached so the LinearLayout itself, not the parent, is cast in bind.
        View inflate = inflater.inflate(app.res.LayoutIds.linear_content, root, false);
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
