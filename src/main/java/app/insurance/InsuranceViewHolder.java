/*
 * Fills the four text views of one insurance list row from an InsuranceOverviewListItem: the name,
 * the formatted policy number, the price text and a price-period footer.
 */
package app.insurance;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import app.res.StringIds;
import app.ui.binding.QuadTextBinding;

import dk.weldabex.android.mb1.feature.insurance.page.model.InsuranceOverviewListItem;

import belnora.StringLookup;

import viewholders.FragmentViewHolder;

public final class InsuranceViewHolder extends FragmentViewHolder<QuadTextBinding> {
    public InsuranceViewHolder(FragmentActivity fragment, QuadTextBinding binding) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(19986));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(19987));
    }

    public void bindInsuranceItem(InsuranceOverviewListItem item) {
        Intrinsics.checkNotNullParameter(item, StringLookup.resolveString(19988));
        getBinding().titleText.setText(item.getName());
        // The policy number is a format argument to the string resource, so the resource supplies
        // the text around it.
        getBinding().subtitleText.setText(getHost().getString(StringIds.policyNumber, item.getPolicyNumber()));
        getBinding().bodyText.setText(item.getPriceTxt());
        // A price period of 0 selects a fixed looked-up string. Any other value uses the
        // pricePeriod resource, which is not given the period value itself.
        getBinding().footerText.setText(item.getPricePeriod() == 0 ? StringLookup.resolveString(19989) : getHost().getString(StringIds.pricePeriod));
    }
}
