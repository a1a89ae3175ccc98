/*
 * Adapts a two-argument Kotlin predicate to Material's CalendarConstraints.DateValidator: the
 * picker calls isValid for each day in milliseconds, and the predicate answers from that day and
 * the stored blocked list.
 */
package app.core;

import android.os.Parcel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.List;

import belnora.StringLookup;

public final class DateValidator implements CalendarConstraints.DateValidator {
   final List blockedDays;
   final Function2 predicate;

   DateValidator(Function2 predicate, List blockedDays) {
      this.predicate = predicate;
      this.blockedDays = blockedDays;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean isValid(long date) {
      // The predicate must return a Boolean; a null result fails here on unboxing.
      return (Boolean)this.predicate.invoke(date, this.blockedDays);
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, StringLookup.resolveString(15608));
   }
}
