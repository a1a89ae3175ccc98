package dk.weldabex.android.mb1.feature.banksownpage.ui

import android.view.View
import app.core.ViewSpacing

/** [ViewSpacing.applyPaddings] by its arguments' names, as the error screen calls it. */
object ScreenPaddings {
    fun applyPaddings(
        rootView: View,
        toolbar: View?,
        fullscreenContainer: View?,
        nonFullscreenContainer: View?,
        views: List<View>,
    ) = ViewSpacing.applyPaddings(rootView, toolbar, fullscreenContainer, nonFullscreenContainer, views)
}
