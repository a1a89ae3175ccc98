package clicks

import android.view.View
import app.ui.clicks.ClickListeners

// ClickListeners.setDebouncedOnClickListener in the forms Kotlin callers write: on the view, or
// with the view as first argument.
fun View.setDebouncedOnClickListener(listener: (View) -> Unit) = ClickListeners.setDebouncedOnClickListener(this) { listener(it as View) }
@JvmName("setDebouncedOnClickListenerOn")
fun setDebouncedOnClickListener(view: View, listener: (View) -> Unit) = view.setDebouncedOnClickListener(listener)
