package core

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** Whether a screen reader's touch exploration (TalkBack) is on. */
fun isTouchExplorationEnabled(context: Context): Boolean =
    (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isTouchExplorationEnabled == true
