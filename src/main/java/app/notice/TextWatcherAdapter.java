/*
 * Partial TextWatcher that finalizes beforeTextChanged and onTextChanged as null checks only, so
 * subclasses implement just afterTextChanged and cannot override the other two.
 */
package app.notice;

import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;
import belnora.StringLookup;

public abstract class TextWatcherAdapter implements TextWatcher {

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, StringLookup.resolveString(2930));
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, StringLookup.resolveString(2931));
    }
}
