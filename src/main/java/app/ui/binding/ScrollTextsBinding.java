/*
 * Binds a `ScrollView` root holding three text views. `bind` casts the root first, then looks up
 * the first, second and third texts in that order. It throws a `NullPointerException` naming the
 * first missing id. The cast root fills both `root` and `scrollContainer`, so `getRoot` and the
 * public field return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;

public final class ScrollTextsBinding implements ViewBinding {

    private final ScrollView root;
    /**
     * The same object as `root`; it is not found by a child lookup.
     */
    public final ScrollView scrollContainer;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    private ScrollTextsBinding(
            ScrollView root,
            ScrollView scrollContainer,
            TextView firstText,
            TextView secondText,
            TextView thirdText
    ) {
        this.root = root;
        this.scrollContainer = scrollContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static ScrollTextsBinding bind(@NonNull View view) {

        // Reused for each of the three lookups so the message names whichever id failed.
        int id;

        // The cast comes before any child check, so a root of another type throws
        // `ClassCastException` before any missing text could be reported.
        ScrollView scrollContainer = (ScrollView) view;

        id = ViewIds.scrollFirstText;
        TextView firstText = ViewBindings.findChildViewById(view, id);
        if (firstText == null) {
            // The failure message is a looked-up prefix plus the resource name of `id`, here
            // `ViewIds.scrollFirstText`.
            throw new NullPointerException(belnora.StringLookup.a(2806) + view.getResources().getResourceName(id));
        }

        id = ViewIds.scrollSecondText;
        TextView secondText = ViewBindings.findChildViewById(view, id);
        if (secondText == null) {
            // Example: if the first text is found but the second is not, `id` holds
            // `ViewIds.scrollSecondText`, and the third text is never looked up.
            throw new NullPointerException(belnora.StringLookup.a(2806) + view.getResources().getResourceName(id));
        }

        id = ViewIds.scrollThirdText;
        TextView thirdText = ViewBindings.findChildViewById(view, id);
        if (thirdText == null) {
            throw new NullPointerException(belnora.StringLookup.a(2806) + view.getResources().getResourceName(id));
        }

        // `scrollContainer` is passed as both the root and the public container.
        return new ScrollTextsBinding(
                scrollContainer,
                scrollContainer,
                firstText,
                secondText,
                thirdText
        );
    }

    @NonNull
    public static ScrollTextsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is nothing to attach to, so the flag is always `false` here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollTextsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params without attaching. The `addView` branch needs `parent`
        // to be non-null whenever `attachToParent` is true.
        View view = inflater.inflate(LayoutIds.scrollTexts, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return root;
    }
}
