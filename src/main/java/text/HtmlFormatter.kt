package text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The bank's texts with simple HTML (bold, links, line breaks) as styled text. */
object HtmlFormatter {
    @JvmStatic
    fun fromHtml(source: String?, flags: Int): Spanned = HtmlCompat.fromHtml(source ?: "", flags)
}
