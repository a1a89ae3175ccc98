/*
 * Wraps a layout whose only bound view is its FrameLayout root, exposed through both getRoot and
 * rootLayout, and built by the inflate methods from app.res.LayoutIds.frameContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import belnora.StringLookup;

public final class FrameBinding2 implements ViewBinding {
    private final FrameLayout root;
    public final FrameLayout rootLayout;

    private FrameBinding2(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.root = frameLayout;
        this.rootLayout = frameLayout2;
    }

    /**
     * Performs no child lookups. The only NullPointerException comes from a null view, and its
     * message is just the text resolved for 3367, since no id is involved. A non-FrameLayout view
     * throws ClassCastException.
     */
    public static FrameBinding2 bind(View view) {
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new FrameBinding2(frameLayout, frameLayout);
        }
        throw new NullPointerException(StringLookup.resolveString(3367));
    }

    public static FrameBinding2 inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * A null viewGroup with z true throws at addView; with z false the parent is used only for
     * layout params.
     */
    public static FrameBinding2 inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        View view = layoutInflater.inflate(app.res.LayoutIds.frameContainer, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
