/*
 * Parcelable text region holding a name, a Rect bounds, two lists and a label. It exposes each
 * through a getter and writes them as SafeParcelable fields with ids 1 to 5.
 */
package app.bridge;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class TextRegion extends AbstractSafeParcelable {

  public static final Parcelable.Creator<TextRegion> CREATOR = new TextRegionCreator();

  private final String name;

  private final Rect bounds;

  /**
   * Written as typed list field 3, so its elements are serialised as Parcelables.
   */
  private final List spans;

  private  final String label;

  /**
   * Written as typed list field 5.
   */
  private  final List ranges;

  /**
   * Stores each reference as given, with no null checks. The getters below return these same
   * references.
   */
  public TextRegion(String name, Rect bounds, List spans, String label, List ranges) {

    this.name = name;
    this.bounds = bounds;
    this.spans = spans;
    this.label = label;
    this.ranges = ranges;
  }

  public final Rect getBounds() {
    return bounds;
  }


  public final String getLabel() {
    return label;
  }

  public final String getName() {
    return name;
  }

  /**
   * Returns the list held by this object, so changes made through it are visible to this region.
   */
  public final List getSpans() {
    return spans;
  }


  public final List getRanges() {
    return ranges;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    String value = this.name;
    // Pairs with finishObjectHeader at the end, which records the size of fields 1 to 5.
    int position = SafeParcelWriter.beginObjectHeader(dest);
    // With writeNull false, a null name, bounds, label or list is left out of the parcel rather
    // than written as null.
    SafeParcelWriter.writeString(dest, 1, value, false);
    // The Parcel flags are passed on so that the Rect is written under the same flags as this
    // object.
    SafeParcelWriter.writeParcelable(dest, 2, bounds, flags, false);
    SafeParcelWriter.writeTypedList(dest, 3, this.spans, false);
    SafeParcelWriter.writeString(dest, 4, this.label, false);
    SafeParcelWriter.writeTypedList(dest, 5, this.ranges, false);
    SafeParcelWriter.finishObjectHeader(dest, position);
  }

}
