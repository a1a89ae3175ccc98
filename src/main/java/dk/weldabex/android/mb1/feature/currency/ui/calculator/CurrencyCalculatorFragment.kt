/*
 * Converts an amount typed in one currency into another, using the list of exchange rates passed
 * in the fragment's arguments. When the view is created, the fragment either restores the from
 * rate, to rate and input text from saved state, or asks `RatesViewModel` to load the stored pair;
 * a `RatesLoaded` event then chooses the pair and runs `updateUi` and `setupAmountField`. Currency
 * pickers report back through a fragment result, and both a pick and a swap store the new pair in
 * the view model before refreshing. `CurrencyFormatter` holds a currency key that is set to the
 * from currency before the amount is formatted, and `fromRate`, `toRate` and `inputText` must be
 * set before `updateUi` runs.
 */
package dk.weldabex.android.mb1.feature.currency.ui.calculator

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.core.os.BundleCompat
import clicks.setDebouncedOnClickListener
import app.core.TextFormatter
import core.attachEditTextHandlers
import app.currency.CurrencyFormatter.companion as CurrencyFormatter
import app.ui.binding.CurrencyCalculatorBinding
import dk.weldabex.android.mb1.feature.currency.model.CurrencyExchangeRate
import java.math.BigDecimal
import java.math.RoundingMode
import app.messages.cache.MessageSubjectRepository
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.notice.TextWatcherAdapter
import app.rates.RateError
import app.rates.RatesLoaded
import app.rates.RatesViewModel
import app.res.StringIds
import belnora.StringLookup

/**
 * Fragment for the currency calculator.
 */
class CurrencyCalculatorFragment : Fragment() {

    /**
     * The amount without its currency symbol, as produced by `normalizeAmountInput`; it is saved
     * with the instance state and parsed whenever the converted amount is recomputed.
     */
    private var inputText: String? = null
    private var fromRate: CurrencyExchangeRate? = null
    private var toRate: CurrencyExchangeRate? = null
    private var currencies: List<CurrencyExchangeRate>? = null
    /**
     * Set only by `updateUi`, from the two rates. `onInputChanged` reuses this cached value
     * instead of dividing the rates again.
     */
    private var exchangeRate: BigDecimal? = null
    private var convertedAmount: BigDecimal? = null

