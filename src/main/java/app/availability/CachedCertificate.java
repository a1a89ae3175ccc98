/*
 * Adds lazy caching of a subclass-computed payload to ByteArrayCertificate, holding the result
 * only weakly so it is rebuilt after collection.
 */
package app.availability;

import java.lang.ref.WeakReference;

abstract class CachedCertificate extends ByteArrayCertificate {

  /**
   * A shared reference whose get returns null, so the first getCertificateBytes call always
   * computes.
   */
  private static final WeakReference emptyReference = new WeakReference(null);
  // Computed bytes are only weakly held and rebuilt when collected.
  private WeakReference cachedBytes;

  CachedCertificate(byte[] bytes) {
    super(bytes);
    WeakReference initial = emptyReference;
    this.cachedBytes = initial;
  }

  protected abstract byte[] computeBytes();

  final byte[] getCertificateBytes() {
    // The lock on this keeps concurrent callers from each running computeBytes while the cached
    // array is missing.
    synchronized (this) {
      byte[] bytes = (byte[]) this.cachedBytes.get();
      if (bytes == null) {
        bytes = this.computeBytes();
        this.cachedBytes = new WeakReference(bytes);
      }

      return bytes;
    }
  }
}
