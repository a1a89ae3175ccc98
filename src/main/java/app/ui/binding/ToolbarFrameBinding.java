/*
 * Binds a `ConstraintLayout` screen with a toolbar, progress bar, frame, button, image, two panels
 * and a nested info row. `bind` looks up eight children by id in a fixed order and throws a
 * `NullPointerException` naming the first one missing. The info row is found as a plain view and
 * then handed to `InfoRowBinding.bind`, so this binding holds a nested binding rather than a raw
 * view. A failure inside that nested `bind` also stops this one. The root cast happens only after
 * every lookup has passed. Both `inflate` overloads end in `bind`.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;

public final class ToolbarFrameBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final FrameLayout frameContainer;
    public final Button primaryButton;
    public final LinearLayout firstPanel;
    /**
     * A nested binding built from the view found under `ViewIds.infoPanel`, not a view itself.
     */
    public final InfoRowBinding infoPanel;
    public final ImageView avatarImage;
    public final LinearLayout secondPanel;
    public final Toolbar toolbar;
    public final ProgressBar progressBar;

    private ToolbarFrameBinding(
            ConstraintLayout root,
            FrameLayout frameContainer,
            Button primaryButton,
            LinearLayout firstPanel,
            InfoRowBinding infoPanel,
            ImageView avatarImage,
            LinearLayout secondPanel,
            Toolbar toolbar,
            ProgressBar progressBar
    ) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.primaryButton = primaryButton;
        this.firstPanel = firstPanel;
        this.infoPanel = infoPanel;
        this.avatarImage = avatarImage;
        this.secondPanel = secondPanel;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ToolbarFrameBinding bind(@NonNull View view) {

        // Holds the id of the current lookup so a failure names the missing child.
        int id;

        id = ViewIds.frameContainer;
        FrameLayout frameContainer = ViewBindings.findChildViewById(view, id);
        if (frameContainer == null) {
            // The message is a looked-up prefix plus the resource name of `id`, here
            // `ViewIds.frameContainer`; none of the later children are looked up if this throws.
            throw new NullPointerException(belnora.StringLookup.a(5543) + view.getResources().getResourceName(id));
        }

        id = ViewIds.primaryButton;
        Button primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            throw new NullPointerException(belnora.StringLookup.a(5543) + view.getResources().getResourceName(id));
        }

        id = ViewIds.firstPanel;
        LinearLayout firstPanel = ViewBindings.findChildViewById(view, id);
        if (firstPanel == null) {
            throw new NullPointerException(belnora.StringLookup.a(5543) + view.getResources().getResourceName(id));
        }

        id = ViewIds.infoPanel;
        // Taken as a plain `View` because only its presence is checked here; its own children are
        // resolved by `InfoRowBinding.bind`.
        View infoPanelView = ViewBindings.findChildViewById(view, id);
        if (infoPanelView == null) {
            throw new NullPointerException(belnora.StringLookup.a(5543) + view.getResources().getResourceName(id));
        }
        // Runs only after the info row was found, so a null view is never passed in. Any exception
        // from the nested `bind` propagates, and the lookups that follow are skipped.
        InfoRowBinding infoPanel = InfoRowBinding.bind(infoPanelView);

        id = ViewIds.avatarImage;
        ImageView avatarImage = ViewBindings.findChildViewById(view, id);
        if (avatarImage == null) {
            // Example: if the frame, button, first panel and info row are all found but the image
            // is not, `id` is `ViewIds.avatarImage`, and the second panel, toolbar and progress
            // bar are never searched.
            throw new NullPointerException(belnora.StringLookup.a(5543) + view.getResources().getResourceName(id));
        }

        id = ViewIds.secondPanel;
        LinearLayout secondPanel = ViewBindings.findChildViewById(view, id);
        if (secondPanel == null) {
            throw new NullPointerException(belnora.StringLookup.a(5543) + view.getResources().getResourceName(id));
        }

        id = ViewIds.frameToolbar;
        // Uses `ViewIds.frameToolbar`, not the `ViewIds.toolbar` id that `ToolbarListBinding3`
        // looks up.
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException(belnora.StringLookup.a(5543) + view.getResources().getResourceName(id));
        }

        id = ViewIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            throw new NullPointerException(belnora.StringLookup.a(5543) + view.getResources().getResourceName(id));
        }

        // The root cast comes last, so a missing child is reported before a root that is not a
        // `ConstraintLayout` throws `ClassCastException`.
        return new ToolbarFrameBinding(
                (ConstraintLayout) view,
                frameContainer,
                primaryButton,
                firstPanel,
                infoPanel,
                avatarImage,
                secondPanel,
                toolbar,
                progressBar
        );
    }

    @NonNull
    public static ToolbarFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form passes `false`, because attaching needs a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarFrameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with `parent` but without attaching lets the parent supply layout params. When
        // `attachToParent` is true, `addView` dereferences `parent`, so it must be non-null.
        View view = inflater.inflate(LayoutIds.toolbarFrame, parent, false);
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
