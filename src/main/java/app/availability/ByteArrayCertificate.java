/*
 * Models a certificate as a byte payload plus a hash fixed at construction from a 25-byte array,
 * and hands the payload out wrapped in an IObjectWrapper. Subclasses supply the payload through
 * getCertificateBytes. equals accepts only j0_2 objects: it first compares the other side's d0
 * value with the stored hash, and only when they match does it unwrap that side's b value and
 * compare bytes. The cheap hash check therefore comes before any unwrapping.
 */
package app.availability;

import app.auth2.i0_2;
import app.auth2.j0_2;
import com.google.android.gms.common.internal.Preconditions;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import belnora.StringLookup;

abstract class ByteArrayCertificate extends i0_2 {

  /**
   * Arrays.hashCode of the constructor array; both d0 and hashCode return it, so arrays with equal
   * content always give equal hashes.
   */
  private final int hash;

  protected ByteArrayCertificate(byte[] value) {
    // Throws IllegalArgumentException unless exactly 25 bytes are given.
    Preconditions.checkArgument(value.length == 25);
    this.hash = Arrays.hashCode(value);
  }

  protected static byte[] toBytes(String string) {
    try {
      // Encodes with a charset whose name comes from the lookup; an unsupported charset is treated
      // as impossible and rethrown as AssertionError.
      return string.getBytes(StringLookup.resolveString(23176));
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Returns null when the other side gives no wrapper, and equals then answers false.
   */
  private byte[] readPayload(j0_2 statusInterface) throws RemoteException {
    IObjectWrapper remoteInterface = statusInterface.b();
    if (remoteInterface == null) {
      return null;
    } else {
      return (byte[]) ObjectWrapper.unwrap(remoteInterface);
    }
  }

  @Override
  public final IObjectWrapper b() {
    return ObjectWrapper.wrap(this.getCertificateBytes());
  }

  abstract byte[] getCertificateBytes();

  @Override
  public final int d0() {
    return this.hash;
  }

  public final boolean equals(Object other) {
    if (other != null && other instanceof j0_2) {
      try {
        j0_2 statusInterface = (j0_2) other;
        if (false) {
          throw new RemoteException();
        } else {
          // A hash mismatch ends the check before any payload is unwrapped.
          if (statusInterface.d0() != this.hash) {
            return false;
          } else {
            byte[] payload = this.readPayload(statusInterface);
            return payload == null ? false : Arrays.equals(this.getCertificateBytes(), payload);
          }
        }
      } catch (RemoteException exception) {
        // A RemoteException during the comparison is logged and counts as not equal.
        Log.e(StringLookup.resolveString(23177), StringLookup.resolveString(23178), exception);
        return false;
      }
    }
    return false;
  }

  public final int hashCode() {
    return this.hash;
  }
}
