package dk.weldabex.android.mb1.feature.landingpage.ui.edit

import android.app.Activity

/** Closes the screen, as the card-order screen does once the order is saved or left. */
internal fun Activity.closeScreen() = finish()
