package app.core;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import dk.weldabex.android.mb1.common.util.AppLocale;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public abstract class AppLanguage {
    public static final Locales locales = new Locales(null);

    /** The holder itself, as the consent flow's Java reaches the statics through it. */
    public static final AppLanguage INSTANCE = new AppLanguage() {
    };

    public static final String currentLanguageTag() {
        return locales.localeTag();
    }

    public static final Locale currentLocale() {
        return locales.systemLocale();
    }

    /** The name the log-in screen's language menu calls: {@link Locales#applyLocale}. */
    public static final void setLocale(AppLocale appLocale) {
        locales.applyLocale(appLocale);
    }

    public static final class Locales {
        private Locales() {
        }

        public Locales(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Sets the locale for the whole app. AppCompat may recreate running activities.
         */
        public final void applyLocale(AppLocale appLocale) {
            Intrinsics.checkNotNullParameter(appLocale, StringLookup.get(10592));
            LocaleListCompat localeList;
            switch (appLocale) {
                case EN:
                    localeList = LocaleListCompat.forLanguageTags(StringLookup.get(10594));
                    break;
                case DA:
                    localeList = LocaleListCompat.forLanguageTags(StringLookup.get(10593));
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Intrinsics.checkNotNull(localeList);
            AppCompatDelegate.setApplicationLocales(localeList);
        }

        /**
         * Any language other than Danish or English falls back to English, and that choice is also
         * written as the app locale, which is a side effect of a getter.
         */
        public final AppLocale appLocale() {
            if (isDanish()) {
                return AppLocale.DA;
            }
            if (isEnglish()) {
                return AppLocale.EN;
            }
            AppLocale appLocale = AppLocale.EN;
            applyLocale(appLocale);
            return appLocale;
        }

        public final boolean isDanish() {
            String language = systemLocale().getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, StringLookup.get(10590));
            // This is a prefix match on the language code, not an equality check.
            return kotlin.text.StringsKt.startsWith(language, AppLocale.DA.getLanguageCode(), false);
        }

        public final boolean isEnglish() {
            String language = systemLocale().getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, StringLookup.get(10591));
            return kotlin.text.StringsKt.startsWith(language, AppLocale.EN.getLanguageCode(), false);
        }

        /**
         * Whether a link out of the app is first announced by a dialog (the pension screen asks):
         * the pages the app links to are the bank's Danish ones, so a user who reads the app in
         * another language is told before leaving it.
         */
        public final boolean isLinkWarningEnabled() {
            return !isDanish();
        }

        /** The app's language, under the names its readers use. */
        public final AppLocale getCurrentLocale() {
            return appLocale();
        }

        public final AppLocale currentLocale() {
            return appLocale();
        }

        /**
         * Language and country joined by a separator. The country may be empty.
         */
        public final String localeTag() {
            Locale defaultLocale = systemLocale();
            return defaultLocale.getLanguage() + StringLookup.get(10589) + defaultLocale.getCountry();
        }

        /** The app's language as a locale, under the name the signing room reads it by. */
        public final Locale getLocale() {
            return systemLocale();
        }

        /** The app's language as a locale: {@link #systemLocale()} under the name callers use. */
        public final Locale currentLanguageTag() {
            return systemLocale();
        }

        /**
         * Uses the first per-app locale when one is set, otherwise the JVM default.
         */
        public final Locale systemLocale() {
            Locale locale = AppCompatDelegate.getApplicationLocales().get(0);
            if (locale == null) {
                locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, StringLookup.get(10588));
            }
            return locale;
        }
    }
}
