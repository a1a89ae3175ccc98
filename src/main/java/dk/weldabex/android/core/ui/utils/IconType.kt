/*
 * Enumerates icon kinds as plain constants that carry no data of their own.
 */
package dk.weldabex.android.core.ui.utils

enum class IconType {
    CHECKMARK,
    CLOSE,
    DICTIONARY,
    DOWNLOAD,
    EDIT,
    FAVORITE,
    FAVORITE_ADD,
    FAVORITE_FULL,
    INFO,
    LOGOUT,
    MESSAGE_NEW,
    NEW,
    NOTIFICATIONS,
    NOTIFICATIONS_ADD,
    /**
     * The numbered notification constants run from 1 to 9, followed by a separate
     * NOTIFICATIONS_9_PLUS constant.
     */
    NOTIFICATIONS_1,
    NOTIFICATIONS_2,
    NOTIFICATIONS_3,
    NOTIFICATIONS_4,
    NOTIFICATIONS_5,
    NOTIFICATIONS_6,
    NOTIFICATIONS_7,
    NOTIFICATIONS_8,
    NOTIFICATIONS_9,
    NOTIFICATIONS_9_PLUS,
    PROFILE,
    SEARCH,
    SETTINGS,
    WALLET
}
