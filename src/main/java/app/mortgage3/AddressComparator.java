/*
 * Orders MortgageInfo objects by property address using Kotlin's compareValues, which places a
 * null address before any non-null one.
 */
package app.mortgage3;

import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageInfo;

import java.util.Comparator;

public final class AddressComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((MortgageInfo) obj).getPropertyAddress(), ((MortgageInfo) obj2).getPropertyAddress());
    }
}
