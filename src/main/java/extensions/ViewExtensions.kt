package extensions

import android.view.View
import app.core.ViewAccessibility

fun View.hide() = ViewAccessibility.hide(this)
