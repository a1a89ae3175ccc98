/*
 * Holds the latest app sync response for the process in a volatile field. setSyncResponse replaces
 * it. getSyncResponse and getConfigState throw KotlinNullPointerException until a response has
 * been set, and isActive tells whether one has been.
 */
package app.state2;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.login.appsync.model.SyncAppResponse;

import kotlin.KotlinNullPointerException;

import belnora.StringLookup;

public final class SyncAppStore {

  public static final SyncAppStore INSTANCE = new SyncAppStore();
  private static volatile SyncAppResponse syncResponse = null;

  private SyncAppStore() {
  }

  public final boolean hasValidUntil() {
    // Reads the field once, so the null check and the value read refer to the same response.
    SyncAppResponse response = syncResponse;
    CharSequence validUntil = response != null ? response.getValidUntil() : null;
    // False when there is no response, or when its validUntil is null or empty.
    return !(validUntil == null || validUntil.length() == 0);
  }

  /** Whether the app sync has answered in this process. */
  public final boolean isActive() {
    return syncResponse != null;
  }

  public final SyncAppResponse getSyncResponse() {
    SyncAppResponse response = syncResponse;
    if (response == null) {
      // Reached when this is called before any setSyncResponse.
      throw new KotlinNullPointerException(StringLookup.resolveString(14865));
    }
    return response;
  }

  public final void setSyncResponse(SyncAppResponse response) {
    Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(14866));
    syncResponse = response;
  }

  /** The app's sync answer (its settings), as the Kotlin screens read it. */
  public static SyncAppResponse getConfigState() {
    return INSTANCE.getSyncResponse();
  }
}
