package app.notice

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.widget.Toolbar

/**
 * [BaseActivity.tintToolbar] in the extension form, as the currency screen calls it on its
 * toolbar: tints the toolbar's icons for the screen it is shown on.
 */
fun Toolbar.tintToolbar() {
    var c: Context? = context
    while (c !is BaseActivity && c is ContextWrapper) c = c.baseContext
    (c as? BaseActivity)?.tintToolbar(this)
}
