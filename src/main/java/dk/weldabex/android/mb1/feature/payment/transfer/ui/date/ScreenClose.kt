package dk.weldabex.android.mb1.feature.payment.transfer.ui.date

import androidx.fragment.app.FragmentActivity

/**
 * Closes the picker screen; it was opened with a content transition, so it closes with the
 * return transition. A result set before is delivered to the caller.
 */
internal fun FragmentActivity.closeScreen() = supportFinishAfterTransition()
