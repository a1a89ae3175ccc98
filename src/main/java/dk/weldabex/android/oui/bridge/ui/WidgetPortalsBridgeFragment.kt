/*
 * Same gating as the page variant but built directly on BaseBridgeFragment: each initial or
 * updated token is passed on only while PortalsBridgeManager reports registration, and otherwise
 * an error layout replaces the container content. When unregistered, the token is not stored.
 */
package dk.weldabex.android.oui.bridge.ui

import androidx.fragment.app.Fragment

import dk.weldabex.android.oui.bridge.PortalsBridge
import dk.weldabex.android.oui.bridge.PortalsBridgeManager

import dk.weldabex.android.mb1.R

abstract class WidgetPortalsBridgeFragment : BaseBridgeFragment(PortalsBridge()) {

    private fun showErrorFragment() {
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                Fragment(R.layout.fragment_error)
            )
            .commit()
    }

    override fun onAccessTokenInitiallyLoaded(accessToken: String) {
        if (PortalsBridgeManager.isRegistered()) {
            super.onAccessTokenInitiallyLoaded(accessToken)
        } else {
            showErrorFragment()
        }
    }

    override fun onAccessTokenUpdated(accessToken: String) {
        if (PortalsBridgeManager.isRegistered()) {
            super.onAccessTokenUpdated(accessToken)
        } else {
            showErrorFragment()
        }
    }

}
