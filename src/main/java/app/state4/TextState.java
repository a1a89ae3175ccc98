/*
 * View state holding a message string, which is checked non-null at construction and exposed
 * through getMessage.
 */
package app.state4;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class TextState extends ViewState {
    private final String message;

    public TextState(String message) {
        super(null);
        Intrinsics.checkNotNullParameter(message, StringLookup.resolveString(23732));
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
