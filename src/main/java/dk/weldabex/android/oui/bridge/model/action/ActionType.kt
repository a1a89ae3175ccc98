/*
 * Lists the action kinds, each bound to its wire string. Moshi reads and writes an entry through
 * its @Json name, while jsonName exposes the same string at run time, so the two copies must be
 * edited together.
 */
package dk.weldabex.android.oui.bridge.model.action

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ActionType(val jsonName: String) {

    /**
     * This is an explicit wire value, not a fallback: Moshi's default enum adapter rejects unknown
     * strings.
     */
    @Json(name = "actionUnsupported") UNSUPPORTED_ACTION("actionUnsupported"),
    @Json(name = "actionRefresh") REFRESH_DATA("actionRefresh"),
    @Json(name = "actionSearch") ENABLE_SEARCH_MODE("actionSearch"),
    @Json(name = "actionWalletOverview") LAUNCH_WALLET_OVERVIEW("actionWalletOverview"),
    @Json(name = "actionGeographicalSecurity") LAUNCH_GEOGRAPHICAL_SECURITY("actionGeographicalSecurity"),
    @Json(name = "actionOpenExternalPage") OPEN_EXTERNAL_PAGE("actionOpenExternalPage"),
    @Json(name = "actionTokenizeCard") TOKENIZE_CARD("actionTokenizeCard"),
    @Json(name = "actionVerifyTokenizedCard") VERIFY_TOKENIZED_CARD("actionVerifyTokenizedCard"),
    @Json(name = "actionRunMFE") RUN_MICRO_FRONTEND("actionRunMFE"),
    @Json(name = "actionCustomAction") CUSTOM_ACTION("actionCustomAction"),
    @Json(name = "actionLogout") LOGOUT("actionLogout"),
    @Json(name = "actionSigningRoom") LAUNCH_SIGNING_ROOM("actionSigningRoom")
}
