package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

/**
 * Binds a FrameLayout containing one message TextView; the root is exposed both as root and as
 * container.
 */
public final class MessageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView messageText;

    /** The name the signing room's empty state sets its text by. */
    @NonNull
    public final TextView message;

    /** The panel and its text under the names the outbox lists use for their empty message. */
    public final FrameLayout emptyView;

    public final TextView emptyText;

    public final FrameLayout emptyContainer;

    private MessageBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout2) {
        this.root = frameLayout;
        this.messageText = textView;
        this.message = textView;
        this.container = frameLayout2;
        this.emptyView = frameLayout;
        this.emptyText = textView;
        this.emptyContainer = frameLayout;
    }

    @NonNull
    public static MessageBinding bind(@NonNull View frameLayout) {
        // Only the message text is looked up; the container needs no lookup because it is the root
        // itself.
        int id = res.ViewIds.messageText;
        TextView textView = (TextView) ViewBindings.findChildViewById(frameLayout, id);
        if (textView != null) {
            // The root is cast twice, and the first cast throws ClassCastException if it is not a
            // FrameLayout.
            return new MessageBinding((FrameLayout) frameLayout, textView, (FrameLayout) frameLayout);
        }
        // Names the child view that could not be found
        throw new NullPointerException(StringLookup.resolveString(23552).concat(frameLayout.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
