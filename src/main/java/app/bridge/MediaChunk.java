/*
 * Parcelable holding an array of EmptyParcel parts, two Coordinates, two strings, a float and a
 * flag. The constructor stores each argument as given. writeToParcel writes them as SafeParcelable
 * fields with ids 2 to 8, in a fixed order.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class MediaChunk extends AbstractSafeParcelable {
  public static final Parcelable.Creator<MediaChunk> CREATOR = new ParcelCreator7();
  /**
   * Written as typed array field 2; its elements are serialised through their own writeToParcel.
   */
  public final EmptyParcel[] parts;
  public final String title;
  public final String label;
  public final boolean visible;
  public final Coordinates header;
  public final Coordinates footer;
  public final float duration;

  /**
   * The argument order differs from the field ids. title is the fourth argument but field 5, and
   * duration is the fifth argument but field 6.
   */
  public MediaChunk(EmptyParcel[] parts, Coordinates header, Coordinates footer, String title,
      float duration, String label, boolean visible) {
    this.parts = parts;
    this.header = header;
    this.footer = footer;
    this.title = title;
    this.duration = duration;
    this.label = label;
    this.visible = visible;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    EmptyParcel[] partsValue = this.parts;
    // Must be paired with finishObjectHeader(dest, position) at the end, which fills in the total
    // size of the fields written between them.
    int position = SafeParcelWriter.beginObjectHeader(dest);
    // Passing false for writeNull means a null array, parcelable or string is left out entirely,
    // with no null marker. A reader then sees that id as absent.
    SafeParcelWriter.writeTypedArray(dest, 2, partsValue, flags, false);
    // The incoming flags are passed on to nested parcelables so they are written under the same
    // Parcel flags as this object.
    SafeParcelWriter.writeParcelable(dest, 3, header, flags, false);
    SafeParcelWriter.writeParcelable(dest, 4, footer, flags, false);
    SafeParcelWriter.writeString(dest, 5, title, false);
    // Primitive fields have no null case and are always written.
    SafeParcelWriter.writeFloat(dest, 6, duration);
    SafeParcelWriter.writeString(dest, 7, label, false);
    SafeParcelWriter.writeBoolean(dest, 8, visible);
    SafeParcelWriter.finishObjectHeader(dest, position);
  }
}
