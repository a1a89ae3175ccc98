/*
 * Binds a layout holding one button and two text views. `bind` looks up the button, then the first
 * text, then the second text. It stops with a `NullPointerException` at the first one missing, so
 * a returned binding has all three fields set. Both `inflate` overloads end in `bind`, and the
 * one-argument form neither supplies a parent nor attaches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;

public final class ButtonTextsBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final Button actionButton;
    public final TextView firstText;
    public final TextView secondText;

    private ButtonTextsBinding(
            ConstraintLayout root,
            Button actionButton,
            TextView firstText,
            TextView secondText
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static ButtonTextsBinding bind(@NonNull View view) {

        // Holds the id of the current lookup, so the exception below names the child that was not
        // found.
        int id;

        id = ViewIds.textsActionButton;
        Button actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            // The failure message joins a looked-up prefix with the resource name of `id`, e.g.
            // the name of `ViewIds.textsActionButton` when the button is absent.
            throw new NullPointerException(belnora.StringLookup.a(5544) + view.getResources().getResourceName(id));
        }

        id = ViewIds.textsFirstText;
        TextView firstText = ViewBindings.findChildViewById(view, id);
        if (firstText == null) {
            throw new NullPointerException(belnora.StringLookup.a(5544) + view.getResources().getResourceName(id));
        }

        id = ViewIds.textsSecondText;
        TextView secondText = ViewBindings.findChildViewById(view, id);
        if (secondText == null) {
            throw new NullPointerException(belnora.StringLookup.a(5544) + view.getResources().getResourceName(id));
        }

        // The root cast runs only after all three children are found; a root that is not a
        // `ConstraintLayout` throws `ClassCastException` here.
        return new ButtonTextsBinding(
                (ConstraintLayout) view,
                actionButton,
                firstText,
                secondText
        );
    }

    @NonNull
    public static ButtonTextsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a parent, and attaching is
        // impossible, so `false` is the only valid flag.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonTextsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with `parent` but without attaching lets the parent supply layout params. When
        // `attachToParent` is true, `addView` dereferences `parent`, so it must then be non-null.
        View view = inflater.inflate(LayoutIds.buttonTexts, parent, false);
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
