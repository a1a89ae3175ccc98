/*
 * Parcelable with no fields. Its parcel form is just the SafeParcelable object header, with a
 * length covering no entries.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class EmptyParcel extends AbstractSafeParcelable {
  /**
   * Creator used to rebuild instances from a parcel.
   */
  public static final Parcelable.Creator<EmptyParcel> CREATOR = new ParcelCreator5();

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The position returned here must be handed to finishObjectHeader, which then records the
    // object's size.
    int position = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.finishObjectHeader(dest, position);
  }
}
