/*
 * Binds a frame layout that contains a nested panel and passes that panel's view to
 * ProgressOverlayBinding.bind, so the nested binding is built in the same pass. The one-argument
 * inflate delegates with no parent and no attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

public final class IncludedFrameBinding implements ViewBinding {
    @NonNull
    public final ProgressOverlayBinding panel;

    @NonNull
    private final FrameLayout root;

    private IncludedFrameBinding(@NonNull FrameLayout frameLayout, @NonNull ProgressOverlayBinding progressOverlayBinding) {
        this.root = frameLayout;
        this.panel = progressOverlayBinding;
    }

    @NonNull
    public static IncludedFrameBinding bind(@NonNull View frameLayout) {
        int id = res.ViewIds.framePanel;
        View panelView = ViewBindings.findChildViewById(frameLayout, id);
        if (panelView != null) {
            // Arguments are evaluated left to right, so the root is cast before the nested bind
            // runs. Any exception from the nested bind propagates out of this call unchanged.
            return new IncludedFrameBinding((FrameLayout) frameLayout, ProgressOverlayBinding.bind(panelView));
        }
        // Names the child view that could not be found
        throw new NullPointerException(StringLookup.resolveString(5915).concat(frameLayout.getResources().getResourceName(id)));
    }

    @NonNull
    public static IncludedFrameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the inflated root gets no parent-derived layout parameters and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IncludedFrameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(app.res.LayoutIds.includedFrame, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
