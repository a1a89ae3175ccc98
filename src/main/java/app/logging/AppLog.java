/*
 * Gates every logging call on one static flag: each level-specific method forwards to
 * android.util.Log only when isEnabled returns true. The short aliases at the end delegate to
 * those methods, so the same gate covers them.
 */
package app.logging;

import android.content.Context;
import android.util.Log;

public abstract class AppLog {
   /**
    * Null until init runs; isEnabled reads null as false, so nothing is written before init
    * either.
    */
   private static Boolean enabled;

   // Logging stays switched off
   public static void init(Context context) {
      enabled = false;
   }

   private static boolean isEnabled() {
      Boolean value = enabled;
      return value != null ? value : false;
   }

   public static void logDebug(String tag, String message) {
      // Each wrapper checks the flag at call time, so a change to enabled takes effect on the next
      // call.
      if (isEnabled()) {
         Log.d(tag, message);
      }
   }

   public static void logError(String tag, String message) {
      if (isEnabled()) {
         Log.e(tag, message);
      }
   }

   /**
    * Passes the throwable through so Log.e records its stack trace along with the message.
    */
   public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
      if (isEnabled()) {
         Log.e(tag, message, throwable);
      }
   }

   public static void logInfo(String tag, String message) {
      if (isEnabled()) {
         Log.i(tag, message);
      }
   }

   public static void logWarn(String tag, String message) {
      if (isEnabled()) {
         Log.w(tag, message);
      }
   }

   public static void logWarnWithThrowable(String tag, String message, Throwable throwable) {
      if (isEnabled()) {
         Log.w(tag, message, throwable);
      }
   }

   public static void logDebugWithThrowable(String tag, String message, Throwable throwable) {
      if (isEnabled()) {
         Log.d(tag, message, throwable);
      }
   }

   // The other names the code logs at debug level by.
   public static void log(String tag, String message) {
      logDebug(tag, message);
   }

   public static void d(String tag, String message) {
      logDebug(tag, message);
   }

   public static void debug(String tag, String message) {
      logDebug(tag, message);
   }

   // The name the code logs an error with its cause by.
   public static void e(String tag, String message, Throwable throwable) {
      logErrorWithThrowable(tag, message, throwable);
   }
}
