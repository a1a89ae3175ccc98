/*
 * Binds a LinearLayout row with a title TextView, a separator view and a value TextView. bind
 * casts the root first, then finds the three children in order, throwing a NullPointerException
 * with the first missing one's name. The root doubles as container, and the two texts also appear
 * as titleText and valueText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import belnora.StringLookup;

public final class TitleValueRowBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout root;

    /**
     * The same LinearLayout as the private root.
     */
    public final LinearLayout container;

    public final TextView title;

    public final View separator;

    public final TextView value;

    /** The names the account choice's message row reads the two texts under. */
    public final TextView titleText;

    public final TextView valueText;

    private TitleValueRowBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, View view, TextView textView2) {
        this.root = linearLayout;
        this.container = linearLayout2;
        this.title = textView;
        this.separator = view;
        this.value = textView2;
        // titleText is title and valueText is value, the same objects under the names in the
        // comment above.
        this.titleText = textView;
        this.valueText = textView2;
    }

    public static TitleValueRowBinding bind(View rootView) {
        // Unlike most of these bindings, the cast runs before any lookup. A root that is not a
        // LinearLayout fails with ClassCastException even when all children are present.
        LinearLayout linearLayout = (LinearLayout) rootView;
        int id = app.res.SlotGroupH.row_title;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = app.res.SlotGroupH.row_separator;
            View separatorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (separatorView != null) {
                // row_text is also DividerLabelBinding's label id. Each lookup searches only under
                // its own rootView, so the two rows do not clash.
                id = app.res.SlotGroupH.row_text;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    return new TitleValueRowBinding(linearLayout, linearLayout, textView, separatorView, textView2);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(8902).concat(resourceName));
    }

    public static TitleValueRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated without attaching so the row itself reaches bind. root must be non-null when
        // attachToRoot is true.
        View inflate = inflater.inflate(app.res.LayoutIds.title_value_row, root, false);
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
