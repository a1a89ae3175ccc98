package app.core;

import android.os.Parcel;

import B9.p_2;

import C9.j_2;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.List;

import belnora.StringLookup;

/**
 * The predicate and blocked list are not written to the parcel, so a validator rebuilt from a
 * parcel has neither.
 */
public final class DateValidator implements CalendarConstraints.DateValidator {
   final List blockedDays;
   final p_2 predicate;

   DateValidator(p_2 predicate, List blockedDays) {
      this.predicate = predicate;
      this.blockedDays = blockedDays;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean isValid(long date) {
      // The predicate must return a Boolean; any other result fails the cast.
      return (Boolean)this.predicate.F(date, this.blockedDays);
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      j_2.e(parcel, StringLookup.resolveString(15608));
   }
}
