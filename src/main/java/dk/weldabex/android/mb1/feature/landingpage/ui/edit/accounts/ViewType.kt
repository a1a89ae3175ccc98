/*
 * Six named view kinds, from card header down to spacing.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui.edit.accounts

enum class ViewType {

    CARD_HEADER,

    ACCOUNT_HEADER,

    ACCOUNT,

    SELECTED_ACCOUNT,

    FOOTER,

    SPACE,

}
