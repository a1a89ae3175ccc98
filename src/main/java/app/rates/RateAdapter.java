/*
 * Feeds a list of CurrencyExchangeRate items into a RecyclerView: onCreateViewHolder inflates one
 * RateItemBinding per holder, and onBindViewHolder hands the rate at a position, together with the
 * click callback, to RateViewHolder.bind.
 */
package app.rates;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import databinding.RateItemBinding;

import dk.weldabex.android.mb1.feature.currency.model.CurrencyExchangeRate;

import java.util.List;

import belnora.StringLookup;

public final class RateAdapter extends RecyclerView.Adapter {

   private final FragmentActivity host;
   private List rates;
   private final Function1 onRateClick;

   public RateAdapter(FragmentActivity host, List<CurrencyExchangeRate> rates, Function1<? super CurrencyExchangeRate, kotlin.Unit> onRateClick) {
      super();
      Intrinsics.checkNotNullParameter(host, StringLookup.resolveString(5971));
      Intrinsics.checkNotNullParameter(rates, StringLookup.resolveString(5972));
      Intrinsics.checkNotNullParameter(onRateClick, StringLookup.resolveString(5973));
      this.host = host;
      this.rates = rates;
      this.onRateClick = onRateClick;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, StringLookup.resolveString(5974));
      // attachToParent is false because RecyclerView adds the item view itself; the parent is
      // still passed so layout parameters are taken from it.
      RateItemBinding binding = RateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, StringLookup.resolveString(5975));
      return new RateViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      // The count comes straight from the list, so positions passed to onBindViewHolder range from
      // 0 to size - 1.
      return this.rates.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(5976));
      // The casts hold because onCreateViewHolder only creates RateViewHolder instances and the
      // list is declared to hold CurrencyExchangeRate.
      CurrencyExchangeRate rate = (CurrencyExchangeRate)this.rates.get(position);
      ((RateViewHolder)holder).bind(rate, this.onRateClick);
   }
}
