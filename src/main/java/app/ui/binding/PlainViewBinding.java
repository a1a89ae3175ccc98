/*
 * Binds the layout from SlotGroupI.plainView by holding its root as an untyped View, with no child
 * lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import res.SlotGroupI;
import belnora.StringLookup;

public final class PlainViewBinding implements ViewBinding {
    private final View rootView;
    public final View view;

    private PlainViewBinding(View view, View view2) {
        this.rootView = view;
        this.view = view2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static PlainViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(SlotGroupI.plainView, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The only check is for null. rootView and view both end up as the passed view, which may be
     * of any View class because no cast is done.
     */
    public static PlainViewBinding bind(View view) {
        if (view != null) {
            return new PlainViewBinding(view, view);
        }
        throw new NullPointerException(StringLookup.resolveString(12627));
    }
}
