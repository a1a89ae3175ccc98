package core

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts density-independent pixels to pixels of this screen. */
object DimensionHelper {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
