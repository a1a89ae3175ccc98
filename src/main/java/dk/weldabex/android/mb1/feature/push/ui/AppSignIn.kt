package dk.weldabex.android.mb1.feature.push.ui

import dk.weldabex.android.mb1.common.util.MobilbankUtils

/** Whether the user of the running app is signed in, as the push entry asks the app. */
internal val MobilbankUtils.isAuthenticated: Boolean
    get() = MobilbankUtils.getUser(this).isAuthenticated
