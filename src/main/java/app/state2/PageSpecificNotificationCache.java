/*
 * Process-wide cache of alert keys taken from page-specific notification items, plus a flag that
 * records whether a load has happened. store appends keys and sets the flag, reset empties the
 * list and clears the flag, and lookup and removal match by area id.
 */
package app.state2;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;

import belnora.StringLookup;

public final class PageSpecificNotificationCache {

  public static final PageSpecificNotificationCache INSTANCE = new PageSpecificNotificationCache();
  /**
   * A single list changed in place by store, reset and removeByAreaId; the field itself is never
   * reassigned.
   */
  private static volatile List<AlertKey> items = new ArrayList<AlertKey>();
  private static volatile boolean loaded = false;

  private PageSpecificNotificationCache() {
  }

  /**
   * Predicate for removeByAreaId; it compares area ids by equality.
   */
  private static final boolean matchesAreaId(String areaId, AlertKey key) {
    Intrinsics.checkNotNullParameter(key, StringLookup.resolveString(15290));
    return Intrinsics.areEqual(key.getAreaId(), areaId);
  }

  public final void reset() {
    items.clear();
    loaded = false;
  }

  /**
   * Returns the first key with that area id in insertion order, or null if there is none.
   */
  public final AlertKey findByAreaId(String areaId) {
    Intrinsics.checkNotNullParameter(areaId, StringLookup.resolveString(15291));
    var filtered = items.stream()
        .filter(item -> Intrinsics.areEqual(item.getAreaId(), areaId))
        .collect(Collectors.toList());
    return (AlertKey) filtered.stream().findFirst().orElse(null);
  }

  public final boolean isLoaded() {
    return loaded;
  }

  public final void removeByAreaId(String areaId) {
    Intrinsics.checkNotNullParameter(areaId, StringLookup.resolveString(15292));
    // Removes every key with that area id, not just the first.
    CollectionsKt.removeAll(items, cacheItem -> matchesAreaId(areaId, cacheItem));
  }

  /**
   * Appends rather than replaces, so storing the same alerts twice leaves duplicates. loaded
   * becomes true even for an empty list.
   */
  public final void store(List<PageSpecificNotificationListItem> alerts) {
    Intrinsics.checkNotNullParameter(alerts, StringLookup.resolveString(15293));
    List<AlertKey> list = items;
    var mapped = alerts.stream()
        .map(item -> new AlertKey(item.getAlertId(), item.getAreaId()))
        .collect(Collectors.toList());
    list.addAll(mapped);
    loaded = true;
  }
}
