package app.core

import android.view.View

/** Shows a view (VISIBLE). */
fun View.showView() {
    visibility = View.VISIBLE
}

/** Hides a view and gives its room away (GONE). */
fun View.hideView() {
    visibility = View.GONE
}
