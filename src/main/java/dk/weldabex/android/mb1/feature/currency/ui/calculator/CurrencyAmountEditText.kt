/*
 * Implements a single-line amount field for the currency calculator, with the cursor kept in front
 * of the trailing currency code. The constructors set the accepted characters, an 18-character
 * cap, a no-op arrow movement method and an accessibility delegate. The delegate reads the live
 * text each time a node is built, so spoken output follows edits. The cursor-pinning override and
 * the delegate both treat the text as ending with CurrencyFormatter.getCurrencyCode().
 */
package dk.weldabex.android.mb1.feature.currency.ui.calculator

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.content.Context
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.core.CurrencyTextUtils
import app.core.NoOpArrowMovementMethod
import app.core.ViewAccessibility
import app.currency.CurrencyFormatter.companion as CurrencyFormatter
import app.res.StringIds
import belnora.StringLookup
import theme.ThemeAttrs

class CurrencyAmountEditText : AppCompatEditText {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, ThemeAttrs.editTextStyle)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Only characters in the string looked up by id are accepted; other keys are dropped.
        keyListener = DigitsKeyListener.getInstance(StringLookup.resolveString(21286))

        val MAX_LENGTH = 18
        // LengthFilter truncates any edit that would push the text past 18 characters.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))

        applyHint()

        movementMethod = NoOpArrowMovementMethod()
    }

    private fun applyHint() {
        val hint = context.getString(StringIds.amountHint)
        // The delegate announces the hint when the field is empty or holds only the code;
        // otherwise it announces the text passed through removeDots. It also clears any error text
        // on the node.
        ViewAccessibility.setAccessibilityDelegate(this) { h: AccessibilityNodeInfoCompat ->
            applyFormattedText(this, hint, h)
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // always put cursor before currency symbol.
        val text: CharSequence? = getText()
        if (text != null && text.length != 0) {
            // Puts the cursor just before the code: for a 7-character text and a 3-character code
            // it goes to index 4. This runs on every selection change, so taps or drags cannot
            // select past that point.
            setSelection(text.length - CurrencyFormatter.getCurrencyCode().length)
        } else {
            setSelection(0)
        }
    }

    companion object {
        private fun applyFormattedText(text: CurrencyAmountEditText, s: String, h: AccessibilityNodeInfoCompat) {
            val str = text.text?.toString()
            h.setText(
                if (str == null || str.length == 0 || str == CurrencyFormatter.getCurrencyCode())
                    s.toString()
                else
                    CurrencyTextUtils.removeDots(str)
            )
            h.setError(null)
        }
    }
}
