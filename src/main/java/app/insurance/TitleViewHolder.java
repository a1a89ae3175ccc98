/*
 * Binds a section title row of the insurance overview list. The caption is one fixed string
 * resource read through the host, not text taken from the SecondaryProvisioner passed in.
 */
package app.insurance;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import app.res.StringIds;
import app.ui.binding.CaptionTextBinding;
import app.wallet.provisioning.SecondaryProvisioner;

import belnora.StringLookup;

import viewholders.FragmentViewHolder;

public final class TitleViewHolder extends FragmentViewHolder<CaptionTextBinding> {
    public TitleViewHolder(FragmentActivity fragment, CaptionTextBinding binding) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(20051));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(20052));
    }

    public void bindTitle(SecondaryProvisioner element) {
        Intrinsics.checkNotNullParameter(element, StringLookup.resolveString(20053));
        // The host supplies the Context used to resolve the caption resource.
        getBinding().captionText.setText(getHost().getString(StringIds.titleCaption));
    }
}
