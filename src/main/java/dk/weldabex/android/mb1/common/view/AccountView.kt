/*
 * Shows one bank account as a tappable row. The inflated container holds two alternative sections,
 * header and footer, and each bind fills exactly one of them and hides the other. The choice
 * depends on the display scale. bind first works out an optional subtitle and its spoken
 * description from the total value or the available balance. It then sets the row's click action
 * and hands everything to renderAccount. setIconsVisible toggles the end icon in both sections, so
 * it holds whichever section a later bind shows.
 */
package dk.weldabex.android.mb1.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.core.ApiLevelChecks
import app.core.ContextUtils
import app.core.CurrencyTextUtils
import app.core.TextFormatter
import app.core.hideView
import app.core.setAccessibilityHidden
import app.core.showView
import app.design.DrawableIds
import app.res.StringIds
import app.ui.binding.IncludeContainerBinding
import app.ui.clicks.setDebouncedOnClickListener
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.common.model.isCurrencyDanishKrone

class AccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyle,
    defStyleRes
) {
    /**
     * Inflated with this view as parent, so both sections are children from construction onward.
     */
    val binding = IncludeContainerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Used only to build the spoken account number, not the visible one.
     */
    private val accountIdMasker = TextFormatter()

    init {
        // init runs after the superclass has applied the XML attributes, so this background
        // replaces any background given in a layout.
        setBackgroundResource(DrawableIds.background_fill_2)
    }

    /**
     * The constructor with the default-argument mask, as Java callers write it: bits 2, 4 and 8
     * leave out attrs, defStyle and defStyleRes.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int, mask: Int, marker: Any?) : this(
        context,
        if (mask and 2 != 0) null else attrs,
        if (mask and 4 != 0) 0 else defStyle,
        if (mask and 8 != 0) 0 else defStyleRes
    )

    companion object {
        /** [bind] with the default-argument mask, as Java callers write it: bit 2 leaves out onIconSortPressed. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun bindWithDefaults(
            view: AccountView, item: MobileBankAccount, onIconSortPressed: (() -> Unit)?,
            onClick: () -> Unit, mask: Int, marker: Any?
        ) {
            // A null callback is treated like an omitted one, so bind always receives a callable
            // lambda.
            val onSort = if (mask and 2 != 0 || onIconSortPressed == null) ({}) else onIconSortPressed
            view.bind(item, onSort, onClick)
        }
    }

    fun bind(
        item: MobileBankAccount,
        onIconSortPressed: () -> Unit = {},
        onClick: () -> Unit
    ) {
        // A true result selects the footer section in renderAccount, and false selects the header.
        val isZoomed = ApiLevelChecks.isAboveThreshold(ContextUtils.getCombinedScale(context))
        val totalValueTxt = item.totalValueTxt
        val availableBalanceText = item.availableBalanceText

        // The first matching case wins, so a non-empty total value always takes precedence. The
        // available balance is used only when it differs from balanceTxt, because otherwise it
        // would repeat the title. For example, with no total and both balances "1.000,00", both
        // values are null and the subtitle is hidden.
        val (totalSubtitle, totalValueContentDescription) = when {
            !totalValueTxt.isNullOrEmpty() -> {
                val formatStr = context.getString(StringIds.total_value_format)
                val formatTxt = String.format(formatStr, totalValueTxt)
                // The visible text keeps the raw amount, while the spoken description formats the
                // amount after CurrencyTextUtils.sanitizeAmount.
                val formatInvTxt =
                    String.format(formatStr, CurrencyTextUtils.sanitizeAmount(totalValueTxt))
                formatTxt to formatInvTxt
            }
            !availableBalanceText.isNullOrEmpty() && availableBalanceText != item.balanceTxt -> {
                val formatStr = context.getString(StringIds.available_balance_format)
                // Unlike the total value, the available balance uses a separate format string for
                // its spoken description.
                val formatStrInv = context.getString(StringIds.available_balance_description_format)
                val formatTxt = String.format(formatStr, availableBalanceText)
                val formatInvTxt = String.format(formatStrInv, CurrencyTextUtils.sanitizeAmount(availableBalanceText))
                formatTxt to formatInvTxt
            }
            else -> null to null
        }

        // The whole row takes the click. The sort icon consumes its own touches, so a touch on the
        // icon does not reach this listener.
        setDebouncedOnClickListener { onClick() }

        renderAccount(
            isZoomed,
            item,
            totalSubtitle,
            totalValueContentDescription,
            onIconSortPressed
        )
    }

    /** bind under the name the overview's account rows call it by. */
    fun setAccount(item: MobileBankAccount, onIconSortPressed: () -> Unit, onClick: () -> Unit) =
        bind(item, onIconSortPressed, onClick)

    /** In the overview's sorting mode the rows show their sort handles. */
    fun setExpanded(expanded: Boolean) = setIconsVisible(expanded)

    fun setIconsVisible(isVisible: Boolean) {
        binding.footerBinding.iconEnd.isVisible = isVisible
        binding.headerBinding.iconEnd.isVisible = isVisible
    }

    private fun renderAccount(
        isZoomed: Boolean,
        item: MobileBankAccount,
        subtitle: String?,
        contentDescription: String?,
        onIconSortPressed: () -> Unit
    ) {
        // The two branches differ in only two ways: which section they fill, and detailText. The
        // footer always hides detailText, while the header shows it for NemKonto accounts.
        if (isZoomed) {
            binding.footerBinding.apply {
                valueText.text = item.accountName
                titleText.text = item.balanceTxt
                titleText.contentDescription = context.getString(
                    StringIds.balance_description,
                    item.balanceTxt?.let { CurrencyTextUtils.sanitizeAmount(it) }
                )
                // The currency label appears only when the currency is known and is not Danish
                // krone.
                labelText.isVisible = item.currency != null && !item.isCurrencyDanishKrone
                labelText.text = item.currency
                footerText.showView()
                footerText.text = item.accountIdForDisplay
                // The spoken account number uses stripTrailingNoise on the raw accountId, while
                // the visible text is accountIdForDisplay.
                footerText.contentDescription = context.getString(
                    StringIds.account_number_description,
                    accountIdMasker.stripTrailingNoise(item.accountId)
                )
                captionText.isVisible = item.isNemKonto
                detailText.isGone = true
                iconStart.isVisible = item.isShared
                subtitleText.isVisible = !subtitle.isNullOrEmpty()
                subtitleText.text = subtitle
                subtitleText.contentDescription = contentDescription
                iconEnd.setAccessibilityHidden()
                // The sort callback fires on the first touch rather than on release. Returning
                // true consumes the whole gesture, so the row's click listener never sees it.
                iconEnd.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        onIconSortPressed()
                    }
                    true
                }
                // The section is shown explicitly because an earlier bind at another scale may
                // have hidden it.
                root.showView()
            }
            // Hide other section
            binding.headerBinding.root.hideView()
        } else {
            binding.headerBinding.apply {
                valueText.text = item.accountName
                titleText.text = item.balanceTxt
                titleText.contentDescription = context.getString(
                    StringIds.balance_description,
                    item.balanceTxt?.let { CurrencyTextUtils.sanitizeAmount(it) }
                )
                labelText.isVisible = item.currency != null && !item.isCurrencyDanishKrone
                labelText.text = item.currency
                footerText.showView()
                footerText.text = item.accountIdForDisplay
                footerText.contentDescription = context.getString(
                    StringIds.account_number_description,
                    accountIdMasker.stripTrailingNoise(item.accountId)
                )
                captionText.isVisible = item.isNemKonto
                detailText.isVisible = item.isNemKonto
                iconStart.isVisible = item.isShared
                subtitleText.isVisible = !subtitle.isNullOrEmpty()
                subtitleText.text = subtitle
                subtitleText.contentDescription = contentDescription
                iconEnd.setAccessibilityHidden()
                // Same touch handling as the footer section: the callback fires on ACTION_DOWN and
                // every event is consumed.
                iconEnd.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        onIconSortPressed()
                    }
                    true
                }
                root.showView()
            }
            // Hide other section
            binding.footerBinding.root.hideView()
        }
    }

}
