/*
 * Builds Material date pickers whose selectable days are configured once by setup (or configure)
 * and reused by every later picker. setup stores the theme, the selection and dismiss callbacks,
 * and a CalendarConstraints.Builder. That builder combines a caller predicate with a
 * today-or-later limit and, optionally, a one-year limit. createPicker reads those fields, so it
 * throws UninitializedPropertyAccessException if setup has not run first. Each picker forwards its
 * positive-button choice and its dismissal to the stored callbacks. The two predicate fields are
 * ready-made day rules that callers can pass back into setup, where DateValidator applies them
 * together with the blocked-day list.
 */
package app.core;

import android.content.DialogInterface;

import app.logging.AppLog;
import app.res.StringIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import belnora.StringLookup;

public final class DateRangePicker {
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static final DateRangePicker.Companion Companion = new DateRangePicker.Companion((DefaultConstructorMarker)null);
   private static final String TAG = Reflection.getOrCreateKotlinClass(DateRangePicker.class).getSimpleName();
   /**
    * Filled by setup; createPicker builds fresh CalendarConstraints from it for each picker it
    * makes.
    */
   private CalendarConstraints.Builder builder;
   private Function0 dismissListener;
   /**
    * Set by setup and overwritten by createDialog, so the theme passed last is the one used.
    */
   private int theme;
   private Function1 selectionListener;

   /**
    * Runs when the user confirms a day; selection is that day in milliseconds and must be
    * non-null, or checkNotNull throws before the listener is reached.
    */
   private static final Unit notifySelection(DateRangePicker picker, Long selection) {
      Function1 listener = picker.selectionListener;
      if (listener == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(6542));
         listener = null;
      }

