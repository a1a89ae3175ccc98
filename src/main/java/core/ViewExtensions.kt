package core

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.DialogTypefaces
import app.core.FragmentNavigation
import app.core.ViewAccessibility

// The extension form of the app.core view statics. show and hide take the `binding?.view` that
// callers pass once the view is gone, and then do nothing.
fun View?.show() { if (this != null) ViewAccessibility.show(this) }
fun View?.hide() { if (this != null) ViewAccessibility.hide(this) }
fun SwipeRefreshLayout.setRefreshColors() = ViewAccessibility.setRefreshColors(this)
fun AlertDialog.Builder.showStyledDialog() = DialogTypefaces.showStyledDialog(this)
fun Fragment.openFragment(tag: String) = FragmentNavigation.openFragment(this, tag)
