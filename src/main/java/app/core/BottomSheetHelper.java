/*
 * Sets a bottom sheet's peek height to the full display height in pixels, taken from the given
 * Resources' display metrics.
 */
package app.core;

import android.content.res.Resources;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public abstract class BottomSheetHelper {
    public static final void setPeekHeightFromScreen(BottomSheetBehavior bottomSheetBehavior, Resources resources) {
        Intrinsics.checkNotNullParameter(bottomSheetBehavior, StringLookup.resolveString(7142));
        Intrinsics.checkNotNullParameter(resources, StringLookup.resolveString(7143));
        // The height is read once per call, so after a rotation the sheet keeps the old value
        // until this runs again.
        bottomSheetBehavior.setPeekHeight(resources.getDisplayMetrics().heightPixels);
    }
}
