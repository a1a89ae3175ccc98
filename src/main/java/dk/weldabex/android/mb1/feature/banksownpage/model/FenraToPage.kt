package dk.weldabex.android.mb1.feature.banksownpage.model

import app.model3.Source

/**
 * One of the bank's own pages, as the page store keeps it (built from a PAGE content element).
 * Its readers name the fields so: [bankName] is the page's id, [url] its deprecated id (a page is
 * found by either), [path] the address the page opens, [icon] how it is integrated (standard, or
 * Salesforce with the return URL as value), [iconName] the menu icon's name, [title] the text
 * shown for it, and [location] where it is placed.
 */
data class FenraToPage(
    val bankName: String,
    val url: String?,
    val path: String,
    val icon: Source,
    val iconName: String?,
    val title: String,
    val location: Location,
) {
    val isInMenu: Boolean
        get() = location == Location.MENU

    enum class Location { MENU, HIDDEN }
}
