/*
 * A stateless singleton with two string helpers that build text from fixed pieces resolved through
 * StringLookup.
 */
package app.model3;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class UrlTemplates {
    public static final UrlTemplates INSTANCE = new UrlTemplates();

    private UrlTemplates() {
    }

    // Replaces a fixed placeholder (ignoring case), using a default when no value is given.
    public final String replaceIgnoreCase(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(19622));
        if (str2 == null) {
            // A null value falls back to a fixed resolved string, so the replacement text is never
            // null.
            str2 = StringLookup.resolveString(19623);
        }
        // The final true makes matching ignore case, and every occurrence is replaced, not only
        // the first.
        return StringsKt.replace(str, StringLookup.resolveString(19624), str2, true);
    }

    public final String concatWithDelimiter(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(19625));
        Intrinsics.checkNotNullParameter(str2, StringLookup.resolveString(19626));
        Intrinsics.checkNotNullParameter(str3, StringLookup.resolveString(19627));
        // Two resolved pieces go between the first and second arguments, and one goes between the
        // second and third.
        return str + StringLookup.resolveString(19628) + StringLookup.resolveString(19629) + str2 + StringLookup.resolveString(19630) + str3;
    }
}
