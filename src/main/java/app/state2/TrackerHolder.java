/*
 * Holds at most one WarningList in a volatile field and forwards warnings to it. dispatch and
 * stopListener do nothing while no list is set.
 */
package app.state2;

import kotlin.jvm.internal.Intrinsics;

import landingpage.state.WarningItem;
import landingpage.state.WarningList;

import belnora.StringLookup;

public final class TrackerHolder {

  public static final TrackerHolder INSTANCE = new TrackerHolder();
  private static volatile WarningList listener = null;

  private TrackerHolder() {
  }

  /**
   * Drops the reference without touching the list's pending warning; stopListener is the method
   * that clears it.
   */
  public final void clearListener() {
    listener = null;
  }

  public final void stopListener() {
    // Reads the field once, so a concurrent clearListener cannot null it between the check and the
    // call.
    WarningList current = listener;
    if (current != null) {
      current.clearPendingWarning();
    }
  }

  public final WarningList getListener() {
    return listener;
  }

  public final void setListener(WarningList listener) {
    Intrinsics.checkNotNullParameter(listener, StringLookup.resolveString(15165));
    TrackerHolder.listener = listener;
  }

  public final void dispatch(WarningItem item) {
    Intrinsics.checkNotNullParameter(item, StringLookup.resolveString(15166));
    WarningList current = listener;
    if (current != null) {
      // The item becomes the current list's pending warning; with no list set, the item is
      // dropped.
      current.setPendingWarning(item);
    }
  }
}
