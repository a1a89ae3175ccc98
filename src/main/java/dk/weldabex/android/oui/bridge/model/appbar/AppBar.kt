/*
 * Builds a parcelable AppBar from app-bar JSON. It parses the text with AppBarConfig, then turns
 * each configured action name that equals the JSON name of one of two ActionType values into a
 * matching action object. Any other name, including null, is dropped.
 */
package dk.weldabex.android.oui.bridge.model.appbar

import android.os.Parcelable
import dk.weldabex.android.oui.bridge.model.action.ActionType
import kotlinx.parcelize.Parcelize
import belnora.StringLookup

@Parcelize
data class AppBar(
    var title: String?,
    var actions: List<AppBarActions.AppBarAction>?
) : Parcelable {
    companion object {
        @JvmStatic
        fun getAppBarFromAppBarConfigJsonString(jsonString: String) : AppBar? {
            // JSON that cannot be parsed yields null, not an empty bar.
            val appBarConfig = AppBarConfig.getAppBarConfigFromJsonString(jsonString) ?: return null
            val actionsList: MutableList<AppBarActions.AppBarAction> = mutableListOf()

            // Order and duplicates are kept, so a name listed twice adds two actions.
            appBarConfig.actions?.forEach { action ->
                if (action == ActionType.ENABLE_SEARCH_MODE.jsonName) {
                    actionsList.add(
                        AppBarActions.AppBarAction.AppBarActionSearch(
                            ActionType.ENABLE_SEARCH_MODE,
                            StringLookup.get(11171), true
                        )
                    )
                }

                // The refresh action is built as its own action type, with the same looked-up label
                // as the search action and the last flag false.
                if (action == ActionType.REFRESH_DATA.jsonName) {
                    actionsList.add(
                        AppBarActions.AppBarAction.AppBarActionRefresh(
                            ActionType.REFRESH_DATA,
                            StringLookup.get(11171),
                            false
                        )
                    )
                }
            }

            // When no action matched, actions is stored as null, the same as when the config had
            // no actions at all.
            return AppBar(
                title = appBarConfig.title,
                actions = actionsList.ifEmpty {
                    null
                }
            )
        }
    }
}
