/*
 * Wraps a linear layout whose root is also exposed as its content, with no child lookups. Inflate
 * builds the layout and forwards it to bind, which only checks that the view is non-null before
 * casting it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import belnora.StringLookup;

public final class ContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout content;

    @NonNull
    private final LinearLayout root;

    private ContentBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2) {
        this.root = linearLayout;
        this.content = linearLayout2;
    }

    @NonNull
    public static ContentBinding bind(@NonNull View linearLayout) {
        if (linearLayout != null) {
            // The same view is cast twice and used as both root and content, so a root that is not
            // a LinearLayout fails with ClassCastException.
            return new ContentBinding((LinearLayout) linearLayout, (LinearLayout) linearLayout);
        }
        // Null input ends here with a message that comes from the lookup alone, with no resource
        // name appended.
        throw new NullPointerException(StringLookup.resolveString(24598));
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(app.res.LayoutIds.content, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
