/*
 * Binds a MortgageDetailsInfo into a two-text row, putting the detail name in the label and the
 * detail value in the value text. The constructor and bindInfo pass their arguments through Kotlin
 * Intrinsics not-null checks, which throw on null. The looked-up strings serve only as the
 * exception messages.
 */
package app.mortgage.details;

import app.ui.binding.LinearRowBinding;

import androidx.fragment.app.FragmentActivity;

import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageDetailsInfo;

import viewholders.FragmentViewHolder;

import kotlin.jvm.internal.Intrinsics;
import belnora.StringLookup;

public final class InfoViewHolder extends FragmentViewHolder {
    public InfoViewHolder(FragmentActivity fragment, LinearRowBinding binding) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(5020));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(5021));
    }

    public void bindInfo(MortgageDetailsInfo mortgageDetailsInfo) {
        Intrinsics.checkNotNullParameter(mortgageDetailsInfo, StringLookup.resolveString(5022));
        ((LinearRowBinding) getBinding()).labelText.setText(mortgageDetailsInfo.getDetailName());
        ((LinearRowBinding) getBinding()).valueText.setText(mortgageDetailsInfo.getDetailValue());
    }
}
