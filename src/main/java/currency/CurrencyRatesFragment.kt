/*
 * Shows a fixed list of currency exchange rates that is passed in when the fragment is created.
 * newInstance copies the rates into the arguments Bundle. Once the view exists, setUpList reads
 * them back under the same key and submits them to a CurrencyRateAdapter in a vertical
 * RecyclerView.
 */
package currency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.BundleCompat
import app.ui.binding.RecyclerBinding
import dk.weldabex.android.mb1.feature.currency.model.CurrencyExchangeRate
import belnora.StringLookup

class CurrencyRatesFragment : Fragment() {
    private lateinit var binding: RecyclerBinding
    private lateinit var adapter: CurrencyRateAdapter

    private fun setUpList() {
        with(binding) {
            val layoutManager = LinearLayoutManager(activity)
            recyclerView.layoutManager = layoutManager

            // A new adapter is built each time the view is created, and the list is submitted to
            // it again from the arguments.
            adapter = CurrencyRateAdapter(requireContext())
            recyclerView.adapter = adapter

            adapter.submitList(
                BundleCompat.getParcelableArrayList(
                    requireArguments(),
                    StringLookup.resolveString(10936),
                    CurrencyExchangeRate::class.java
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpList()
    }

    companion object {
        fun newInstance(rates: List<CurrencyExchangeRate>): CurrencyRatesFragment {
            val fragment = CurrencyRatesFragment()
            // Wrapped in an ArrayList because putParcelableArrayList accepts only that type.
            fragment.arguments = Bundle().apply { putParcelableArrayList(StringLookup.resolveString(10936), ArrayList(rates)) }
            return fragment
        }
    }

}
