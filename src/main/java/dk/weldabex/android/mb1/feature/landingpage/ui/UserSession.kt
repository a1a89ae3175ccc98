package dk.weldabex.android.mb1.feature.landingpage.ui

import android.content.Context
import dk.weldabex.android.mb1.common.model.MobileUser
import dk.weldabex.android.mb1.common.util.MobilbankUtils

/** The session's user, as the home screen reads and updates it. */
internal fun Context.userSession(): MobileUser = MobilbankUtils.getUser(this)
