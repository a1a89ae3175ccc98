/*
 * Wraps a layout whose FrameLayout root holds one AccountView, and publishes that child under two
 * field names. inflate builds the view from its layout resource and hands it to bind. Callers who
 * already have the view call bind directly, and bind is where the child is found and checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import dk.weldabex.android.mb1.common.view.AccountView;

import belnora.StringLookup;

public final class AccountViewBinding implements androidx.viewbinding.ViewBinding {

    private final FrameLayout root;

    public final AccountView accountView;

    /** The account view under the name the account list's holder uses. */
    public final AccountView account;

    private AccountViewBinding(FrameLayout frameLayout, AccountView accountView) {
        this.root = frameLayout;
        this.accountView = accountView;
        // Both public fields hold the same AccountView, so anything set through account is seen
        // through accountView.
        this.account = accountView;
    }

    public static AccountViewBinding bind(View rootView) {
        int id = app.res.SlotGroupH.account_view;
        AccountView accountView = (AccountView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (accountView != null) {
            // The cast assumes the root is a FrameLayout; any other root type fails here with
            // ClassCastException, not with the missing-view error below.
            return new AccountViewBinding((FrameLayout) rootView, accountView);
        }
        // Reached only when no descendant has the id. The message is the looked-up string with
        // that id's resource name appended.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(17919).concat(resourceName));
    }

    public static AccountViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View inflate = inflater.inflate(app.res.LayoutIds.account_view, root, false);
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
