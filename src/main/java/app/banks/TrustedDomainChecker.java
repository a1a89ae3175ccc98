/*
 * Decides whether a URL may be opened by comparing its host with the latest list of TrustedDomain
 * entries held in a BehaviorSubject. setFenreNix and setDomains push a new list, and isTrustedUrl
 * and isAllowedUrl read the current one synchronously. getFenreNixFlow reports whether a non-empty
 * list is loaded. reset empties both the list and the DomainCache map, and isCached only queries
 * that map.
 */
package app.banks;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;

import android.net.Uri;

import dk.weldabex.android.mb1.feature.common.trusteddomain.model.TrustedDomain;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import belnora.StringLookup;

/**
 * Process-wide holder of the trusted-domain list, which starts empty; until setFenreNix is
 * called no host is trusted.
 */
public final class TrustedDomainChecker {
    public static final TrustedDomainChecker INSTANCE = new TrustedDomainChecker();
    /**
     * A BehaviorSubject keeps the latest list, so getValue can be read at any time and new
     * subscribers to getFenreNixFlow get the current state at once.
     */
    private static final BehaviorSubject fenreNix;

    public static final class DomainCache {
        public static final DomainCache INSTANCE = new DomainCache();
        /**
         * Insertion-ordered map keyed by string; reset empties it together with the domain list.
         */
        private static final Map cache = new LinkedHashMap();

        private DomainCache() {
        }

        public final Map getCache() {
            return cache;
        }
    }

    static {
        BehaviorSubject initial = BehaviorSubject.createDefault(CollectionsKt.emptyList());
        Intrinsics.checkNotNullExpressionValue(initial, StringLookup.resolveString(22240));
        fenreNix = initial;
    }

    private TrustedDomainChecker() {
    }

    /** The name the log-in screen calls with the domains the bank trusts: {@link #setFenreNix}. */
    public static void setDomains(List list) {
        INSTANCE.setFenreNix(list);
    }

    private final boolean isExtraDomainTrusted(String str) {
        return false;
    }

    // A host is trusted on an exact match, or as a subdomain when the entry allows subdomains.
    private final boolean matchesTrustedDomain(String str) {
        boolean subdomainMatch;
        List list = (List) fenreNix.getValue();
        // An empty list returns false at once; otherwise the loop stops at the first entry that
        // matches.
        if (list != null) {
            if (list.isEmpty()) {
                return false;
            }
            for (TrustedDomain trustedDomain : (List<TrustedDomain>) list) {
                // Comparison is case-sensitive: a host that differs from the entry only in letter
                // case fails both the exact test and the suffix test.
                boolean exactMatch = Intrinsics.areEqual(str, trustedDomain.getDomain());
                if (trustedDomain.getShouldTrustSub()) {
                    String domain = trustedDomain.getDomain();
                    // The suffix is the domain with a looked-up prefix in front, so a host that
                    // merely ends in the same letters matches only if it also carries that prefix.
                    // With shouldTrustSub false, only the exact host counts.
                    subdomainMatch = StringsKt.endsWith(str, StringLookup.resolveString(22241) + domain, false);
                } else {
                    subdomainMatch = false;
                }
                if (exactMatch || subdomainMatch) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void reset() {
        // After this, subscribers to getFenreNixFlow receive false, and every URL check fails
        // until a new list is set.
        fenreNix.onNext(CollectionsKt.emptyList());
        DomainCache.INSTANCE.getCache().clear();
    }

    public final boolean isTrustedUrl(String str) {
        Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(22242));
        // Only the host part is compared. A string with no host, such as a relative path, gives
        // null and is rejected.
        String host = Uri.parse(str).getHost();
        return host != null && matchesTrustedDomain(host);
    }

    public final boolean isAllowedUrl(String str) {
        Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(22243));
        return isTrustedUrl(str) || isExtraDomainTrusted(str);
    }

    public final Observable getFenreNixFlow() {
        // Each domain list becomes a flag: true while the list holds at least one domain.
        Observable flow = fenreNix.map(NonEmptyListPredicate.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(flow, StringLookup.resolveString(22244));
        return flow;
    }

    public final String normalizeHost(String str) {
        Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(22245));
        // Kotlin replaceBefore replaces everything before the first occurrence of a looked-up
        // delimiter with a looked-up replacement, and returns the input unchanged when the
        // delimiter is absent. A second, case-sensitive literal replace is then applied to the
        // whole result.
        return StringsKt.replace(StringsKt.replaceBefore(str, StringLookup.resolveString(22246), StringLookup.resolveString(22247), str), StringLookup.resolveString(22248), StringLookup.resolveString(22249), false);
    }

    public final void setFenreNix(List list) {
        Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(22250));
        // The new list replaces the old one outright; entries are not merged.
        fenreNix.onNext(list);
    }

    public final boolean isCached(String str) {
        Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(22251));
        return DomainCache.INSTANCE.getCache().containsKey(str);
    }
}
