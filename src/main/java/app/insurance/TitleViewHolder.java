package app.insurance;

import C9.j_2;

import androidx.fragment.app.t;

import app.res.StringIds;
import app.ui.binding.CaptionTextBinding;
import app.wallet.provisioning.SecondaryProvisioner;

import belnora.StringLookup;

import viewholders.FragmentViewHolder;

public final class TitleViewHolder extends FragmentViewHolder<CaptionTextBinding> {
    public TitleViewHolder(t fragment, CaptionTextBinding binding) {
        super(fragment, binding);
        j_2.e(fragment, StringLookup.resolveString(20051));
        j_2.e(binding, StringLookup.resolveString(20052));
    }

    /**
     * The element goes only to j_2.e. The caption is always the fixed titleCaption string,
     * whatever the element holds.
     */
    public void bindTitle(SecondaryProvisioner element) {
        j_2.e(element, StringLookup.resolveString(20053));
        getBinding().captionText.setText(getHost().getString(StringIds.titleCaption));
    }
}
