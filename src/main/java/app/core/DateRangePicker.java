package app.core;

import android.content.DialogInterface;

import app.logging.AppLog;
import app.res.StringIds;

import B9.a_2;
import B9.l_2;
import B9.p_2;

import C9.f_2;
import C9.j_2;
import C9.m_2;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import o9.i_2;

import belnora.StringLookup;

/**
 * setup must run before createPicker, which reads the constraints builder, theme and listeners
 * that setup stores.
 */
public final class DateRangePicker {
   public static final class Companion {
      private Companion() {
      }

      public Companion(f_2 marker) {
         this();
      }
   }

   public static final DateRangePicker.Companion Companion = new DateRangePicker.Companion((f_2)null);
   private static final String TAG = m_2.b(DateRangePicker.class).C();
   private CalendarConstraints.Builder builder;
   private a_2 dismissListener;
   private int theme;
   private l_2 selectionListener;

   /**
    * Returns i_2.a so the selection callback, which returns a value, can wrap this call; selection
    * is checked non-null before it is handed on.
    */
   private static final i_2 notifySelection(DateRangePicker picker, Long selection) {
      l_2 listener = picker.selectionListener;
      if (listener == null) {
         j_2.r(StringLookup.resolveString(6542));
         listener = null;
      }

      j_2.b(selection);
      listener.o(selection);
      return i_2.a;
   }

   private static final void forwardSelection(l_2 callback, Object selection) {
      callback.o(selection);
   }

   private static final void notifyDismiss(DateRangePicker picker, DialogInterface dialog) {
      a_2 listener = picker.dismissListener;
      if (listener == null) {
         j_2.r(StringLookup.resolveString(6543));
         listener = null;
      }

      listener.d();
   }

   private final p_2 blockedDayPredicate = (date, blocked) -> {
      return Boolean.valueOf(isNotBlockedDay((Long)date, (List)blocked));
   };
   private final p_2 selectableDayPredicate = (date, blocked) -> {
      return Boolean.valueOf(isSelectableDay((Long)date, (List)blocked));
   };

   public static MaterialDatePicker createPicker$default(DateRangePicker picker, int inputMode, Long selection, int mask, Object marker) {
      // Bit 2 of mask marks the selection as not supplied, so the picker opens with no preselected
      // day.
      if ((mask & 2) != 0) {
         selection = null;
      }

      return picker.createPicker(inputMode, selection);
   }

   public final MaterialDatePicker createPicker(int inputMode, Long selection) {
      if (selection != null) {
         String tag = TAG;
         long millis = selection;
         Date date = new Date(millis);
         AppLog.logInfo(tag, StringLookup.resolveString(6546) + date);
      }

      // The selection is passed as given, so a null selection leaves the picker with no
      // preselected day.
      MaterialDatePicker.Builder pickerBuilder = MaterialDatePicker.Builder.c().i(this.theme).f(StringIds.date_picker_title).h(inputMode).g(selection);
      CalendarConstraints.Builder constraintsBuilder = this.builder;
      if (constraintsBuilder == null) {
         j_2.r(StringLookup.resolveString(6547));
         constraintsBuilder = null;
      }

      MaterialDatePicker picker = pickerBuilder.e(constraintsBuilder.a()).a();
      j_2.d(picker, StringLookup.resolveString(6548));
      l_2 callback = selected -> notifySelection(this, (Long)selected);
      picker.n0(selected -> forwardSelection(callback, selected));
      picker.m0(dialog -> notifyDismiss(this, dialog));
      return picker;
   }

   /**
    * Days are compared as strings from DateFormats.formatter, so the blocked list must hold dates
    * in that same format.
    */
   private static final boolean isNotBlockedDay(long date, List blocked) {
      j_2.e(blocked, StringLookup.resolveString(6544));
      String day = DateFormats.formatter.format(new Date(date));
      return blocked.contains(day) ^ true;
   }

   // Within the coming year only the blocked list applies; later days are selectable unless they fall on a weekend.
   private static final boolean isSelectableDay(long date, List blocked) {
      j_2.e(blocked, StringLookup.resolveString(6545));
      Calendar day = Calendar.getInstance();
      day.setTimeInMillis(date);
      // Calendar fields 7 is DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday.
      boolean weekend = day.get(7) == 1 || day.get(7) == 7;

      Calendar lastDay = Calendar.getInstance();
      lastDay.setTime(new Date());
      // Field 1 is YEAR and 5 is DAY_OF_MONTH: one year ahead minus a day, so a call on 10 March
      // gives 9 March of the next year.
      lastDay.add(1, 1);
      lastDay.add(5, -1);
      boolean selectable = !weekend;
      // before compares full times, so the cut-off falls at the current time of day on that last
      // day.
      if (day.before(lastDay)) {
         selectable = (blocked.contains(DateFormats.formatter.format(new Date(date))) ^ true);
      }

      return selectable;
   }

   public final p_2 getBlockedDayPredicate() {
      return this.blockedDayPredicate;
   }

   public final p_2 getSelectableDayPredicate() {
      return this.selectableDayPredicate;
   }

   /**
    * Later calls replace the stored constraints and listeners; only pickers created afterwards see
    * them.
    */
   public final void setup(int theme, p_2 predicate, boolean limitToYear, l_2 onSelected, a_2 onDismiss, List blocked) {
      j_2.e(predicate, StringLookup.resolveString(6549));
      j_2.e(onSelected, StringLookup.resolveString(6550));
      j_2.e(onDismiss, StringLookup.resolveString(6551));
      j_2.e(blocked, StringLookup.resolveString(6552));
      DateValidator validator = new DateValidator(predicate, blocked);
      Calendar end = Calendar.getInstance();
      ArrayList validators = new ArrayList();
      validators.add(validator);
      // The forward validator rejects days before today, so past days are never selectable
      // whatever the predicate says.
      validators.add(DateValidatorPointForward.b());
      // With limitToYear, days after one year minus a day from now are both rejected by a
      // validator and cut from the visible range.
      if (limitToYear) {
         end.setTime(new Date());
         end.add(1, 1);
         end.add(5, -1);
         long endMillis = end.getTimeInMillis();
         validators.add(DateValidatorPointBackward.a(endMillis));
      }

      CalendarConstraints.DateValidator composite = CompositeDateValidator.d((List)validators);
      j_2.d(composite, StringLookup.resolveString(6553));
      // Opens the calendar at the current month.
      CalendarConstraints.Builder constraints = (new CalendarConstraints.Builder()).d((new Date()).getTime()).e(composite);
      j_2.d(constraints, StringLookup.resolveString(6554));
      this.builder = constraints;
      if (limitToYear) {
         if (constraints == null) {
            j_2.r(StringLookup.resolveString(6555));
            constraints = null;
         }

         constraints.b(end.getTimeInMillis());
      }

      this.theme = theme;
      this.selectionListener = onSelected;
      this.dismissListener = onDismiss;
   }
}
