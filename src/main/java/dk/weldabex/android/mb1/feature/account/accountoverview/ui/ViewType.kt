/*
 * Lists the view kinds that overview list rows are drawn as.
 */
package dk.weldabex.android.mb1.feature.account.accountoverview.ui

enum class ViewType { HEADER, ACCOUNT, FOOTER, SPACE, FLOATING_ACTION_BUTTON_SPACE }
