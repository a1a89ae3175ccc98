/*
 * Binds the imageText layout, a ConstraintLayout root with one image and one text view, to typed
 * fields. inflate builds the view tree and passes it to bind. bind finds both children and throws
 * a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;
import belnora.StringLookup;

/** View binding class for layout imageText. */
public final class ImageTextBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Always the same object as the root; bind passes the cast root view for both constructor
     * arguments.
     */
    public final ConstraintLayout contentLayout;

    public final ImageView imageView;

    public final TextView textView;

    private ImageTextBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so parent only contributes layout parameters, then adds the view
     * when attachToParent is true, which needs a non-null parent.
     */
    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.imageText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextBinding bind(View rootView) {
        // Unlike most bindings in this package, the root cast happens before any lookup. A root
        // that is not a ConstraintLayout therefore throws ClassCastException even when both
        // children exist.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // id is set before each lookup, so on failure it names the missing view.
        int id = ViewIds.imageTextIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = ViewIds.imageTextLabel;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                return new ImageTextBinding(contentLayout, contentLayout, imageView, textView);
            }
        }
        // For example, if only the label is absent, id is ViewIds.imageTextLabel here. The message
        // is a StringLookup string fetched by a fixed key followed by that view's resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(2586).concat(resourceName));
    }
}
