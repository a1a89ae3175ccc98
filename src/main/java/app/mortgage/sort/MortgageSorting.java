package app.mortgage.sort;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageInfo;

import java.util.Comparator;

import belnora.StringLookup;

public abstract class MortgageSorting {

    public static final ProviderComparator providerOrder = new ProviderComparator(null);

    /**
     * Orders mortgages by provider. It returns -1 when the left item has the first provider and
     * the right does not. It also returns -1 when the left has the second provider and the right
     * has neither the first nor the second. It returns -1 when the left has the third provider and
     * the right the last. It returns 1 when the left has the last provider and the right does
     * not. Each of these cases returns the opposite sign when left and right are swapped.
     * Otherwise it returns 0.
     */
    public static final class ProviderComparator implements Comparator {
        /**
         * The argument is ignored.
         */
        public ProviderComparator(DefaultConstructorMarker marker) {
            this();
        }

        private ProviderComparator() {
        }

        public int compare(Object a, Object b) {
            return compareProviders((MortgageInfo) a, (MortgageInfo) b);
        }

        public int compareProviders(MortgageInfo mortgageInfo, MortgageInfo mortgageInfo2) {
            String firstProvider = StringLookup.resolveString(13180);
            if (Intrinsics.areEqual(mortgageInfo != null ? mortgageInfo.getMortgageProvider() : null, firstProvider) && !Intrinsics.areEqual(mortgageInfo2 != null ? mortgageInfo2.getMortgageProvider() : null, firstProvider)) {
                return -1;
            }
            if (!Intrinsics.areEqual(mortgageInfo != null ? mortgageInfo.getMortgageProvider() : null, firstProvider) && Intrinsics.areEqual(mortgageInfo2 != null ? mortgageInfo2.getMortgageProvider() : null, firstProvider)) {
                return 1;
            }
            String secondProvider = StringLookup.resolveString(13181);
            if (Intrinsics.areEqual(mortgageInfo != null ? mortgageInfo.getMortgageProvider() : null, secondProvider) && !Intrinsics.areEqual(mortgageInfo2 != null ? mortgageInfo2.getMortgageProvider() : null, secondProvider) && !Intrinsics.areEqual(mortgageInfo2 != null ? mortgageInfo2.getMortgageProvider() : null, firstProvider)) {
                return -1;
            }
            if (Intrinsics.areEqual(mortgageInfo2 != null ? mortgageInfo2.getMortgageProvider() : null, secondProvider) && !Intrinsics.areEqual(mortgageInfo != null ? mortgageInfo.getMortgageProvider() : null, secondProvider) && !Intrinsics.areEqual(mortgageInfo != null ? mortgageInfo.getMortgageProvider() : null, firstProvider)) {
                return 1;
            }
            boolean thirdMatches = Intrinsics.areEqual(mortgageInfo != null ? mortgageInfo.getMortgageProvider() : null, StringLookup.resolveString(13182));
            String lastProvider = StringLookup.resolveString(13183);
            if (thirdMatches && Intrinsics.areEqual(mortgageInfo2 != null ? mortgageInfo2.getMortgageProvider() : null, lastProvider)) {
                return -1;
            }
            if (Intrinsics.areEqual(mortgageInfo != null ? mortgageInfo.getMortgageProvider() : null, lastProvider) && !Intrinsics.areEqual(mortgageInfo2 != null ? mortgageInfo2.getMortgageProvider() : null, lastProvider)) {
                return 1;
            }
            if (!Intrinsics.areEqual(mortgageInfo != null ? mortgageInfo.getMortgageProvider() : null, lastProvider) && Intrinsics.areEqual(mortgageInfo2 != null ? mortgageInfo2.getMortgageProvider() : null, lastProvider)) {
                return -1;
            }
            return 0;
        }
    }
}
