/*
 * Drives an on-screen digit pad held in a view binding. The pad has ten digit keys and a delete
 * key, and its corner slot shows a biometric button, an action button (normal or dimmed) or a
 * placeholder. Taps and hardware key events both become calls on a single optional Listener, so
 * while no listener is set, input does nothing. The constructor applies the initial option before
 * wiring the clicks, and setOption may be called again later to switch the corner slot.
 */
package dk.weldabex.android.mb1.common.view

import android.view.KeyEvent
import androidx.core.view.isVisible
import app.res.ColorIds
import app.ui.binding.IncludedHeaderBinding

class NumericKeyboard(private val binding: IncludedHeaderBinding, option: Option) {

    enum class Option {
        BIOMETRIC, ACTION, ACTION_DISABLED, NOTHING
    }

    /**
     * DEL maps to null, so handleKeyEvent must test for DEL before it treats a null lookup as an
     * unknown key.
     */
    private val keyCodeMap = mapOf(
        KeyEvent.KEYCODE_0 to '0',
        KeyEvent.KEYCODE_1 to '1',
        KeyEvent.KEYCODE_2 to '2',
        KeyEvent.KEYCODE_3 to '3',
        KeyEvent.KEYCODE_4 to '4',
        KeyEvent.KEYCODE_5 to '5',
        KeyEvent.KEYCODE_6 to '6',
        KeyEvent.KEYCODE_7 to '7',
        KeyEvent.KEYCODE_8 to '8',
        KeyEvent.KEYCODE_9 to '9',
        KeyEvent.KEYCODE_DEL to null,
    )

    private var listener: Listener? = null
    /**
     * Read only by performAction, to block the action callback while the button is shown as
     * disabled.
     */
    private var currentOption: Option? = null

    /**
     * Implementers must handle digits and deletion, while onAction and onSubmit default to doing
     * nothing.
     */
    interface Listener {
        abstract fun onDigit(digit: Char)
        abstract fun onDelete()

        open fun onAction() {
        }

        open fun onSubmit() {
        }
    }

    init {
        setOption(option)

        binding.biometricButton.setOnClickListener {
            // The biometric button reports as a submit, not as an action.
            listener?.onSubmit()
        }

        binding.deleteButton.setOnClickListener {
            listener?.onDelete()
        }

        binding.actionButton.setOnClickListener {
            performAction()
        }

        binding.key0.setOnClickListener {
            listener?.onDigit('0')
        }

        binding.key1.setOnClickListener {
            listener?.onDigit('1')
        }

        binding.key2.setOnClickListener {
            listener?.onDigit('2')
        }

        binding.key3.setOnClickListener {
            listener?.onDigit('3')
        }

        binding.key4.setOnClickListener {
            listener?.onDigit('4')
        }

        binding.key5.setOnClickListener {
            listener?.onDigit('5')
        }

        binding.key6.setOnClickListener {
            listener?.onDigit('6')
        }

        binding.key7.setOnClickListener {
            listener?.onDigit('7')
        }

        binding.key8.setOnClickListener {
            listener?.onDigit('8')
        }

        binding.key9.setOnClickListener {
            listener?.onDigit('9')
        }
    }

    private fun performAction() {
        // The dimmed button stays clickable, so this check is what suppresses the callback.
        if (currentOption != Option.ACTION_DISABLED) {
            listener?.onAction()
        }
    }

    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-down events are handled, so repeated key-down events from a held key give
        // repeated digits. For example, KEYCODE_5 down calls onDigit('5') and returns true, a
        // letter key returns false, and any key-up or a null event also returns false.
        return if (event?.action == KeyEvent.ACTION_DOWN) {
            val listener = this.listener
            val mapped = keyCodeMap[keyCode]
            when {
                keyCode == KeyEvent.KEYCODE_DEL -> {
                    listener?.onDelete()
                    // The key counts as handled even when no listener is set.
                    true
                }
                mapped != null -> {
                    listener?.onDigit(mapped)
                    true
                }
                else -> {
                    false
                }
            }
        } else {
            false
        }
    }

    fun setDisplayText(text: String?) {
        binding.actionButton.text = text
    }

    fun setAccessibilityOrder(index: Int) {
        // The value is used as the id of the view after which accessibility services visit the
        // placeholder.
        binding.placeholderView.accessibilityTraversalAfter = index
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun getListener(): Listener? = listener

    fun getDisplayText(): String? = binding.actionButton.text?.toString()

    fun setOption(option: Option) {
        // All three slot views are hidden first, so exactly one is visible when this method
        // returns.
        binding.biometricButton.isVisible = false
        binding.actionButton.isVisible = false
        binding.placeholderView.isVisible = false

        when (option) {
            Option.BIOMETRIC -> {
                binding.biometricButton.isVisible = true
            }

            Option.ACTION -> {
                currentOption = option
                binding.actionButton.isVisible = true
                binding.actionButton.alpha = 1.0f
                binding.actionButton.setTextColor(
                    androidx.core.content.ContextCompat.getColor(binding.actionButton.context, ColorIds.text_link)
                )
            }

            Option.ACTION_DISABLED -> {
                currentOption = option
                binding.actionButton.isVisible = true
                // Dimmed to 30% opacity and given the disabled colour, but the button stays
                // visible and clickable.
                binding.actionButton.alpha = 0.3f
                binding.actionButton.setTextColor(
                    androidx.core.content.ContextCompat.getColor(binding.actionButton.context, ColorIds.apptheme_disabled)
                )
            }

            Option.NOTHING -> {
                binding.placeholderView.isVisible = true
            }
        }
    }
}
