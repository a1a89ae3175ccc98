/*
 * Holds shared certificate instances built once, at class load, from looked-up strings. Also holds
 * one application Context, which can be set at most once.
 */
package app.availability;

import android.content.Context;
import android.util.Log;

import belnora.StringLookup;

abstract class CertificateRegistry {

  static final CachedCertificate googleCertificate = new GoogleCertificate(
      ByteArrayCertificate.toBytes(StringLookup.resolveString(23091)));
  static final CachedCertificate googleReleaseCertificate = new GoogleReleaseCertificate(
      ByteArrayCertificate.toBytes(StringLookup.resolveString(23092)));
  static final CachedCertificate googleDebugCertificate = new GoogleDebugCertificate(
      ByteArrayCertificate.toBytes(StringLookup.resolveString(23093)));
  static final CachedCertificate googleTestCertificate = new GoogleTestCertificate(
      ByteArrayCertificate.toBytes(StringLookup.resolveString(23094)));
  static final CachedCertificate emptyCertificate = new EmptyCertificate(
      ByteArrayCertificate.toBytes(""));
  static final CachedCertificate emptyCertificateFallback = new EmptyCertificateFallback(
      ByteArrayCertificate.toBytes(""));
  private static final Object lock = new Object();
  /**
   * Set by the first setContext call with a non-null argument; after that, calls only log a
   * warning.
   */
  private static Context appContext;

  /**
   * A null context leaves appContext unset, so a later call can still set it.
   */
  static void setContext(Context context) {
    synchronized (CertificateRegistry.class) {
      if (appContext == null) {
        if (context != null) {
          // Keeps the application context instead of the Context passed in, so the caller's own
          // object is not retained.
          appContext = context.getApplicationContext();
        }

      } else {
        Log.w(StringLookup.resolveString(23095), StringLookup.resolveString(23096));
      }
    }
  }
}
