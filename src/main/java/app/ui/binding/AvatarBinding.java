/*
 * Binds an avatar layout to typed fields. `inflate` builds the view tree from `LayoutIds.avatar`
 * and passes it to `bind`, which finds the image and two text children by id and stores them with
 * the root. `bind` throws a `NullPointerException` that names the first child id it cannot find,
 * so a returned binding has no null fields. The root view also serves as `containerLayout`, so
 * both fields refer to the same `ConstraintLayout`.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;

public final class AvatarBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final ConstraintLayout containerLayout;
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    private AvatarBinding(
            ConstraintLayout root,
            androidx.appcompat.widget.AppCompatImageView iconImage,
            ConstraintLayout containerLayout,
            androidx.appcompat.widget.AppCompatTextView nameText,
            androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static AvatarBinding bind(@NonNull View view) {

        // Reassigned before each lookup so that, if a lookup fails, the message names the id that
        // was just searched for.
        int id;

        id = ViewIds.iconImage;
        androidx.appcompat.widget.AppCompatImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage == null) {
            // The message is a looked-up prefix followed by the full resource name of the missing
            // id.
            throw new NullPointerException(belnora.StringLookup.a(1179) + view.getResources().getResourceName(id));
        }

        // The cast comes after the `iconImage` check, so a missing icon is reported before a root
        // of the wrong type would throw `ClassCastException` here.
        ConstraintLayout containerLayout = (ConstraintLayout) view;

        id = ViewIds.avatarNameText;
        androidx.appcompat.widget.AppCompatTextView nameText = ViewBindings.findChildViewById(view, id);
        if (nameText == null) {
            // Example: if the icon is found but the name text is not, `id` holds
            // `ViewIds.avatarNameText` at this point, and its resource name ends the message.
            throw new NullPointerException(belnora.StringLookup.a(1179) + view.getResources().getResourceName(id));
        }

        id = ViewIds.avatarSubtitleText;
        androidx.appcompat.widget.AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException(belnora.StringLookup.a(1179) + view.getResources().getResourceName(id));
        }

        // `containerLayout` is passed twice, once as the root returned by `getRoot` and once as
        // the public container field.
        return new AvatarBinding(
                containerLayout,
                iconImage,
                containerLayout,
                nameText,
                subtitleText
        );
    }

    @NonNull
    public static AvatarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against `parent` without attaching lets the parent supply layout params. The
        // optional `addView` below does the attaching and dereferences `parent`, so `parent` must
        // be non-null whenever `attachToParent` is true.
        View view = inflater.inflate(LayoutIds.avatar, parent, false);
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
