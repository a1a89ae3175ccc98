package dk.weldabex.android.mb1.feature.letpension.ui

import android.view.View
import app.core.ViewSpacing

/**
 * [ViewSpacing.applyPaddings] by its arguments' names, as the pension screen calls it: the root's
 * insets kept off the app bar on top and the scrolling content below, the parent padded at the
 * sides and the pinned views kept off the side bars.
 */
object PensionPaddings {
    fun applyPaddings(
        root: View,
        appBar: View?,
        parent: View?,
        scrollableContent: View?,
        pinnedMargins: List<View>
    ) = ViewSpacing.applyPaddings(root, appBar, scrollableContent, parent, pinnedMargins)
}
