/*
 * Rebuilds a Uri through its Builder with the query cleared, so the scheme, authority, path and
 * fragment stay while the part after the question mark, up to the fragment, is dropped.
 */
package app.core;

import static belnora.StringLookup.resolveString;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public abstract class UriUtils {
    public static final Uri stripQuery(Uri $this$stripQuery) {
        Intrinsics.checkNotNullParameter($this$stripQuery, resolveString(24519));
        Uri uri = $this$stripQuery.buildUpon().clearQuery().build();
        Intrinsics.checkNotNullExpressionValue(uri, resolveString(24520));
        return uri;
    }
}
