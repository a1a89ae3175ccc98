/*
 * Parcelable wrapping a single token string, written as SafeParcelable field 2.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TokenHolder extends AbstractSafeParcelable {
  public static final Parcelable.Creator<TokenHolder> CREATOR = new ParcelCreator6();
  /**
   * Stored as given; writeToParcel writes it as field 2.
   */
  private final String token;

  public TokenHolder(String token) {
    this.token = token;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    String value = this.token;
    int position = SafeParcelWriter.beginObjectHeader(dest);
    // With writeNull false, a null token is omitted, so the parcel then holds only the header.
    SafeParcelWriter.writeString(dest, 2, value, false);
    SafeParcelWriter.finishObjectHeader(dest, position);
  }
}
