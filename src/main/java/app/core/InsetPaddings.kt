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

    /** The root's insets kept off the top and bottom views, the [headers] padded at the sides. */
    @JvmStatic
    fun applyPaddings(root: View, topView: View?, bottomView: View?, headers: List<View>) =
        ViewSpacing.INSTANCE.applyPaddings(root, topView, bottomView, null, headers)

    /** The same as the "my home" screen names it: the toolbar on top, the content panel below. */
    @JvmStatic
    fun applySpacing(root: View, toolbar: View?, contentPanel: View?, contentContainers: List<View>) =
        ViewSpacing.INSTANCE.applyPaddings(root, toolbar, contentPanel, null, contentContainers)
}
