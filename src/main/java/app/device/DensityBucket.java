/*
 * Maps a screen density to a qualifier string by testing thresholds from highest to lowest,
 * resolving each qualifier through StringLookup. The INSTANCE singleton holds no state, so callers
 * use qualifierFor statically.
 */
package app.device;

import belnora.StringLookup;

public final class DensityBucket {
  public static final DensityBucket INSTANCE = new DensityBucket();

  private DensityBucket() {
  }

  // Densities above 480 and non-positive densities share the same qualifier
  public static final String qualifierFor(final int density) {
    String qualifier;
    if (density > 480) {
      qualifier = StringLookup.resolveString(12919);
    } else if (density > 320) {
      qualifier = StringLookup.resolveString(12920);
    } else if (density > 240) {
      qualifier = StringLookup.resolveString(12921);
    } else if (density > 160) {
      qualifier = StringLookup.resolveString(12922);
    } else if (density > 0) {
      qualifier = StringLookup.resolveString(12923);
    } else {
      qualifier = StringLookup.resolveString(12919);
    }

    return qualifier;
  }
}
