/*
 * Binds a `ConstraintLayout` holding one message text view. `bind` finds the text by id and throws
 * a `NullPointerException` if it is missing. `inflate` always passes the newly inflated root
 * through `bind`.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;

public final class MessageTextBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final TextView messageText;

    private MessageTextBinding(ConstraintLayout root, TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    @NonNull
    public static MessageTextBinding bind(@NonNull View view) {

        int id = ViewIds.messageText;
        TextView messageText = ViewBindings.findChildViewById(view, id);
        if (messageText == null) {
            // The message joins a looked-up prefix with the resource name of
            // `ViewIds.messageText`, so a returned binding never holds a null text.
            throw new NullPointerException(belnora.StringLookup.a(10199) + view.getResources().getResourceName(id));
        }

        // A root that is not a `ConstraintLayout` throws `ClassCastException` here, after the
        // child check.
        return new MessageTextBinding(
                (ConstraintLayout) view,
                messageText
        );
    }

    @NonNull
    public static MessageTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with `parent` but without attaching gives the root layout params from that
        // parent. Attaching through `addView` requires a non-null `parent` when `attachToParent`
        // is true.
        View view = inflater.inflate(LayoutIds.messageText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
