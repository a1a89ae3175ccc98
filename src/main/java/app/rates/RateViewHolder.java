package app.rates;

import B9.l_2;

import C9.j_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.core.TextFormatter;
import app.core.ViewAccessibility;
import app.currency.CurrencyFormatter;

import databinding.RateItemBinding;

import dk.weldabex.android.mb1.feature.currency.model.CurrencyExchangeRate;

import o9.i_2;

import belnora.StringLookup;

import app.ui.clicks.ClickListeners;

public final class RateViewHolder extends RecyclerView.ViewHolder {

   private final RateItemBinding binding;

   public RateViewHolder(RateItemBinding binding) {
      j_2.e(binding, StringLookup.resolveString(4952));
      super(binding.getRoot());
      this.binding = binding;
   }

   /**
    * Forwards the tapped rate to the callback; the view is only checked, not used.
    */
   private static final i_2 notifyRateClick(l_2 onRateClick, CurrencyExchangeRate rate, View view) {
      j_2.e(view, StringLookup.resolveString(4953));
      onRateClick.o(rate);
      return i_2.a;
   }

   public final void bind(CurrencyExchangeRate rate, l_2 onRateClick) {
      j_2.e(rate, StringLookup.resolveString(4954));
      j_2.e(onRateClick, StringLookup.resolveString(4955));
      LinearLayout root = this.binding.getRoot();
      j_2.d(root, StringLookup.resolveString(4956));
      // Views are reused, so the listener is set again on every bind to capture the current rate.
      ClickListeners.setDebouncedOnClickListener(root, view -> notifyRateClick(onRateClick, rate, (View) view));
      this.binding.subtitle.setText(rate.getCurrencyName());
      this.binding.title.setText(rate.getCurrency());
      // Screen readers get the currency text with its leading noise stripped instead of the raw
      // text.
      this.binding.title.setContentDescription(new TextFormatter().stripLeadingNoise(rate.getCurrency()));
      ViewAccessibility.show(this.binding.divider);
      CurrencyFormatter.Companion companion = CurrencyFormatter.Companion;
      String currencyCode = rate.getCurrency();
      Context context = this.itemView.getContext();
      j_2.d(context, StringLookup.resolveString(4957));
      Drawable flagDrawable = companion.loadFlagDrawable(currencyCode, context);
      // With a flag the icon shows it and the method returns early; otherwise the icon is hidden.
      if (flagDrawable != null) {
         this.binding.icon.setImageDrawable(flagDrawable);
         return;
      }
      // No flag available for this currency
      ViewAccessibility.hide(this.binding.icon);
   }
}
