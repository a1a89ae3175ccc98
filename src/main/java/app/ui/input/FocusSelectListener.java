/*
 * Passes the view to ViewAccessibility.hideKeyboard each time it gains focus; losing focus does
 * nothing.
 */
package app.ui.input;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.core.ViewAccessibility;

import belnora.StringLookup;

public final class FocusSelectListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(13610));
        if (hasFocus) ViewAccessibility.hideKeyboard(view);
    }
}
