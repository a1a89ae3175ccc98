package dk.weldabex.android.mb1.feature.payment.qualalin.ui.scan

import android.app.Activity

/** Closes the scan screen once its result is set (as the home screens' closeScreen does). */
internal fun Activity.closeScreen() = finish()
