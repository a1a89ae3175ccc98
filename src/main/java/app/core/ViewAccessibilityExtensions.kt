package app.core

import android.view.View

// The extension form of the ViewAccessibility statics, as Kotlin callers write them.
fun View.show() = ViewAccessibility.show(this)
fun View.hide() = ViewAccessibility.hide(this)
fun View.showKeyboard() = ViewAccessibility.showKeyboard(this)
fun View.setAccessibilityHidden() = ViewAccessibility.setAccessibilityHidden(this)
fun View.showView() = ViewAccessibility.show(this)
fun View.hideView() = ViewAccessibility.hide(this)
fun View.visible() = ViewAccessibility.show(this)
fun View.gone() = ViewAccessibility.hide(this)
