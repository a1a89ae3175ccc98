package app.rates;

import B9.l_2;

import C9.j_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.t;
import androidx.recyclerview.widget.RecyclerView;

import databinding.RateItemBinding;

import dk.weldabex.android.mb1.feature.currency.model.CurrencyExchangeRate;

import java.util.List;

import belnora.StringLookup;

/**
 * Binds a list of currency exchange rates to rows and reports a row tap through onRateClick.
 */
public final class RateAdapter extends RecyclerView.Adapter {

   private final t host;
   private List rates;
   private final l_2 onRateClick;

   public RateAdapter(t host, List rates, l_2 onRateClick) {
      j_2.e(host, StringLookup.resolveString(5971));
      j_2.e(rates, StringLookup.resolveString(5972));
      j_2.e(onRateClick, StringLookup.resolveString(5973));
      super();
      this.host = host;
      this.rates = rates;
      this.onRateClick = onRateClick;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      j_2.e(parent, StringLookup.resolveString(5974));
      // The row is inflated without attaching it, because RecyclerView attaches it itself.
      RateItemBinding binding = RateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      j_2.d(binding, StringLookup.resolveString(5975));
      return new RateViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      return this.rates.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      j_2.e(holder, StringLookup.resolveString(5976));
      // The position must be within the current list; each element is taken to be a
      // CurrencyExchangeRate.
      CurrencyExchangeRate rate = (CurrencyExchangeRate)this.rates.get(position);
      ((RateViewHolder)holder).bind(rate, this.onRateClick);
   }
}
