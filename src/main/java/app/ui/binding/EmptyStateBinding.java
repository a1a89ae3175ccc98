package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.weldabex.android.mb1.R;

/**
 * Content area of a list screen with the text shown while the list is empty.
 */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView emptyState;

    /** The panel and its text under the names the payment details screen uses. */
    public final FrameLayout container;

    public final TextView message;

    private EmptyStateBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyState) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.container = rootView;
        this.message = emptyState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks each child up by id; the first one missing is named in the exception. */
    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emptyState;
            TextView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            return new EmptyStateBinding((FrameLayout) rootView, emptyState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
