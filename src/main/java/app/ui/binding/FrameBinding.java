/*
 * Binds the frame layout, whose single FrameLayout serves as both root and content; inflate
 * creates app.res.LayoutIds.frame, attaches it if asked, and bind wraps the view without looking
 * up any child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import belnora.StringLookup;

/**
 * ViewBinding for: app.res.LayoutIds.frame
 */
public final class FrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * Same object as root, because bind casts the one view twice; children added to content are
     * added to the root.
     */
    @NonNull
    public final FrameLayout content;

    private FrameBinding(@NonNull FrameLayout root, @NonNull FrameLayout content) {
        this.root = root;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(app.res.LayoutIds.frame, parent, false);

        if(attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check bind would build a binding that holds
        // null views.
        if(rootView == null) {
            throw new NullPointerException(StringLookup.resolveString(3346));
        }

        final FrameLayout root = (FrameLayout) rootView;

        final FrameLayout content = (FrameLayout) rootView;

        return new FrameBinding(root, content);
    }
}
