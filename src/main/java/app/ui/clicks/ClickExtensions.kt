package app.ui.clicks

import android.view.View

fun View.setDebouncedOnClickListener(listener: (View) -> Unit) = ClickListeners.setDebouncedOnClickListener(this) { listener(it as View) }
