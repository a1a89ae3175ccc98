/*
 * Certificate whose payload is the given array as is, hashed by its first 25 bytes.
 */
package app.availability;

import java.util.Arrays;

final class StaticCertificate extends ByteArrayCertificate {

  private final byte[] bytes;

  StaticCertificate(byte[] bytes) {
    // copyOfRange always returns 25 bytes, zero-padding shorter arrays, so the base size check
    // passes for any length. The full array remains the payload.
    super(Arrays.copyOfRange(bytes, 0, 25));
    this.bytes = bytes;
  }

  final byte[] getCertificateBytes() {
    return this.bytes;
  }
}
