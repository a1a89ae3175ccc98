/*
 * Keeps cookies for an OkHttp client in a concurrent map keyed by cookie name alone. A newer
 * cookie with a given name therefore replaces an older one, whatever its domain or path. Every
 * read and every save first drops entries whose expiry time has passed. loadForRequest then
 * returns only the cookies whose matches method accepts the request URL.
 */
package network;

import belnora.StringLookup;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class ResponseCache implements CookieJar {
	private final ConcurrentHashMap entries = new ConcurrentHashMap();

	private final void evictExpired() {
		Map entries = this.entries;
		// Expired entries are collected first and removed after the loop. Each expiresAt is
		// compared with the current time in milliseconds.
		Map linkedHashMap = new LinkedHashMap();
		Iterator iterator = entries.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			if (((Cookie) entry.getValue()).expiresAt() < System.currentTimeMillis()) {
				linkedHashMap.put(entry.getKey(), entry.getValue());
			}
		}
		this.entries.keySet().removeAll(linkedHashMap.keySet());
	}

	@Override
	public void saveFromResponse(HttpUrl url, List list) {
		Intrinsics.checkNotNullParameter(url, StringLookup.resolveString(2051));
		Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(2052));
		evictExpired();
		// The map is keyed by name, so if one response carries two cookies with the same name, the
		// later one in the list wins.
		Map linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10)), 16));
		for (Object next : list) {
			linkedHashMap.put(((Cookie) next).name(), next);
		}
		this.entries.putAll(linkedHashMap);
	}

	@Override
	public List loadForRequest(HttpUrl url) {
		Intrinsics.checkNotNullParameter(url, StringLookup.resolveString(2053));
		evictExpired();
		Map entries = this.entries;
		Map linkedHashMap = new LinkedHashMap();
		Iterator iterator = entries.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			if (((Cookie) entry.getValue()).matches(url)) {
				linkedHashMap.put(entry.getKey(), entry.getValue());
			}
		}
		// Returns a new list, so later changes to the cache do not alter what the caller already
		// holds.
		return CollectionsKt.toList(linkedHashMap.values());
	}

	public final void clear() {
		this.entries.clear();
	}

	public final Cookie get(String str) {
		Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(2054));
		evictExpired();
		return (Cookie) this.entries.get(str);
	}

	/** Every cookie held, whatever its site. */
	public final List getAll() {
		evictExpired();
		return CollectionsKt.toList(this.entries.values());
	}
}
