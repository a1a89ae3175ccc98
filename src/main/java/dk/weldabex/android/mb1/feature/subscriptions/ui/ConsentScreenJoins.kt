package dk.weldabex.android.mb1.feature.subscriptions.ui

import android.view.View
import android.view.Window
import app.core.ViewSpacing

/** [ViewSpacing.applyPaddings] by its arguments' names, as the consent screen calls it. */
object ConsentPaddings {
    fun applyPaddings(
        root: View,
        toolbar: View?,
        topMargin: View?,
        bottomMargin: View?,
        floatingWithBottomMargin: List<View>,
    ) = ViewSpacing.applyPaddings(root, toolbar, topMargin, bottomMargin, floatingWithBottomMargin)
}

/** The window's title (what accessibility services announce for the screen). */
internal var Window.title: CharSequence?
    get() = attributes.title
    set(value) = setTitle(value)
