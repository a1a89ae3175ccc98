/*
 * Lists four row kinds: header, account, footer and space.
 */
package dk.weldabex.android.mb1.feature.settings.defaultaccount.ui

private enum class ViewType {
    HEADER, ACCOUNT, FOOTER, SPACE
}
