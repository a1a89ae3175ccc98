package dk.weldabex.android.mb1.common.util

/**
 * Defines the application's available locales.
 */
enum class AppLocale(val language: String) {
    /**
     * Each language value is a lowercase ISO 639-1 code.
     */
    EN("en"),
    DA("da");

    /** The language code under the name its readers use. */
    val languageCode: String
        get() = language
}
