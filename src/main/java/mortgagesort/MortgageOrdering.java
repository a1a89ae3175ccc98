package mortgagesort;

import java.util.Comparator;

import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageInfo;

/** The order of the mortgages in the overview before they are grouped by address: by loan number. */
public final class MortgageOrdering {
    public static final Comparator<Object> COMPARATOR = (first, second) ->
            kotlin.comparisons.ComparisonsKt.compareValues(((MortgageInfo) first).getLoanNumber(), ((MortgageInfo) second).getLoanNumber());

    private MortgageOrdering() {
    }
}
