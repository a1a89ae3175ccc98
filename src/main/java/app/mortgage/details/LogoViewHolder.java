/*
 * Shows a mortgage provider's branding in an icon/label row. bindLogo rejects a null logo and
 * passes it to applyProviderLogo, which picks a branch by provider name. Three known providers get
 * their own drawable, shown with the label hidden. One provider hides the icon and shows the text
 * label. Any other name leaves both views untouched.
 */
package app.mortgage.details;

import app.res.DrawableResources;
import app.ui.binding.IconLabelBinding;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageDetailsLogo;

import viewholders.FragmentViewHolder;

import kotlin.jvm.internal.Intrinsics;
import belnora.StringLookup;

public final class LogoViewHolder extends FragmentViewHolder {
    public LogoViewHolder(FragmentActivity fragment, IconLabelBinding binding) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(4787));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(4788));
    }

    private final void applyProviderLogo(MortgageDetailsLogo mortgageDetailsLogo) {
        // bindLogo already rejects null, so calls from there never take this return.
        if (mortgageDetailsLogo == null) {
            return;
        }
        // Used only as exception messages if a binding view is null in the checks below.
        String labelName = StringLookup.resolveString(4789);
        String iconName = StringLookup.resolveString(4790);
        // The provider name must be non-null, because its hashCode is taken next.
        String mortgageProvider = mortgageDetailsLogo.getMortgageProvider();

        // Switch on the hash and then confirm with equals: different strings can share a hash, so
        // each case re-checks the name and breaks to the no-change path on a mismatch.
        switch (mortgageProvider.hashCode()) {
            case -966806443: {
                if (!mortgageProvider.equals(StringLookup.resolveString(4794))) {
                    break;
                }

                ((IconLabelBinding) getBinding()).iconView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getFragment(), DrawableResources.mortgage_provider_logo_first));
                View iconView = ((IconLabelBinding) getBinding()).iconView;
                Intrinsics.checkNotNullExpressionValue(iconView, iconName);
                // 0 is View.VISIBLE and 8 is View.GONE, so the logo shows and the label takes up
                // no space.
                iconView.setVisibility(0);
                View labelView = ((IconLabelBinding) getBinding()).labelView;
                Intrinsics.checkNotNullExpressionValue(labelView, labelName);
                labelView.setVisibility(8);
                return;
            }
            case 65062: {
                if (!mortgageProvider.equals(StringLookup.resolveString(4793))) {
                    break;
                }

                View iconView = ((IconLabelBinding) getBinding()).iconView;
                Intrinsics.checkNotNullExpressionValue(iconView, iconName);
                // This provider has no drawable: the icon is removed and the text label is shown
                // instead.
                iconView.setVisibility(8);
                View labelView = ((IconLabelBinding) getBinding()).labelView;
                Intrinsics.checkNotNullExpressionValue(labelView, labelName);
                labelView.setVisibility(0);
                return;
            }
            case 67786: {
                if (!mortgageProvider.equals(StringLookup.resolveString(4792))) {
                    break;
                }

                ((IconLabelBinding) getBinding()).iconView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getFragment(), DrawableResources.mortgage_provider_logo_second));
                View iconView = ((IconLabelBinding) getBinding()).iconView;
                Intrinsics.checkNotNullExpressionValue(iconView, iconName);
                iconView.setVisibility(0);
                View labelView = ((IconLabelBinding) getBinding()).labelView;
                Intrinsics.checkNotNullExpressionValue(labelView, labelName);
                labelView.setVisibility(8);
                return;
            }
            case 1621080444: {
                if (!mortgageProvider.equals(StringLookup.resolveString(4791))) {
                    break;
                }

                ((IconLabelBinding) getBinding()).iconView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getFragment(), DrawableResources.mortgage_provider_logo_third));
                View iconView = ((IconLabelBinding) getBinding()).iconView;
                Intrinsics.checkNotNullExpressionValue(iconView, iconName);
                iconView.setVisibility(0);
                View labelView = ((IconLabelBinding) getBinding()).labelView;
                Intrinsics.checkNotNullExpressionValue(labelView, labelName);
                labelView.setVisibility(8);
                return;
            }
            // Unknown providers leave icon and label as they were, including any state left by an
            // earlier bind of this recycled holder.
            default:
                break;
        }
    }

    public void bindLogo(MortgageDetailsLogo mortgageDetailsLogo) {
        Intrinsics.checkNotNullParameter(mortgageDetailsLogo, StringLookup.resolveString(4795));
        applyProviderLogo(mortgageDetailsLogo);
    }
}
