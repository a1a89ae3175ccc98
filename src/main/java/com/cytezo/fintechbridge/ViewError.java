package com.cytezo.fintechbridge;

/**
 * Error kinds a view can report; the label is the constant name.
 */
public enum ViewError {
  NO_TEMPLATE, VIEW_TIMED_OUT, INTERNAL_ERROR, UNDERLYING;

  public String getLabel() {
    return name();
  }

  /** The label under the short name the app reads it by. */
  public String e() {
    return getLabel();
  }
}
