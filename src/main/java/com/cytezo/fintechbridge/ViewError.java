package com.cytezo.fintechbridge;

/**
 * Error kinds a view can report; the label is the constant name.
 */
public enum ViewError {
  NO_TEMPLATE, VIEW_TIMED_OUT, INTERNAL_ERROR, UNDERLYING;

  public String getLabel() {
    return name();
  }
}
