/*
 * Draws each PIN indicator dot with the filled or empty bullet according to filled, and marks it
 * selected when it is filled or focused.
 */
package dk.weldabex.android.mb1.feature.login.login.ui

import android.widget.ImageView
import app.login2.PinIndicator
import dk.weldabex.android.mb1.R

class ImageStateSetter : PinIndicator() {
    override fun updateDot(i: ImageView, filled: Boolean, focused: Boolean) {
        i.setImageResource(if (filled) R.drawable.bullet_filled else R.drawable.bullet_empty)
        i.isSelected = filled || focused
    }
}
