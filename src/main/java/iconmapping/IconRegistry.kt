package iconmapping

import dk.weldabex.android.core.ui.utils.IconType
import dk.weldabex.android.mb1.R

/**
 * The icons that micro-frontend app bar actions may show, by type or by the type's name as a web
 * app sends it ("wallet", "SEARCH", ...). A type without an icon here gives null, and the action
 * then shows as text.
 */
object IconRegistry {
    private val icons = mapOf(
        IconType.WALLET to R.drawable.oui_icon_wallet,
        IconType.SEARCH to R.drawable.oui_icon_search,
        IconType.CLOSE to R.drawable.oui_icon_close,
    )

    /** Icons that keep their own colours instead of taking the app bar's text colour. */
    private val tintExempt = emptySet<IconType>()

    fun resIdOf(type: IconType): Int? = icons[type]

    fun resIdOf(iconId: String): Int? = typeOf(iconId)?.let { icons[it] }

    fun isTintExempt(iconId: String): Boolean = typeOf(iconId) in tintExempt

    private fun typeOf(iconId: String): IconType? =
        IconType.values().firstOrNull { it.name.equals(iconId, ignoreCase = true) }
}