      Intrinsics.checkNotNull(selection);
      listener.invoke(selection);
      return Unit.INSTANCE;
   }

   private static final void forwardSelection(Function1 callback, Object selection) {
      callback.invoke(selection);
   }

   private static final void notifyDismiss(DateRangePicker picker, DialogInterface dialog) {
      Function0 listener = picker.dismissListener;
      if (listener == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(6543));
         listener = null;
      }

      listener.invoke();
   }

   /**
    * Rejects only days whose formatted text is in the blocked list; weekends stay valid under this
    * rule.
    */
   private final Function2 blockedDayPredicate = (date, blocked) -> {
      return Boolean.valueOf(isNotBlockedDay((Long)date, (List)blocked));
   };
   /**
    * Also rejects weekends, and applies the blocked list only within the coming year (see
    * isSelectableDay).
    */
   private final Function2 selectableDayPredicate = (date, blocked) -> {
      return Boolean.valueOf(isSelectableDay((Long)date, (List)blocked));
   };

   /**
    * Default-argument entry point: bit 2 of mask marks selection as omitted, so with mask 2 the
    * picker opens with no preselected day whatever selection held; marker is ignored.
    */
   public static MaterialDatePicker createPicker$default(DateRangePicker picker, int inputMode, Long selection, int mask, Object marker) {
      if ((mask & 2) != 0) {
         selection = null;
      }

      return picker.createPicker(inputMode, selection);
   }

   public final MaterialDatePicker createPicker(int inputMode, Long selection) {
      // A preselected day is logged as a Date; with null nothing is logged and the picker opens
      // with no day chosen.
      if (selection != null) {
         String tag = TAG;
         long millis = selection;
         Date date = new Date(millis);
         AppLog.logInfo(tag, StringLookup.resolveString(6546) + date);
      }

      MaterialDatePicker.Builder pickerBuilder = MaterialDatePicker.Builder.datePicker().setTheme(this.theme).setTitleText(StringIds.date_picker_title).setInputMode(inputMode).setSelection(selection);
      // Needs setup to have stored the constraints; otherwise this throws before any picker is
      // built.
      CalendarConstraints.Builder constraintsBuilder = this.builder;
      if (constraintsBuilder == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(6547));
         constraintsBuilder = null;
      }

      MaterialDatePicker picker = pickerBuilder.setCalendarConstraints(constraintsBuilder.build()).build();
      Intrinsics.checkNotNullExpressionValue(picker, StringLookup.resolveString(6548));
      // Both listeners capture this instance and read the callback fields when they fire, so a
      // later setup also changes what already-built pickers call.
      Function1 callback = selected -> notifySelection(this, (Long)selected);
      picker.addOnPositiveButtonClickListener(selected -> forwardSelection(callback, selected));
      // Dismissal fires whenever the dialog closes, including right after a positive click, so the
      // dismiss callback can follow the selection callback.
      picker.addOnDismissListener(dialog -> notifyDismiss(this, dialog));
      return picker;
   }

   private static final boolean isNotBlockedDay(long date, List blocked) {
      Intrinsics.checkNotNullParameter(blocked, StringLookup.resolveString(6544));
      // Days are matched as text, so blocked entries must be written in the same format
      // DateFormats.formatter produces.
      String day = DateFormats.formatter.format(new Date(date));
      return blocked.contains(day) ^ true;
   }

   // Within the coming year a day is selectable unless it falls on a weekend or is blocked; later days are selectable unless they fall on a weekend.
   private static final boolean isSelectableDay(long date, List blocked) {
      Intrinsics.checkNotNullParameter(blocked, StringLookup.resolveString(6545));
      Calendar day = Calendar.getInstance();
      day.setTimeInMillis(date);
      // Field 7 is Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday.
      boolean weekend = day.get(7) == 1 || day.get(7) == 7;

      // lastDay is one year ahead minus one day, at the current time of day; e.g. on the 10th of a
      // month it is the 9th of that month next year.
      Calendar lastDay = Calendar.getInstance();
      lastDay.setTime(new Date());
      lastDay.add(1, 1);
      lastDay.add(5, -1);
      boolean selectable = !weekend;
      // Only days before lastDay consult the blocked list, so a blocked weekday next month fails
      // while a blocked weekday after lastDay passes; a weekend day fails either way.
      if (day.before(lastDay)) {
         selectable = !weekend && (blocked.contains(DateFormats.formatter.format(new Date(date))) ^ true);
      }

      return selectable;
   }

   public final Function2 getBlockedDayPredicate() {
      return this.blockedDayPredicate;
   }

   public final Function2 getSelectableDayPredicate() {
      return this.selectableDayPredicate;
   }

   /**
    * Must run before any createPicker call. DateValidator hands each candidate day and the blocked
    * list to predicate, onSelected gets the chosen day in milliseconds, and limitToYear adds the
    * same year-minus-a-day end that isSelectableDay uses.
    */
   public final void setup(int theme, Function2 predicate, boolean limitToYear, Function1<? super Long, Unit> onSelected, Function0 onDismiss, List blocked) {
      Intrinsics.checkNotNullParameter(predicate, StringLookup.resolveString(6549));
      Intrinsics.checkNotNullParameter(onSelected, StringLookup.resolveString(6550));
      Intrinsics.checkNotNullParameter(onDismiss, StringLookup.resolveString(6551));
      Intrinsics.checkNotNullParameter(blocked, StringLookup.resolveString(6552));
      DateValidator validator = new DateValidator(predicate, blocked);
      Calendar end = Calendar.getInstance();
      ArrayList validators = new ArrayList();
      validators.add(validator);
      // Rejects days before today.
      validators.add(DateValidatorPointForward.now());
      if (limitToYear) {
         end.setTime(new Date());
         end.add(1, 1);
         end.add(5, -1);
         long endMillis = end.getTimeInMillis();
         // Accepts only days earlier than the end instant.
         validators.add(DateValidatorPointBackward.before(endMillis));
      }

      // allOf accepts a day only when every validator in the list does, so adding validators can
      // only narrow the choice.
      CalendarConstraints.DateValidator composite = CompositeDateValidator.allOf((List)validators);
      Intrinsics.checkNotNullExpressionValue(composite, StringLookup.resolveString(6553));
      // The calendar opens on the current month.
      CalendarConstraints.Builder constraints = (new CalendarConstraints.Builder()).setOpenAt((new Date()).getTime()).setValidator(composite);
      Intrinsics.checkNotNullExpressionValue(constraints, StringLookup.resolveString(6554));
      this.builder = constraints;
      if (limitToYear) {
         if (constraints == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(6555));
            constraints = null;
         }

         // setEnd also limits how far the calendar can page, on top of the validator that rejects
         // the days after it.
         constraints.setEnd(end.getTimeInMillis());
      }

      this.theme = theme;
      this.selectionListener = onSelected;
      this.dismissListener = onDismiss;
   }

   /* The names the transfer screen calls the picker by. */

   /** The picker in the given theme, with the constraints and listeners that configure set. */
   public final MaterialDatePicker createDialog(int theme) {
      this.theme = theme;
      // Calendar input with no preselected day; setup must still have run.
      return createPicker(MaterialDatePicker.INPUT_MODE_CALENDAR, null);
   }

   /** setup under the name the transfer screen uses. */
   public final void configure(int theme, Function2 predicate, boolean limitToYear, Function1<? super Long, Unit> onSelected, Function0 onDismiss, List blocked) {
      setup(theme, predicate, limitToYear, onSelected, onDismiss, blocked);
   }

   /** The usual rule for a payment date: a banking day within the coming year. */
   public final Function2 defaultDate() {
      // Gives back the weekend-and-blocked rule held in selectableDayPredicate for passing to
      // configure.
      return getSelectableDayPredicate();
   }

   /** createDialog under the name the standing order screen uses. */
   public final MaterialDatePicker<Long> createDatePicker(int theme) {
      // Resolves to the single-int overload below, which treats its argument as a theme, not as an
      // input mode.
      return createPicker(theme);
   }

   /** A picker in the given theme (the payment date screen's form of createDialog). */
   @SuppressWarnings("unchecked")
   public final MaterialDatePicker<Long> createPicker(int theme) {
      return (MaterialDatePicker<Long>) createDialog(theme);
   }
}
