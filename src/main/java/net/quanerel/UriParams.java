/*
 * Parses a deep-link Uri into a ParsedDeepLink. parse combines two reads of the same Uri: one
 * named query parameter, kept only when non-blank, and a map of all other query parameters minus
 * one excluded name. The parser holds no state, so the shared instance can serve every call.
 */
package net.quanerel;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.deeplink.ParsedDeepLink;

import belnora.StringLookup;

public abstract class UriParams {
    public static final UriParser parser = new UriParser(null);

    public static final class UriParser {
        public UriParser(DefaultConstructorMarker marker) {
            this();
        }

        private UriParser() {
        }

        public final Map getQueryParams(Uri uri) {
            Intrinsics.checkNotNullParameter(uri, StringLookup.resolveString(6331));
            HashMap map = new HashMap();
            Set names = uri.getQueryParameterNames();
            Intrinsics.checkNotNullExpressionValue(names, StringLookup.resolveString(6332));
            ArrayList filteredNames = new ArrayList();
            // Names come from a Set, so each appears once, and the one name equal to the looked-up
            // string is skipped.
            for (Object element : names) {
                String name = (String) element;
                if (!Intrinsics.areEqual(StringLookup.resolveString(6333), name)) {
                    filteredNames.add(element);
                }
            }
            // Collects the values replaced in the map; the list itself is not used.
            Collection previousValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredNames, 10));
            for (Object element : filteredNames) {
                String name = (String) element;
                // getQueryParameter returns the first value for a name, so for a repeated
                // parameter such as ?k=1&k=2 the map keeps 1.
                String value = uri.getQueryParameter(name);
                Intrinsics.checkNotNull(value);
                previousValues.add((String) map.put(name, value));
            }
            return map;
        }

        public final String getNonBlankParam(Uri uri) {
            Intrinsics.checkNotNullParameter(uri, StringLookup.resolveString(6334));
            String it = uri.getQueryParameter(StringLookup.resolveString(6335));
            // Missing, empty and whitespace-only values all become null; any other value is
            // returned unchanged.
            return ((it == null || StringsKt.isBlank(it)) ? null : it);
        }

        public final ParsedDeepLink parse(Uri uri) {
            Intrinsics.checkNotNullParameter(uri, StringLookup.resolveString(6336));
            return new ParsedDeepLink(getNonBlankParam(uri), (Map) getQueryParams(uri));
        }
    }
}
