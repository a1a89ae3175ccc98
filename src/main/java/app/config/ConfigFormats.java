/*
 * Holds three strings, each built by formatting one resolved template with a different resolved
 * argument. It also holds a private TagLogger created from two resolved strings and an h_2
 * instance kept from the constructor.
 */
package app.config;

import C3.h_2;

import app.auth2.TagLogger;

import belnora.StringLookup;

public class ConfigFormats {

  private static final TagLogger credentials = new TagLogger(
      StringLookup.resolveString(26942),
      StringLookup.resolveString(26943));

  public static final String label =
      String.format(StringLookup.resolveString(26945), new Object[] { StringLookup.resolveString(26944) });
  public static final String hint =
      String.format(StringLookup.resolveString(26945), StringLookup.resolveString(26946));

  static final String description =
      String.format(StringLookup.resolveString(26945), StringLookup.resolveString(26947));

  private final h_2 callback;

  public ConfigFormats(h_2 callback) {
    this.callback = callback;
  }
}
