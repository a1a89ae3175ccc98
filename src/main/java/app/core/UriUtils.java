package app.core;

import static belnora.StringLookup.resolveString;

import android.net.Uri;

import C9.j_2;

public abstract class UriUtils {
    public static final Uri stripQuery(Uri $this$stripQuery) {
        j_2.e($this$stripQuery, resolveString(24519));
        Uri uri = $this$stripQuery.buildUpon().clearQuery().build();
        j_2.d(uri, resolveString(24520));
        return uri;
    }
}
