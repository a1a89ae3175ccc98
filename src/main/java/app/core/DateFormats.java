package app.core;

import android.text.format.DateFormat;

import app.logging.AppLog;
import dk.weldabex.android.mb1.common.util.AppLocale;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import belnora.StringLookup;

/**
 * Holds lazily created, shared SimpleDateFormat instances. Every format or parse on them runs
 * inside a synchronized block on the instance, because SimpleDateFormat keeps mutable state
 * between calls.
 */
public abstract class DateFormats {
    private static SimpleDateFormat dateFormat;
    private static SimpleDateFormat dateFormatDa;
    private static SimpleDateFormat dateFormatOther;
    private static SimpleDateFormat dateFormatTime;
    private static final String TAG;
    public static final DateFormatHelper formatter;
    /** The static formatting calls, for callers that reach them as DateFormats.Companion. */
    public static final CompanionCalls Companion = new CompanionCalls();

    public static final class CompanionCalls {
        private CompanionCalls() {
        }

        public CharSequence formatDate(Date date) {
            return DateFormats.formatDate(date);
        }
    }
    /**
     * This is captured once, when the class loads. A later change to the device time zone does not
     * reach the cached formatters.
     */
    private static final TimeZone defaultTimeZone;

    static {
        String simpleName = DateFormats.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringLookup.resolveString(7630));
        TAG = simpleName;
        formatter = new DateFormatHelper(null);
        TimeZone defaultTimeZone2 = TimeZone.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultTimeZone2, StringLookup.resolveString(7631));
        defaultTimeZone = defaultTimeZone2;
    }

    /**
     * When date is null, this returns the fixed fallback string from formatAndroid instead of
     * throwing.
     */
    public static final CharSequence formatDate(Date date) {
        return formatter.formatAndroid(date);
    }

    public static final String formatDateTime(Date date) {
        return formatter.formatDateTimeDefault(date);
    }

    /**
     * Returns null for a null date, unlike the other formatters, which fall back to a fixed
     * string.
     */
    public static final String formatLocalDate(LocalDate localDate) {
        return formatter.formatLocalDateCompact(localDate);
    }

    /** A posting's date as the posting rows show it. */
    public static final String formatPostingDate(LocalDate localDate) {
        return formatter.formatLocalDateShort(localDate);
    }

    public static final class DateFormatHelper {

        public /* synthetic */ DateFormatHelper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private DateFormatHelper() {
        }

        /**
         * Formatters take the current app language tag and the captured default zone. A language
         * switch after a formatter is first built does not change that cached instance.
         */
        private SimpleDateFormat createFormat(String pattern) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, AppLanguage.locales.currentLanguageTag());
            sdf.setTimeZone(defaultTimeZone);
            return sdf;
        }

        /**
         * The lazy init is not synchronized. Two threads may each build a formatter, and the last
         * write wins. That does no harm, because both formatters are equivalent.
         */
        private SimpleDateFormat getPlainFormat() {
            if (dateFormat == null) dateFormat = createFormat(DatePatterns.WIRE);
            SimpleDateFormat sdf = dateFormat;
            Intrinsics.checkNotNull(sdf);
            return sdf;
        }

        /**
         * Callers must pass the shared cached instance. Locking on it serialises every use of the
         * same formatter.
         */
        private String formatSynchronized(SimpleDateFormat sdf, Date date) {
            Intrinsics.checkNotNull(sdf);
            synchronized (sdf) {
                String format = sdf.format(date);
                Intrinsics.checkNotNullExpressionValue(format, StringLookup.resolveString(15561));
                return format;
            }
        }

        /**
         * Danish gets its own cached formatter. Every other locale shares a single one.
         */
        private SimpleDateFormat getLocaleFormat(AppLocale locale) {
            if (locale == AppLocale.DA) {
                if (dateFormatDa == null) dateFormatDa = createFormat(StringLookup.resolveString(15562));
                SimpleDateFormat sdf = dateFormatDa;
                Intrinsics.checkNotNull(sdf);
                return sdf;
            }
            if (dateFormatOther == null) dateFormatOther = createFormat(StringLookup.resolveString(15563));
            SimpleDateFormat sdf2 = dateFormatOther;
            Intrinsics.checkNotNull(sdf2);
            return sdf2;
        }

        private String getDatePattern(AppLocale locale) {
            if (locale == AppLocale.DA) return StringLookup.resolveString(15564);
            return StringLookup.resolveString(15565);
        }

        private String getTimePattern(AppLocale locale) {
            if (locale == AppLocale.DA) return StringLookup.resolveString(15566);
            return StringLookup.resolveString(15567);
        }

        /**
         * Returns null when parsing fails, and logs the input together with the pattern. Only
         * ParseException is caught, so other runtime errors still propagate.
         */
        private Date parseSafely(SimpleDateFormat sdf, String dateString) {
            try {
                Intrinsics.checkNotNull(sdf);
                Date parse;
                synchronized (sdf) {
                    parse = sdf.parse(dateString);
                    Unit unit = Unit.INSTANCE;
                }
                return parse;
            } catch (ParseException parseException) {
                String tag = DateFormats.TAG;
                Intrinsics.checkNotNull(sdf);
                String pattern = sdf.toPattern();
                AppLog.logErrorWithThrowable(tag, StringLookup.resolveString(15568) + dateString + StringLookup.resolveString(15569) + pattern, parseException);
                return null;
            }
        }

        private SimpleDateFormat getTimeFormat() {
            if (dateFormatTime == null) dateFormatTime = createFormat(StringLookup.resolveString(15570));
            SimpleDateFormat sdf = dateFormatTime;
            Intrinsics.checkNotNull(sdf);
            return sdf;
        }

        /**
         * This uses the Android DateFormat helper, which builds its formatter per call. It needs
         * no cache and no lock.
         */
        public CharSequence formatAndroid(Date date) {
            if (date == null) return StringLookup.resolveString(15571);
            CharSequence format = DateFormat.format(StringLookup.resolveString(15572), date);
            Intrinsics.checkNotNullExpressionValue(format, StringLookup.resolveString(15573));
            return format;
        }

        public String formatIsoLocalDate(LocalDate localDate) {
            if (localDate == null) {
                return StringLookup.resolveString(15574);
            }
            SimpleDateFormat localeFormat = getLocaleFormat(AppLanguage.locales.currentLocale());
            // The date is taken as local midnight in the system zone, while the formatter uses the
            // zone captured at class load. If those two differ, the printed day can shift.
            Date date = Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
            Intrinsics.checkNotNullExpressionValue(date, StringLookup.resolveString(15575));
            return formatSynchronized(localeFormat, date);
        }

        /** A posting's date as the posting rows show it ({@link DateFormats#formatPostingDate}). */
        public String formatPostingDate(LocalDate localDate) {
            return formatLocalDateShort(localDate);
        }

        public String formatDateTimeDefault(Date date) {
            if (date == null) return StringLookup.resolveString(15576);
            SimpleDateFormat localeFormat = getLocaleFormat(AppLanguage.locales.currentLocale());
            return formatSynchronized(localeFormat, date);
        }

        public String formatLocalDateShort(LocalDate localDate) {
            if (localDate == null) return StringLookup.resolveString(15577);
            AppLocale currentLocale = AppLanguage.locales.currentLocale();
            // DateTimeFormatter is immutable, so it needs no synchronization. It is rebuilt on
            // every call.
            String format = localDate.format(DateTimeFormatter.ofPattern(getDatePattern(currentLocale)));
            Intrinsics.checkNotNullExpressionValue(format, StringLookup.resolveString(15578));
            return format;
        }

        public String formatLocalDateLong(LocalDate localDate) {
            if (localDate == null) return StringLookup.resolveString(15579);
            AppLocale currentLocale = AppLanguage.locales.currentLocale();
            String format = localDate.format(DateTimeFormatter.ofPattern(getTimePattern(currentLocale)));
            Intrinsics.checkNotNullExpressionValue(format, StringLookup.resolveString(15580));
            return format;
        }

        public String formatLocalDateCompact(LocalDate localDate) {
            if (localDate == null) return null;
            return localDate.format(DateTimeFormatter.ofPattern(StringLookup.resolveString(15581)));
        }

        /** The date as the payment requests send it ({@link #formatDateDefault(Date)}). */
        public String formatForRequest(Date date) {
            return formatDateDefault(date);
        }

        /** The date as the payment screens show it ({@link #formatDateTimeDefault(Date)}). */
        public String formatForDisplay(Date date) {
            return formatDateTimeDefault(date);
        }

        public String formatRequestDate(Date date) {
            return formatForRequest(date);
        }

        public String formatDisplayDate(Date date) {
            return formatForDisplay(date);
        }

        /** {@link #formatDateDefault(Date)} under the name callers use. */
        public String format(Date date) {
            return formatDateDefault(date);
        }

        public String formatDateDefault(Date date) {
            if (date == null) return StringLookup.resolveString(15582);
            return formatSynchronized(getPlainFormat(), date);
        }

        /**
         * A fixed suffix is appended before parsing, so the input should hold only the part the
         * time pattern does not already supply.
         */
        public Date parseDate(String dateString) {
            if (dateString == null) return null;
            SimpleDateFormat format = getTimeFormat();
            return parseSafely(format, dateString + StringLookup.resolveString(15583));
        }
    }


    public static final SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public static final String getTag() {
        return TAG;
    }

    public static final SimpleDateFormat getDateFormatDa() {
        return dateFormatDa;
    }

    public static final SimpleDateFormat getDateFormatOther() {
        return dateFormatOther;
    }

    public static final TimeZone getDefaultTimeZone() {
        return defaultTimeZone;
    }

    public static final SimpleDateFormat getDateFormatTime() {
        return dateFormatTime;
    }

    public static final void setDateFormat(SimpleDateFormat simpleDateFormat) {
        dateFormat = simpleDateFormat;
    }

    public static final void setDateFormatDa(SimpleDateFormat simpleDateFormat) {
        dateFormatDa = simpleDateFormat;
    }

    public static final void setDateFormatOther(SimpleDateFormat simpleDateFormat) {
        dateFormatOther = simpleDateFormat;
    }

    public static final void setDateFormatTime(SimpleDateFormat simpleDateFormat) {
        dateFormatTime = simpleDateFormat;
    }

    /** A date as {@link DateFormatHelper#format(Date)} writes it. */
    public static final String format(Date date) {
        return formatter.format(date);
    }
}
