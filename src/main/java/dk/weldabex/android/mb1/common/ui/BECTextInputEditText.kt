/*
 * Edit text that reports pastes to a listener along two paths: the context-menu paste action and
 * every commitText through a wrapped input connection. PastedInputConnection captures the listener
 * at the moment the connection is created. A listener set later does not reach a connection that
 * already exists, so setOnPastedListener should run before the input method connects. Any text an
 * input method commits also goes through commitText, so the listener fires for those commits as
 * well.
 */
package dk.weldabex.android.mb1.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import com.google.android.material.textfield.TextInputEditText
import app.logging.AppLog
import belnora.StringLookup
import theme.EditTextStyle

/**
 * [TextInputEditText] that notifies an [OnPastedListener] when text is pasted
 * from the context menu or committed through the input connection.
 */
class BECTextInputEditText : TextInputEditText {

    companion object {
        private val TAG = BECTextInputEditText::class.java.simpleName
    }

    /**
     * This is the only constructor, and it always applies the theme's default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, EditTextStyle.defStyleAttr)

    private var pastedListener: OnPastedListener? = null
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        return PastedInputConnection(pastedListener, super.onCreateInputConnection(outAttrs)!!, false)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // apply runs after super has handled the item, so the paste is already in the field when
        // the listener fires, and super's result is returned unchanged.
        return super.onTextContextMenuItem(id).apply {
            if (id == android.R.id.paste) {
                AppLog.logDebug(TAG, StringLookup.resolveString(10797))
                notifyPasted()
            }
        }
    }

    private fun notifyPasted() {
        pastedListener?.onPasted()
    }

    fun setOnPastedListener(listener: OnPastedListener) {
        pastedListener = listener
    }

    class PastedInputConnection(
        private val listener: OnPastedListener?,
        target: InputConnection, mutable: Boolean
    ) : InputConnectionWrapper(target, mutable) {

        /**
         * The listener is notified before delegation, so it runs before the committed text reaches
         * the editor.
         */
        override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
            AppLog.logDebug(TAG, StringLookup.resolveString(25768))
            listener?.onPasted()
            return super.commitText(text, newCursorPosition)
        }
    }

    interface OnPastedListener {
        fun onPasted()
    }
}
