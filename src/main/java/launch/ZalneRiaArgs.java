/*
 * Holds a non-null id and an optional parameters string, and carries them between screens as a
 * Parcelable. Equality and hashing cover both fields. writeToParcel and ParcelCreator must keep
 * the same field order: id, then parameters.
 */
package launch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import belnora.StringLookup;

public final class ZalneRiaArgs implements Parcelable {
   private String uuid;
   private String parameters;
   public static final Parcelable.Creator<ZalneRiaArgs> CREATOR = new ZalneRiaArgs.ParcelCreator();

   public final String getUuid() {
      return this.uuid;
   }

   public final String getParameters() {
      return this.parameters;
   }

   public ZalneRiaArgs(String uuid, String parameters) {
      super();
      Intrinsics.checkNotNullParameter(uuid, StringLookup.resolveString(22445));
      this.uuid = uuid;
      this.parameters = parameters;
   }

   // Bit 2 of the mask marks the parameters argument as omitted.
   public ZalneRiaArgs(String uuid, String parameters, int mask, DefaultConstructorMarker marker) {
      // Example: mask 2 with parameters "x" gives null parameters, while mask 0 keeps "x".
      this(uuid, (mask & 2) != 0 ? null : parameters);
   }

   @Override
   public final int describeContents() {
      // 0 means the parcel carries no file descriptors.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ZalneRiaArgs)) {
         return false;
      } else {
         ZalneRiaArgs args = (ZalneRiaArgs)other;
         if (!Intrinsics.areEqual(this.uuid, args.uuid)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.parameters, args.parameters);
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: null parameters add 0, so the hash equals uuid.hashCode() * 31.
      int result = this.uuid.hashCode();
      String parameters = this.parameters;
      int parametersHash;
      if (parameters == null) {
         parametersHash = 0;
      } else {
         parametersHash = parameters.hashCode();
      }

      return result * 31 + parametersHash;
   }

   @Override
   public String toString() {
      String uuid = this.uuid;
      String parameters = this.parameters;
      // Because of string concatenation, null parameters print as the text null.
      return StringLookup.resolveString(22446) + uuid + StringLookup.resolveString(22447) + parameters + StringLookup.resolveString(22448);
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkNotNullParameter(dest, StringLookup.resolveString(22449));
      dest.writeString(this.uuid);
      dest.writeString(this.parameters);
   }

   public static final class ParcelCreator implements Parcelable.Creator<ZalneRiaArgs> {
      @Override
      public final ZalneRiaArgs createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(3089));
         // Reads the fields in the same order writeToParcel writes them. If the first string read
         // is null, as from a parcel that this class did not write, the constructor throws
         // NullPointerException.
         return new ZalneRiaArgs(parcel.readString(), parcel.readString());
      }

      @Override
      public final ZalneRiaArgs[] newArray(int size) {
         return new ZalneRiaArgs[size];
      }
   }
}
