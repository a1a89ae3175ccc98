/*
 * View state carrying a parsed deep link as a preview; the constructor rejects null, so getPreview
 * never returns null.
 */
package app.state4;

import app.deeplink.ParsedDeepLink;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class PreviewState extends ViewState {
    private final ParsedDeepLink preview;

    public PreviewState(ParsedDeepLink preview) {
        super(null);
        Intrinsics.checkNotNullParameter(preview, StringLookup.resolveString(23403));
        this.preview = preview;
    }

    public final ParsedDeepLink getPreview() {
        return this.preview;
    }
}
