package app.core

import android.view.View

/**
 * [ViewSpacing.applyPaddings] as Kotlin callers write it: the views by name or position, those
 * left out as null. Callers import it under ViewSpacing's name.
 */
object InsetPaddings {
    @JvmStatic
    fun applyPaddings(
        root: View,
        container: View? = null,
        scrollView: View? = null,
        fixedFooterView: View? = null,
        toolbars: List<View>? = null
    ) = ViewSpacing.INSTANCE.applyPaddings(root, container, scrollView, fixedFooterView, toolbars)
}
