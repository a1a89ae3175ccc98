package modes

import dk.weldabex.android.mb1.feature.settings.ui.LaunchMode

/**
 * The key a micro-frontend is told the mode it opens in by (edit or confirm), as the warning card
 * launches it for a user event.
 */
object LaunchModeMapper {
    fun toKey(mode: LaunchMode): String = when (mode) {
        LaunchMode.EDIT -> "edit"
        LaunchMode.CONFIRM -> "confirm"
    }
}
