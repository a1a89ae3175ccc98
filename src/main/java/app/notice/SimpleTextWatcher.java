/*
 * Partial TextWatcher that fixes afterTextChanged and beforeTextChanged as null checks only and
 * makes them final, leaving subclasses just onTextChanged to implement.
 */
package app.notice;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;
import belnora.StringLookup;

public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public final void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, StringLookup.resolveString(3007));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, StringLookup.resolveString(3008));
    }
}
