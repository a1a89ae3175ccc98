/*
 * Wraps a layout from SlotGroupI.fragmentContainer whose root is itself a FragmentContainerView,
 * so the binding has no child lookups. bind only checks that the view is non-null, then casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import res.SlotGroupI;
import belnora.StringLookup;

public final class FragmentContainerBinding implements ViewBinding {
    /**
     * The same object as rootView; bind passes the one cast view for both.
     */
    public final FragmentContainerView fragmentContainer;
    private final FragmentContainerView rootView;

    private FragmentContainerBinding(FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2) {
        this.rootView = fragmentContainerView;
        this.fragmentContainer = fragmentContainerView2;
    }

    @Override
    public FragmentContainerView getRoot() {
        return this.rootView;
    }

    public static FragmentContainerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(SlotGroupI.fragmentContainer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * A null view throws with a message resolved from StringLookup alone, since there is no
     * resource id to name. A non-null root of another type throws ClassCastException at the cast.
     */
    public static FragmentContainerBinding bind(View view) {
        if (view != null) {
            FragmentContainerView fragmentContainerView = (FragmentContainerView) view;
            return new FragmentContainerBinding(fragmentContainerView, fragmentContainerView);
        }
        throw new NullPointerException(StringLookup.resolveString(5542));
    }
}