    private lateinit var binding: CurrencyCalculatorBinding
    private val numberFormatter = TextFormatter()
    /**
     * The factory runs lazily on first access to `viewModel`, which happens in `onViewCreated`, so
     * `requireContext()` is called only once the fragment is attached.
     */
    private val viewModel by viewModels<RatesViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val messageRepo = MessageSubjectRepository.Companion.create(requireContext())
                return RatesViewModel(messageRepo) as T
            }
        }
    }

    companion object {
        /**
         * Creates a new instance with the list of available currencies.
         */
        fun newInstance(currencies: List<CurrencyExchangeRate>): CurrencyCalculatorFragment {
            // The list is copied into an `ArrayList` so it can go into the arguments Bundle;
            // `onViewCreated` reads it back under the same key.
            return CurrencyCalculatorFragment().apply {
                arguments = Bundle().apply { putParcelableArrayList(StringLookup.get(15843), ArrayList(currencies)) }
            }
        }
    }

    /**
     * `onViewCreated` restores these three values only when all of them are present.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(StringLookup.get(24337), fromRate)
        outState.putParcelable(StringLookup.get(24338), toRate)
        outState.putString(StringLookup.get(24339), inputText)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CurrencyCalculatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The currency list is read again from the arguments each time the view is created.
        currencies = BundleCompat.getParcelableArrayList(
            requireArguments(),
            StringLookup.get(15843),
            CurrencyExchangeRate::class.java
        )

        binding.inputLayout.attachEditTextHandlers {
            showFromCurrencyPicker()
        }

        binding.inputTwoLayout.attachEditTextHandlers {
            showToCurrencyPicker()
        }

        // Clicks are debounced, so a quick double tap does not swap the pair twice.
        binding.icon.setDebouncedOnClickListener { view ->
            swapCurrencies()
        }

        // The observer is bound to the view lifecycle, so events stop arriving once the view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is RatesLoaded -> {
                    val rates = event.rates
                    // A non-empty stored list is read as from currency at index 0 and to currency
                    // at index 1, in the same order that `storeRates` writes them. A code with no
                    // match in `currencies` leaves that rate null.
                    if (rates.isNotEmpty()) {
                        fromRate = currencies?.find { it.currency == rates[0] }
                        toRate = currencies?.find { it.currency == rates[1] }
                    } else {
                        // With nothing stored, the from currency comes from a string resource, and
                        // the to side gets an empty rate built by the formatter.
                        fromRate = currencies?.find { it.currency == getString(StringIds.defaultFromCurrency) }
                        toRate = CurrencyFormatter.createEmptyRate(requireContext())
                    }

                    // Loading rates resets the amount to a fixed lookup string, so any earlier
                    // input is not kept.
                    inputText = StringLookup.get(24312)
                    CurrencyFormatter.setCurrencyKey(fromRate!!.currency)
                    updateUi()
                    setupAmountField()
                }
                is RateError -> {
                    val error = event.error
                    if (error != null) {
                        ContactDetailsDialog.newInstance(Notice(
                            text = StringLookup.get(24313),
                            action = Notice.Action.ErrorAction(error),
                        ))
                            .show(parentFragmentManager, null)
                    }
                }
            }
        }

        // On API 33 and later the typed `getParcelable` is used; on older versions the untyped
        // call is used with a safe cast, which gives null on a type mismatch.
        val savedFromRate = savedInstanceState?.let { state ->
            val key = StringLookup.get(24337)
            if (Build.VERSION.SDK_INT >= 33) {
                state.getParcelable(key, CurrencyExchangeRate::class.java)
            } else {
                state.getParcelable<Parcelable>(key) as? CurrencyExchangeRate
            }
        }
        val savedToRate = savedInstanceState?.let { state ->
            val key = StringLookup.get(24338)
            if (Build.VERSION.SDK_INT >= 33) {
                state.getParcelable(key, CurrencyExchangeRate::class.java)
            } else {
                state.getParcelable<Parcelable>(key) as? CurrencyExchangeRate
            }
        }
        val savedInputText = savedInstanceState?.getString(StringLookup.get(24339))

        // Without a complete saved state, `loadRates` is called, and the resulting `RatesLoaded`
        // event runs the same key, `updateUi` and `setupAmountField` sequence.
        if (savedFromRate != null && savedToRate != null && savedInputText != null) {
            fromRate = savedFromRate
            toRate = savedToRate
            inputText = savedInputText

            // Restore fragment state
            CurrencyFormatter.setCurrencyKey(savedFromRate.currency)
            updateUi()
            setupAmountField()
        } else {
            viewModel.loadRates()
        }

        // The picker returns the chosen rate and its `Type`. A result that lacks either one is
        // ignored.
        parentFragmentManager.setFragmentResultListener(StringLookup.resolveString(5728), this) { _, bundle ->
            val fromBundle = BundleCompat.getParcelable(bundle, StringLookup.resolveString(5726), CurrencyExchangeRate::class.java)
            val moneyTypeBundle = BundleCompat.getParcelable(bundle, StringLookup.resolveString(5727), Type::class.java)
            if (fromBundle != null && moneyTypeBundle != null) {
                onCurrencySelected(fromBundle, moneyTypeBundle)
            }
        }

        // `post` delays focus and the keyboard request until the view is attached and laid out.
        view.post {
            binding.amountInput.requestFocus()
            showKeyboard()
        }
    }

    /**
     * Both pickers share one tag and differ only in the `Type` they pass, which comes back in the
     * result and decides which side changes.
     */
    private fun showFromCurrencyPicker() {
        CurrencyPickerDialog.newInstance(Type.FROM, currencies ?: emptyList())
            .show(parentFragmentManager, CurrencyPickerDialog.tag)
    }

    private fun showToCurrencyPicker() {
        CurrencyPickerDialog.newInstance(Type.TO, currencies ?: emptyList())
            .show(parentFragmentManager, CurrencyPickerDialog.tag)
    }

    /**
     * After the swap, the formatter key follows the new from currency, and the pair is stored in
     * from-to order. `updateAmountText` then reformats the amount with the new currency.
     */
    private fun swapCurrencies() {
        val temp = fromRate
        fromRate = toRate
        toRate = temp

        CurrencyFormatter.setCurrencyKey(fromRate!!.currency)
        viewModel.storeRates(listOf(fromRate?.currency, toRate?.currency))

        updateUi()
        updateAmountText()
    }

    private fun setupAmountField() {
        val amountInput = binding.amountInput
        val watcher = AmountTextWatcher(amountInput)

        // While the field has focus, the watcher formats every edit. On focus loss it is removed
        // first, so the `setText` calls below do not run it. A field holding only the symbol gets
        // the prefix as its hint plus a placeholder text; any other content is formatted once.
        amountInput.setOnFocusChangeListener { _, hasFocus ->
            CurrencyFormatter.setCurrencyKey(fromRate!!.currency)
            if (hasFocus) {
                if (amountInput.text.toString().isEmpty()) {
                    amountInput.setText(CurrencyFormatter.currencySymbol)
                }
                amountInput.addTextChangedListener(watcher)
            } else {
                amountInput.removeTextChangedListener(watcher)
                if (amountInput.text.toString() == CurrencyFormatter.currencySymbol) {
                    amountInput.hint = CurrencyFormatter.currencyPrefix
                    amountInput.setText(StringLookup.get(24317))
                } else {
                    val formattedText = CurrencyFormatter.formatAmountText(amountInput.text.toString())
                    amountInput.setText(formattedText)
                }
            }
        }

        // The text is set before the watcher is added, so this initial symbol does not trigger a
        // format pass.
        amountInput.setText(CurrencyFormatter.currencySymbol)
        amountInput.addTextChangedListener(watcher)
    }

    private fun showKeyboard() {
        // When the fragment is detached, `context` is null, and the cast then gives null, so no
        // keyboard request is made.
        val imm = context?.getSystemService(StringLookup.get(24329)) as InputMethodManager?
        imm?.showSoftInput(binding.amountInput, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun updateUi() {
        if (fromRate != null && toRate != null) {
            // `exchangeRate` is `divideRates(from, to)`, and the converted amount is that rate
            // multiplied by the parsed `inputText`.
            exchangeRate = CurrencyFormatter.divideRates(fromRate!!, toRate!!)
            convertedAmount = CurrencyFormatter.multiplyAmounts(exchangeRate!!, CurrencyFormatter.parseAmount(inputText!!))
        }

        binding.inputLayout.editText?.setText(fromRate?.currency)
        binding.inputLayout.editText?.contentDescription = fromRate?.currencyName
        binding.inputLayout.setStartIconDrawable(
            CurrencyFormatter.loadFlagDrawable(fromRate!!.currency, requireContext())
        )

        binding.balanceLabel.text = toRate?.currency

        binding.inputTwoLayout.editText?.setText(toRate?.currency)
        binding.inputTwoLayout.editText?.contentDescription = toRate?.currencyName
        binding.inputTwoLayout.setStartIconDrawable(
            CurrencyFormatter.loadFlagDrawable(toRate!!.currency, requireContext())
        )

        // The rate is shown rounded to two decimals with `HALF_EVEN`. For example, 7.455 becomes
        // 7.46 because 5 is odd, while 7.445 becomes 7.44.
        binding.hintLabel.text = getString(
            StringIds.exchangeRateText,
            fromRate?.currency,
            numberFormatter.replaceLiteral(exchangeRate?.setScale(2, RoundingMode.HALF_EVEN).toString()),
            toRate?.currency
        )

        updateDescriptions()
    }

    /**
     * The field's focus state is passed to `formatAmountOrEmpty`, the same argument the watcher
     * passes for live edits. If the watcher is attached, this `setText` also runs it.
     */
    private fun updateAmountText() {
        val value = binding.amountInput.isFocused
        binding.amountInput.setText(CurrencyFormatter.formatAmountOrEmpty(inputText!!, value))
    }

    private fun updateDescriptions() {
        // The converted amount is shown on the rate label, and the flow container gets an
        // accessibility description built from the amount and the to currency's name.
        binding.rateLabel.text = CurrencyFormatter.formatDisplayValue(
            numberFormatter.replaceLiteral(convertedAmount.toString()),
            true
        )

        binding.flow.contentDescription = activity?.getString(
            StringIds.convertedAmountDescription,
            convertedAmount,
            toRate!!.currencyName
        )
    }

    private fun onCurrencySelected(currency: CurrencyExchangeRate, type: Type) {
        // Only a FROM pick changes the formatter key and reformats the typed amount, because the
        // amount field is in the from currency. A TO pick only replaces `toRate`. In both cases
        // `updateUi` then recomputes the rate.
        when (type) {
            Type.FROM -> {
                fromRate = currency
                CurrencyFormatter.setCurrencyKey(currency.currency)
                updateAmountText()
            }
            Type.TO -> toRate = currency
        }

        viewModel.storeRates(listOf(fromRate?.currency, toRate?.currency))
        updateUi()
    }

    private fun onInputChanged(newText: String) {
        // Strip the currency symbol before normalizing the amount
        val prefix = CurrencyFormatter.currencySymbol
        // For example, the symbol followed by "12" becomes "12" here, and only the digits are then
        // normalized.
        val withoutPrefix = if (newText.startsWith(prefix)) {
            newText.substring(prefix.length)
        } else newText

        inputText = CurrencyFormatter.normalizeAmountInput(withoutPrefix)

        // The multiplication uses the cached `exchangeRate`, so it relies on `updateUi` having
        // already run for the current pair.
        if (fromRate != null && toRate != null) {
            convertedAmount = CurrencyFormatter.multiplyAmounts(
                exchangeRate!!,
                CurrencyFormatter.parseAmount(inputText!!)
            )
        }

        updateDescriptions()
    }

    /**
     * Formats the field on every edit and passes the formatted text, symbol included, on to
     * `onInputChanged`.
     */
    private inner class AmountTextWatcher(
        private val amountInput: CurrencyAmountEditText
    ) : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            // The watcher detaches itself before `setText` so its own edit does not run
            // `afterTextChanged` again, and it reattaches afterwards.
            amountInput.removeTextChangedListener(this)
            val formatted = CurrencyFormatter.formatAmountOrEmpty(s.toString(), amountInput.hasFocus())
            amountInput.setText(formatted)
            onInputChanged(formatted)
            amountInput.addTextChangedListener(this)
        }
    }
}
