package dk.weldabex.android.oui.bridge.model.action

import K3.b_2
import K3.c_2

/**
 * Constants are matched by their b_2 names rather than by the Kotlin constant names.
 */
@c_2(generateAdapter = false)
enum class ActionType(val jsonName: String) {

    /**
     * The jsonName string repeats the b_2 name, so renaming a value means updating both.
     */
    @b_2(name = "actionUnsupported") UNSUPPORTED_ACTION("actionUnsupported"),
    @b_2(name = "actionRefresh") REFRESH_DATA("actionRefresh"),
    @b_2(name = "actionSearch") ENABLE_SEARCH_MODE("actionSearch"),
    @b_2(name = "actionWalletOverview") LAUNCH_WALLET_OVERVIEW("actionWalletOverview"),
    @b_2(name = "actionGeographicalSecurity") LAUNCH_GEOGRAPHICAL_SECURITY("actionGeographicalSecurity"),
    @b_2(name = "actionOpenExternalPage") OPEN_EXTERNAL_PAGE("actionOpenExternalPage"),
    @b_2(name = "actionTokenizeCard") TOKENIZE_CARD("actionTokenizeCard"),
    @b_2(name = "actionVerifyTokenizedCard") VERIFY_TOKENIZED_CARD("actionVerifyTokenizedCard"),
    @b_2(name = "actionRunMFE") RUN_MICRO_FRONTEND("actionRunMFE"),
    @b_2(name = "actionCustomAction") CUSTOM_ACTION("actionCustomAction"),
    @b_2(name = "actionLogout") LOGOUT("actionLogout"),
    @b_2(name = "actionSigningRoom") LAUNCH_SIGNING_ROOM("actionSigningRoom")
}
