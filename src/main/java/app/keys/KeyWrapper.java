/*
 * Keeps the h_2 it is given and an r_2 obtained from z_2.b with a looked-up string when
 * constructed.
 */
package app.keys;

import C3.h_2;

import n2.r_2;
import n2.z_2;

import belnora.StringLookup;

public final class KeyWrapper {
  private final h_2 source;
  private final r_2 store;

  public KeyWrapper(h_2 source) {
    r_2 store = z_2.b(StringLookup.resolveString(11339));
    this.source = source;
    this.store = store;
  }
}
