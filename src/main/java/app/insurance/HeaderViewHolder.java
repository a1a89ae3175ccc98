/*
 * Binds a header row of the insurance overview list. The text is one string resource read through
 * the host, so every header row shows the same message whichever provisioner is passed.
 */
package app.insurance;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import app.res.StringIds;
import app.ui.binding.MessageTextBinding;
import app.wallet.provisioning.PrimaryProvisioner;

import belnora.StringLookup;

import viewholders.FragmentViewHolder;

public final class HeaderViewHolder extends FragmentViewHolder<MessageTextBinding> {
    public HeaderViewHolder(FragmentActivity fragment, MessageTextBinding binding) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(20068));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(20069));
    }

    public void bindHeader(PrimaryProvisioner provisioner) {
        Intrinsics.checkNotNullParameter(provisioner, StringLookup.resolveString(20070));
        // The host supplies the Context for the resource lookup, and nothing from the provisioner
        // reaches the view.
        getBinding().messageText.setText(getHost().getString(StringIds.headerMessage));
    }
}
