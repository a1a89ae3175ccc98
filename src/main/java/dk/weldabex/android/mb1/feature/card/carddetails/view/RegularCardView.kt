/*
 * Fills a card view from a CardDetails by loading the card image from its URL and showing the
 * content layout once the image view reports a change. It also sets the title, caption and label
 * texts and their accessibility descriptions. Each call to bind replaces the observer and every
 * text, so the view can be rebound with new data.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cardmodel.CardDetails
import app.core.AppLanguage
import app.core.TextFormatter
import app.ui.binding.ImageUrlBinding
import java.util.Observer
import app.res.StringIds
import belnora.StringLookup

class RegularCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ImageUrlBinding.inflate(LayoutInflater.from(context), this)

    fun bind(cardDetailData: CardDetails) {
        // Reveal the content once the image view reports a change
        binding.imageUrlView.setOnChangedNotify(
            Observer { _, _ ->
                binding.contentLayout.visibility = VISIBLE
            },
        )
        // The observer is registered first, so it is already in place for any change the URL load
        // reports.
        binding.imageUrlView.setURL(cardDetailData.imageUrl())

        val textFormatter = TextFormatter()
        binding.titleView.text = cardDetailData.title()
            .replace(StringLookup.a(3628), StringLookup.a(3629))
        // The spoken description is built from the raw title passed through the formatter, not
        // from the replaced text shown on screen.
        binding.titleView.setContentDescription(
            textFormatter.stripTrailingNoise(
                cardDetailData.title(),
            ),
        )

        // A null or blank caption leaves the view empty. Any other caption is upper-cased in the
        // app's current locale, so a caption "gold" shows as "GOLD".
        binding.valueView.text = cardDetailData.caption()
            ?.takeUnless { it.isBlank() }
            ?.uppercase(AppLanguage.currentLocale())

        binding.labelView.text = cardDetailData.label()
        // The label is inserted into a formatted string resource, so screen readers hear it inside
        // that wording.
        binding.labelView.contentDescription = context.getString(
            StringIds.labelContentDescription,
            cardDetailData.label(),
        )
    }
}
