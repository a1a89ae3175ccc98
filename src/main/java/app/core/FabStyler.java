package app.core;

import android.content.Context;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import C9.j_2;

import design.FontIds;

import m0.h_2;

import belnora.StringLookup;

public abstract class FabStyler {
    public static final void applyTypeface(ExtendedFloatingActionButton extendedFloatingActionButton, Context context) {
        j_2.e(extendedFloatingActionButton, StringLookup.resolveString(6530));
        j_2.e(context, StringLookup.resolveString(6531));

        // The font is loaded on every call, with no caching.
        extendedFloatingActionButton.setTypeface(h_2.g(context, FontIds.fab_font));
    }
}
