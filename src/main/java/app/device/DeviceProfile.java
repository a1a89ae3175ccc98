/*
 * Holds seven values and carries them across Android Parcels: three required strings, a Source, an
 * optional extra string, a required token and an optional note. writeToParcel and
 * ProfileCreator.createFromParcel must handle the fields in the same order. equals and hashCode
 * both cover every field, which keeps the two consistent with each other.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.Source;

import belnora.StringLookup;

public final class DeviceProfile implements Parcelable {
  public static final android.os.Parcelable.Creator<DeviceProfile> CREATOR = new ProfileCreator();
  private final String primary;
  private final String secondary;
  private final String tertiary;
  private final Source source;
  private final String extra;
  private final String token;
  private final String note;

  /**
   * s, s1, s2, source and s4 are checked for null and throw if missing. s3 and s5 are stored
   * unchecked and may be null.
   */
  public DeviceProfile(final String s, final String s1, final String s2, final Source source, final String s3, final String s4, final String s5) {
    super();
    Intrinsics.checkNotNullParameter(s, StringLookup.resolveString(12493));
    Intrinsics.checkNotNullParameter(s1, StringLookup.resolveString(12494));
    Intrinsics.checkNotNullParameter(s2, StringLookup.resolveString(12495));
    Intrinsics.checkNotNullParameter(source, StringLookup.resolveString(12496));
    Intrinsics.checkNotNullParameter(s4, StringLookup.resolveString(12497));
    this.primary = s;
    this.secondary = s1;
    this.tertiary = s2;
    this.source = source;
    this.extra = s3;
    this.token = s4;
    this.note = s5;
  }

  public final String getToken() {
    return this.token;
  }

  public final String getPrimary() {
    return this.primary;
  }

  public final String getNote() {
    return this.note;
  }

  public final int describeContents() {
    return 0;
  }

  /**
   * Compares the seven fields in declaration order with null-aware equality and returns false at
   * the first mismatch. Two null extras, or two null notes, count as equal.
   */
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof DeviceProfile)) {
      return false;
    } else {
      final DeviceProfile deviceProfile = (DeviceProfile) o;
      if (!Intrinsics.areEqual(this.primary, deviceProfile.primary)) {
        return false;
      } else if (!Intrinsics.areEqual(this.secondary, deviceProfile.secondary)) {
        return false;
      } else if (!Intrinsics.areEqual(this.tertiary, deviceProfile.tertiary)) {
        return false;
      } else if (!Intrinsics.areEqual(this.source, deviceProfile.source)) {
        return false;
      } else if (!Intrinsics.areEqual(this.extra, deviceProfile.extra)) {
        return false;
      } else if (!Intrinsics.areEqual(this.token, deviceProfile.token)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.note, deviceProfile.note);
      }
    }
  }

  public final String getSecondary() {
    return this.secondary;
  }

  public int hashCode() {
    // Folds the four required fields with the usual multiply-by-31 scheme. They are hashed
    // directly because the constructor rejects null for them.
    int result = (((this.primary.hashCode() * 31 + this.secondary.hashCode()) * 31 + this.tertiary.hashCode()) * 31 + this.source.hashCode()) * 31;
    String value = this.extra;
    // A null extra or note contributes 0, which matches equals, where two nulls compare equal.
    int noteHash = 0;
    int extraHash;
    if (value == null) {
      extraHash = 0;
    } else {
      extraHash = value.hashCode();
    }

    value = this.note;
    if (value != null) {
      noteHash = value.hashCode();
    }

    return ((result + extraHash) * 31 + this.token.hashCode()) * 31 + noteHash;
  }

  public final String getTertiary() {
    return this.tertiary;
  }

  public final String getExtra() {
    return this.extra;
  }

  public final Source getSource() {
    return this.source;
  }

  public String toString() {
    return StringLookup.resolveString(12498) + this.primary + StringLookup.resolveString(12499) + this.secondary + StringLookup.resolveString(12500) + this.tertiary + StringLookup.resolveString(12501) + this.source + StringLookup.resolveString(12502) + this.extra + StringLookup.resolveString(12503) + this.token + StringLookup.resolveString(12504) + this.note + StringLookup.resolveString(12505);
  }

  /**
   * The field order here is the parcel layout, and createFromParcel reads it back in exactly this
   * sequence. Adding or moving a field means changing both methods, or values land in the wrong
   * slots.
   */
  public final void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(12506));
    parcel.writeString(this.primary);
    parcel.writeString(this.secondary);
    parcel.writeString(this.tertiary);
    parcel.writeParcelable(this.source, flags);
    parcel.writeString(this.extra);
    parcel.writeString(this.token);
    parcel.writeString(this.note);
  }

  public static final class ProfileCreator implements Creator<DeviceProfile> {
    public final DeviceProfile createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(12757));
      // Java evaluates arguments left to right, so the reads follow the write order.
      // DeviceProfile's class loader lets readParcelable find Source. A required field read back
      // as null fails the constructor's checks.
      return new DeviceProfile(parcel.readString(), parcel.readString(), parcel.readString(), (Source) parcel.readParcelable(DeviceProfile.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString());
    }

    public final DeviceProfile[] newArray(int size) {
      // Returns an array of nulls of the requested size.
      return new DeviceProfile[size];
    }
  }

  // The names the bank's page screen reads these by: the page's id, which its events are
  // reported under, and its title.
  public final String getOpenUrl() {
    // Returns the same value as getPrimary, and getTitle below returns the same value as
    // getSecondary.
    return this.primary;
  }

  public final String getTitle() {
    return this.secondary;
  }
}
