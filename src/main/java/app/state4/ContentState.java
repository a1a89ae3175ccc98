/*
 * View state carrying a parsed deep link as content; the constructor rejects null, so getContent
 * never returns null.
 */
package app.state4;

import app.deeplink.ParsedDeepLink;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class ContentState extends ViewState {
    private final ParsedDeepLink content;

    public ContentState(ParsedDeepLink content) {
        super(null);
        Intrinsics.checkNotNullParameter(content, StringLookup.resolveString(23443));
        this.content = content;
    }

    public final ParsedDeepLink getContent() {
        return this.content;
    }
}
