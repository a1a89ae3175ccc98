/*
 * A parcelable value holding a name, a path, two flags and a width and height. The full
 * constructor checks name and path for null; the masked constructor fills in defaults, and the
 * two-argument one goes through it. equals and hashCode cover all six fields, and writeToParcel
 * and ParamsCreator must keep the same field order for a parcel to read back correctly.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import res.DefaultValues;

import android.os.Parcel;
import android.os.Parcelable;

import belnora.StringLookup;

public final class ExchangeParams implements Parcelable {

   /**
    * Required by Parcelable: Android finds the creator through this static field when
    * unparcelling.
    */
   public static final Parcelable.Creator<ExchangeParams> CREATOR = (new ParamsCreator());
   private final String name;
   private final String path;
   private final boolean visible;
   private final boolean cached;
   private final int width;
   private final int height;

   public ExchangeParams(String name, String path, boolean visible, boolean cached, int width, int height) {
      super();
      Intrinsics.checkNotNullParameter(name, StringLookup.resolveString(2085));
      Intrinsics.checkNotNullParameter(path, StringLookup.resolveString(2086));
      this.name = name;
      this.path = path;
      this.visible = visible;
      this.cached = cached;
      this.width = width;
      this.height = height;
   }

   // Bits in mask mark the arguments that take their default value
   public ExchangeParams(String name, String path, boolean visible, boolean cached, int width, int height, int mask, DefaultConstructorMarker marker) {
      // Bits 4, 8, 16 and 32 of the mask give the defaults of visible, cached, width and height.
      // Defaults are applied before delegating, so the main constructor still checks name and path
      // for null.
      this(name, path, (mask & 4) != 0 ? false : visible, (mask & 8) != 0 ? false : cached, (mask & 16) != 0 ? DefaultValues.DEFAULT_WIDTH : width, (mask & 32) != 0 ? DefaultValues.DEFAULT_HEIGHT : height);
   }

   /** A page with its defaults: hidden, not cached, of the default size. */
   public ExchangeParams(String name, String path) {
      // Mask 60 is 4 + 8 + 16 + 32, so all four defaults apply and the false and 0 values passed
      // here are ignored: width becomes DEFAULT_WIDTH and height DEFAULT_HEIGHT.
      this(name, path, false, false, 0, 0, 60, null);
   }

   public final boolean isCached() {
      return this.cached;
   }

   public final boolean isVisible() {
      return this.visible;
   }

   public final String getPath() {
      return this.path;
   }

   @Override
   public final int describeContents() {
      // Zero because the parcel carries only strings and ints, no file descriptors.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExchangeParams)) {
         return false;
      } else {
         ExchangeParams that = (ExchangeParams)other;
         if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.path, that.path)) {
            return false;
         } else if (this.visible != that.visible) {
            return false;
         } else if (this.cached != that.cached) {
            return false;
         } else if (this.width != that.width) {
            return false;
         } else {
            // Widths and heights compare as ints, flags as booleans; name and path go through
            // areEqual, which accepts nulls though the constructor forbids them.
            return this.height == that.height;
         }
      }
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public int hashCode() {
      // Standard 31-based combination over the same six fields equals compares, so equal values
      // hash alike; the booleans and ints go through their boxed types' hashCode.
      return ((((this.name.hashCode() * 31 + this.path.hashCode()) * 31 + Boolean.hashCode(this.visible)) * 31 + Boolean.hashCode(this.cached)) * 31 + Integer.hashCode(this.width)) * 31 + Integer.hashCode(this.height);
   }

   @Override
   public String toString() {
      String name = this.name;
      String path = this.path;
      boolean visible = this.visible;
      boolean cached = this.cached;
      int width = this.width;
      int height = this.height;
      return StringLookup.resolveString(2087) + name + StringLookup.resolveString(2088) + path + StringLookup.resolveString(2089) + visible + StringLookup.resolveString(2090) + cached + StringLookup.resolveString(2091) + width + StringLookup.resolveString(2092) + height + StringLookup.resolveString(2093);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(2094));
      parcel.writeString(this.name);
      parcel.writeString(this.path);
      // Booleans are written as 1 or 0 ints; the reader treats any nonzero value as true.
      parcel.writeInt(this.visible ? 1 : 0);
      parcel.writeInt(this.cached ? 1 : 0);
      parcel.writeInt(this.width);
      parcel.writeInt(this.height);
   }

   public static final class ParamsCreator implements Parcelable.Creator {
      @Override
      public final ExchangeParams createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(18880));
         // Reads must follow the write order exactly; if readString gives null, the constructor's
         // null check throws instead of building an instance.
         String name = parcel.readString();
         String path = parcel.readString();
         boolean visible;
         if (parcel.readInt() != 0) {
            visible = true;
         } else {
            visible = false;
         }

         boolean cached;
         if (parcel.readInt() != 0) {
            cached = true;
         } else {
            cached = false;
         }

         // Java evaluates arguments left to right, so the first remaining int becomes width and
         // the second height, matching writeToParcel.
         return new ExchangeParams(name, path, visible, cached, parcel.readInt(), parcel.readInt());
      }

      @Override
      public final ExchangeParams[] newArray(int size) {
         return new ExchangeParams[size];
      }
   }
}
