/*
 * Defines the rows of the account overview list: a group header with its collapse state, an
 * account row with its expanded flag and key, and footer and spacer rows that carry no data.
 */
package dk.weldabex.android.mb1.feature.account.accountoverview.ui

import dk.weldabex.android.mb1.common.model.MobileBankAccount

sealed interface AccountOverviewItem {

    data class Header(
        val groupId: String,
        val groupName: String,
        val state: State,
    ) : AccountOverviewItem {
        enum class State { EXPANDED, COLLAPSED, CANT_COLLAPSE }
    }

    data class AccountItem(
        val account: MobileBankAccount,
        val expanded: Boolean,
        val key: AccountKey,
    ) : AccountOverviewItem {
        /**
         * Pairs the group id with the account id, so the same account listed under two groups gets
         * two distinct keys.
         */
        data class AccountKey(val groupId: String, val accountId: String)

        /** The expanded flag under the name the Java rows read it by. */
        fun isExpanded(): Boolean = expanded
    }

    data object FooterItem : AccountOverviewItem

    data object SpaceItem : AccountOverviewItem

    data object FloatingActionButtonSpaceItem : AccountOverviewItem
}
