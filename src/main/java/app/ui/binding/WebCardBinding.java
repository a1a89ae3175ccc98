/*
 * Binds the web_card layout, a CardView root with a title text, a WebView and a LinearLayout
 * footer. bind resolves the title, then the WebView, then the footer, returning the holder only
 * when all three are present and otherwise throwing a NullPointerException that names the missing
 * id. inflate creates the layout detached from the parent, adds it on request and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;
import belnora.StringLookup;

public final class WebCardBinding implements ViewBinding {
    private final CardView rootView;

    /**
     * Same CardView object as the private root.
     */
    public final CardView cardView;

    public final WebView contentWebView;

    public final LinearLayout footerLayout;

    public final TextView titleText;

    private WebCardBinding(CardView rootView, TextView titleText, WebView contentWebView, CardView cardView, LinearLayout footerLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentWebView = contentWebView;
        this.cardView = cardView;
        this.footerLayout = footerLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static WebCardBinding bind(View view) {
        int id = Ids.web_card_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = Ids.web_card_content;
            WebView contentWebView = (WebView) ViewBindings.findChildViewById(view, id);
            if (contentWebView != null) {
                // The root is cast to CardView between the WebView and footer lookups, so a root
                // of another type throws ClassCastException before the footer is checked.
                CardView cardView = (CardView) view;
                // The footer is looked up under Ids.progress and cast to LinearLayout, so in this
                // layout that id must belong to a LinearLayout.
                id = Ids.progress;
                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (footerLayout != null) {
                    return new WebCardBinding((CardView) view, titleText, contentWebView, cardView, footerLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(6320).concat(resourceName));
    }

    public static WebCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(Layouts.web_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
