package com.cytezo.fintechbridge;

public enum ViewStatus {
  INITIALIZING, EMPTY, LOADING, RUNNING, ERRORED;

  /**
   * Maps lowercase status names; any unknown name is treated as ERRORED, and a null name throws.
   */
  public static ViewStatus fromName(String name) {
    switch (name) {
    case "initializing":
      return INITIALIZING;
    case "empty":
      return EMPTY;
    case "loading":
      return LOADING;
    case "running":
      return RUNNING;
    case "errored":
      return ERRORED;
    default:
      return ERRORED;
    }
  }
}
