/*
 * Lists the two launch modes, EDIT and CONFIRM, as a closed set of choices.
 */
package dk.weldabex.android.mb1.feature.settings.ui

enum class LaunchMode {
    EDIT,
    CONFIRM,
}
