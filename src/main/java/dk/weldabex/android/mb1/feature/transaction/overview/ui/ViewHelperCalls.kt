package dk.weldabex.android.mb1.feature.transaction.overview.ui

import android.view.View
import app.notice.BaseActivity

/** BaseActivity's helper as the overview calls it, with named arguments. */
internal fun BaseActivity.ViewHelper.showSnackbarOrToast(context: BaseActivity, view: View?, text: String, length: Int) {
    showSnackbarOrToast(context, view, text, length)
}
