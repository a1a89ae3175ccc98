package com.cytezo.fintechbridge;

import java.io.Serializable;

import org.json.JSONObject;

import belnora.StringLookup;

/**
 * The JSON is kept as a string so the page can be serialized. A null JSON leaves content null,
 * which toJson writes as JSON null.
 */
public final class Page implements Serializable {
  private final String key;
  private String content;

  public Page(String key, JSONObject json) {
    this.key = key;
    if (json != null) {
      content = json.toString();
    }
  }

  public String getKey() {
    return key;
  }

  JSONObject toJson() {
    try {
      JSONObject object = new JSONObject();
      object.put(StringLookup.resolveString(8772), key);
      object.put(StringLookup.resolveString(8773), content == null ? JSONObject.NULL : new JSONObject(content));
      return object;
    } catch (Exception e) {
      // Any failure while building or reparsing the stored content yields null rather than a
      // partial object.
      return null;
    }
  }

  public static Page empty() {
    return new Page(StringLookup.resolveString(8771), null);
  }

  // The short names the app calls these by.
  public static Page b() {
    return empty();
  }

  public String a() {
    return getKey();
  }
}
