/*
 * Callback that receives each LaunchAction the host should carry out.
 */
package dk.weldabex.android.oui.bridge.callbacks

import dk.weldabex.android.oui.bridge.model.launch.LaunchAction

interface LaunchCallback {
    fun launchAction(action: LaunchAction)
}
