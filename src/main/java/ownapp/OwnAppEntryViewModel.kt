package ownapp

import android.net.Uri
import app.notice.StateHolder
import navigation.FailureState
import navigation.ParameterState

/**
 * Reads a link from the bank's own app: it must carry the third party's request id (the same
 * query parameter the bank's public link carries), which the app then takes through log-in.
 */
class OwnAppEntryViewModel : StateHolder<navigation.NavigationState>() {
    fun handleUri(uri: Uri) {
        val parameter = uri.getQueryParameter(PARAMETER)
        applyUpdate { if (parameter != null) ParameterState(parameter) else FailureState(IllegalArgumentException("No request in $uri")) }
    }

    companion object {
        /** The request id's query parameter, as the public entry reads it. */
        val PARAMETER: String = belnora.StringLookup.resolveString(6648)
    }
}
