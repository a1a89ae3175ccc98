package colors

import android.content.Context
import compat.ColorCompat

/** A colour resource's value in the given context (compat.ColorCompat). */
object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ColorCompat.getColor(context, colorRes)
}
