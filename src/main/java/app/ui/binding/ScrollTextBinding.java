/*
 * Binds a layout whose root is a ScrollView holding one TextView. bind finds the text view by
 * ViewIds.scrollTextContent and exposes the root twice, as getRoot and as scrollView, which are
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import res.ViewIds;

import belnora.StringLookup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollTextBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ScrollView scrollView;

    private ScrollTextBinding(@NonNull ScrollView rootView, @NonNull TextView textView, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.textView = textView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment happens below when requested,
        // and in that case parent must not be null.
        View root = inflater.inflate(LayoutIds.scrollText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollTextBinding bind(@NonNull View rootView) {
        int id;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id = ViewIds.scrollTextContent);
        if (textView != null) {
            // The root is cast instead of looked up, so a root that is not a ScrollView throws
            // ClassCastException.
            ScrollView scrollView = (ScrollView) rootView;
            return new ScrollTextBinding((ScrollView) rootView, textView, scrollView);
        }
        // Reached only when the text view is missing. The message appends that id's resource name
        // to a looked-up prefix.
        throw new NullPointerException(StringLookup.resolveString(234).concat(
                rootView.getResources().getResourceName(id)));
    }
}
