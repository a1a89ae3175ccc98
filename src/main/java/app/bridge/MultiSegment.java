/*
 * Parcelable grouping an array of MediaChunk segments with three Coordinates, two strings, a
 * float, two ints, a boolean and an int field named flags. writeToParcel writes them as
 * SafeParcelable fields with ids 2 to 12. The constructor argument order differs from that id
 * order.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class MultiSegment extends AbstractSafeParcelable {
  public static final Parcelable.Creator<MultiSegment> CREATOR = new ParcelCreator4();
  public final MediaChunk[] segments;
  public final String title;
  public final String label;
  public final boolean visible;
  public final Coordinates header;
  public final Coordinates footer;
  public final Coordinates trailer;
  public final float duration;
  public final int columns;
  public final int rows;
  /**
   * Stored value written as field 12. Inside writeToParcel the name flags means the Parcel flags
   * parameter, so this value is reached as this.flags.
   */
  public final int flags;

  /**
   * The arguments interleave types: columns comes before visible, and visible before rows. Callers
   * must match this order exactly, because columns, rows and flags are all ints and a swap would
   * still compile.
   */
  public MultiSegment(MediaChunk[] segments, Coordinates header, Coordinates footer, Coordinates trailer,
      String title, float duration, String label, int columns, boolean visible, int rows, int flags) {
    this.segments = segments;
    this.header = header;
    this.footer = footer;
    this.trailer = trailer;
    this.title = title;
    this.duration = duration;
    this.label = label;
    this.columns = columns;
    this.visible = visible;
    this.rows = rows;
    this.flags = flags;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Each MediaChunk in the array writes its own nested fields 2 to 8 inside this typed array
    // field.
    MediaChunk[] value = this.segments;
    // Opens the object header; the matching finishObjectHeader call below records the size.
    int position = SafeParcelWriter.beginObjectHeader(dest);
    // With writeNull false, a null array or a null nested value is omitted from the parcel instead
    // of being written as null.
    SafeParcelWriter.writeTypedArray(dest, 2, value, flags, false);
    SafeParcelWriter.writeParcelable(dest, 3, header, flags, false);
    SafeParcelWriter.writeParcelable(dest, 4, footer, flags, false);
    // The trailer is field 5. header and footer take ids 3 and 4, so the three Coordinates are
    // consecutive.
    SafeParcelWriter.writeParcelable(dest, 5, this.trailer, flags, false);
    SafeParcelWriter.writeString(dest, 6, title, false);
    SafeParcelWriter.writeFloat(dest, 7, duration);
    SafeParcelWriter.writeString(dest, 8, label, false);
    SafeParcelWriter.writeInt(dest, 9, columns);
    SafeParcelWriter.writeBoolean(dest, 10, visible);
    SafeParcelWriter.writeInt(dest, 11, rows);
    // this.flags is needed here; plain flags would be the Parcel flags argument, not the stored
    // field.
    SafeParcelWriter.writeInt(dest, 12, this.flags);
    SafeParcelWriter.finishObjectHeader(dest, position);
  }
}
