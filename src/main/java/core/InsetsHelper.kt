package core

import android.view.View
import app.core.ViewSpacing

/**
 * The window-inset spacing as Kotlin callers write it (named and left-out arguments); the work is
 * done by [ViewSpacing].
 */
object InsetsHelper {

    @JvmStatic
    fun applyPaddings(
        root: View,
        topView: View? = null,
        bottomView: View? = null,
        sideView: View? = null,
        views: List<View>? = null,
    ) = ViewSpacing.INSTANCE.applyPaddings(root, topView, bottomView, sideView, views)

    @JvmStatic
    fun applyMargins(
        root: View,
        topView: View? = null,
        bottomView: View? = null,
        sideView: View? = null,
        views: List<View>? = null,
    ) = ViewSpacing.INSTANCE.applyMargins(root, topView, bottomView, sideView, views)

    /** Keeps a floating view's bottom margin clear of the system bars. */
    @JvmStatic
    fun applyInsetMargins(view: View) = ViewSpacing.INSTANCE.syncMargins(view)

    /** Pads the root for the system bars; the bottom view and the listed views follow the insets. */
    @JvmStatic
    fun applySpacing(root: View, bottomPaddingView: View? = null, insetViews: List<View>? = null) =
        ViewSpacing.INSTANCE.applyPaddings(root, null, bottomPaddingView, null, insetViews)

    @JvmStatic
    fun applyInsets(root: View, bottomView: View? = null, scrollingViews: List<View>? = null) =
        ViewSpacing.INSTANCE.applyPaddings(root, null, bottomView, null, scrollingViews)
}
