/*
 * A view row that inflates a two-label layout into itself and exposes its two texts as properties.
 * XML attributes set both texts once at construction, and callers can replace them later through
 * the properties or the String setters.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.TwoLabelBinding
import res.CardItemAttrs

class CardDetailsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = TwoLabelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Reads and writes the layout's labelView.
     */
    var contentText: CharSequence?
        get() = binding.labelView.text
        set(value) {
            binding.labelView.text = value
        }

    /**
     * Reads and writes the layout's valueView.
     */
    var headerText: CharSequence?
        get() = binding.valueView.text
        set(value) {
            binding.valueView.text = value
        }

    /** The setters as the card details screen calls them, with the row's texts. */
    fun setContentText(text: String?) {
        contentText = text
    }

    fun setHeaderText(text: String?) {
        headerText = text
    }

    /**
     * Kotlin runs initializers in declaration order, so this block runs after binding is inflated
     * and the labels exist when the attributes are applied. An attribute left out of the XML
     * yields null text.
     */
    init {
        // Load attributes
        val typedArray = context.obtainStyledAttributes(attrs, CardItemAttrs.IDs, 0, 0)
        headerText = typedArray.getText(CardItemAttrs.headerTextIndex)
        contentText = typedArray.getText(CardItemAttrs.contentTextIndex)
        // Returns the typed array to the framework, so it must not be read after this.
        typedArray.recycle()
    }
}
