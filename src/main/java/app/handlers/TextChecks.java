/*
 * Static null-or-empty string test, alongside a class logger and a helper object created once when
 * the class loads.
 */
package app.handlers;

import java.util.logging.Logger;

abstract class TextChecks {

  private static final Logger logger = Logger.getLogger(TextChecks.class.getName());
  private static final ArgsHolder helper;

  static {
    helper = new ArgsHolder(null);
  }

  static boolean isNullOrEmpty(String s) {
    return s == null || s.isEmpty();
  }
}
