/*
 * Sets the extended floating action button's typeface to the FontIds.fab_font resource, loaded
 * from the context on every call rather than through the DialogTypefaces cache.
 */
package app.core;

import android.content.Context;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

import design.FontIds;

import androidx.core.content.res.ResourcesCompat;

import belnora.StringLookup;

public abstract class FabStyler {
    public static final void applyTypeface(ExtendedFloatingActionButton extendedFloatingActionButton, Context context) {
        Intrinsics.checkNotNullParameter(extendedFloatingActionButton, StringLookup.resolveString(6530));
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(6531));

        extendedFloatingActionButton.setTypeface(ResourcesCompat.getFont(context, FontIds.fab_font));
    }
}
