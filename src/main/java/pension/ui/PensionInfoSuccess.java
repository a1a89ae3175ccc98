package pension.ui;

import C9.j_2;

import W8.i_2;

import dk.weldabex.android.mb1.feature.letpension.model.PensionInfo;

import belnora.StringLookup;

/**
 * Maps the first source's PensionInfo into a success result.
 */
final class PensionInfoSuccess implements i_2 {
    public static final PensionInfoSuccess INSTANCE = new PensionInfoSuccess();

    @Override
    public Object a(Object o) {
        return toSuccess((PensionInfo) o);
    }

    public final PensionResult toSuccess(PensionInfo pensionInfo) {
        j_2.e(pensionInfo, StringLookup.get(18382));
        // Mask 2 drops the error argument, so the result carries only info.
        return new PensionResult(pensionInfo, null, 2, null);
    }
}
