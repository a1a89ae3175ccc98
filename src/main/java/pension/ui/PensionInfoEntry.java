package pension.ui;

import C9.j_2;

import W8.i_2;

import dk.weldabex.android.mb1.feature.letpension.model.PensionInfo;

import belnora.StringLookup;

/**
 * Same mapping as PensionInfoSuccess, used for the second source.
 */
final class PensionInfoEntry implements i_2 {
    public static final PensionInfoEntry INSTANCE = new PensionInfoEntry();

    @Override
    public Object a(Object o) {
        return toSuccess((PensionInfo) o);
    }

    public final PensionResult toSuccess(PensionInfo pensionInfo) {
        j_2.e(pensionInfo, StringLookup.get(18412));
        return new PensionResult(pensionInfo, null, 2, null);
    }
}
