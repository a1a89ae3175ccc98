/*
 * Binds a screen layout that holds a linear list container, a progress bar, a toolbar and a web
 * view under a constraint-layout root. Both inflate overloads end in bind, which finds the four
 * children in that order and throws with the resource name of the first missing child. The
 * no-parent overload inflates the layout detached. On success every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

public final class ListScreenBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    private ListScreenBinding3(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull WebView webView) {
        this.root = constraintLayout;
        this.listContainer = linearLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    public static ListScreenBinding3 bind(@NonNull View constraintLayout) {
        // Id carries the id of the last attempted lookup into the throw, so it starts as the list
        // container's id.
        int id = res.ViewIds.listContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(constraintLayout, id);
        if (linearLayout != null) {
            int i = res.ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(constraintLayout, i);
            if (progressBar != null) {
                int i2 = res.ViewIds.toolbar;
                // Toolbar here is the AndroidX appcompat type, so a platform Toolbar in the layout
                // would fail this cast.
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(constraintLayout, i2);
                if (toolbar != null) {
                    int i3 = res.ViewIds.webView;
                    WebView webView = (WebView) ViewBindings.findChildViewById(constraintLayout, i3);
                    if (webView != null) {
                        // The root is cast only after all four children are found.
                        return new ListScreenBinding3((ConstraintLayout) constraintLayout, linearLayout, progressBar, toolbar, webView);
                    }
                    id = i3;
                } else {
                    // For example, if the container and progress bar are found but the toolbar is
                    // absent, id takes the toolbar id and the web view is never searched.
                    id = i2;
                }
            } else {
                id = i;
            }
        }
        // Names the first child view that could not be found
        throw new NullPointerException(StringLookup.resolveString(5881).concat(constraintLayout.getResources().getResourceName(id)));
    }

    @NonNull
    public static ListScreenBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListScreenBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attach false and then calling addView attaches the view the same way,
        // while the returned view is always the inflated root.
        View inflate = layoutInflater.inflate(app.res.LayoutIds.listScreen, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
