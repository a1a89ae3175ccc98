/*
 * Binds a layout made of two included sections, a header and a footer, each wrapped in its own
 * binding object. bind finds the include views by id and passes each to the nested binding's bind,
 * so the inner views are reached through headerBinding and footerBinding. The layout is a merge
 * layout: inflate adds its contents to the given parent and binds that parent, which therefore
 * becomes the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;
import belnora.StringLookup;

public final class IncludeContainerBinding implements ViewBinding {
    private final View rootView;

    public final FooterBinding footerBinding;

    public final HeaderBinding headerBinding;

    private IncludeContainerBinding(View rootView, HeaderBinding headerBinding, FooterBinding footerBinding) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static IncludeContainerBinding bind(View view) {
        // The header is bound before the footer is looked up, so its own bind runs even when the
        // footer is missing and this method then throws for the footer id.
        int id = Ids.include_header;
        View headerBinding_view = ViewBindings.findChildViewById(view, id);
        if (headerBinding_view != null) {
            HeaderBinding headerBinding = HeaderBinding.bind(headerBinding_view);
            id = Ids.include_footer;
            View footerBinding_view = ViewBindings.findChildViewById(view, id);
            if (footerBinding_view != null) {
                FooterBinding footerBinding = FooterBinding.bind(footerBinding_view);
                return new IncludeContainerBinding(view, headerBinding, footerBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(5825).concat(resourceName));
    }

    // Merge layout: inflated straight into the given parent, which is then bound.
    public static IncludeContainerBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // A merge layout has no root of its own, so a parent is required; null gets a
        // NullPointerException whose message carries no resource name.
        if (root != null) {
            inflater.inflate(Layouts.include_container, root);
            // bind searches the whole parent, so header and footer are the first matching views
            // among all of the parent's children, not only among those just inflated.
            return bind(root);
        }
        throw new NullPointerException(StringLookup.resolveString(5826));
    }
}
