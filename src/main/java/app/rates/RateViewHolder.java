/*
 * Binds one CurrencyExchangeRate to a RateItemBinding row: it sets a debounced click that reports
 * the rate, the name and code texts, and a flag icon that is shown only when one can be loaded.
 */
package app.rates;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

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

import kotlin.Unit;

import belnora.StringLookup;

import app.ui.clicks.ClickListeners;

public final class RateViewHolder extends RecyclerView.ViewHolder {

   private final RateItemBinding binding;

   public RateViewHolder(RateItemBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(4952));
      this.binding = binding;
   }

   /**
    * Returns Unit.INSTANCE so it matches the Function1 the debounced click listener expects.
    */
   private static final Unit notifyRateClick(Function1 onRateClick, CurrencyExchangeRate rate, View view) {
      Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(4953));
      onRateClick.invoke(rate);
      return Unit.INSTANCE;
   }

   public final void bind(CurrencyExchangeRate rate, Function1 onRateClick) {
      Intrinsics.checkNotNullParameter(rate, StringLookup.resolveString(4954));
      Intrinsics.checkNotNullParameter(onRateClick, StringLookup.resolveString(4955));
      LinearLayout root = this.binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, StringLookup.resolveString(4956));
      // The listener is replaced on every bind, so a recycled row reports the rate it now shows
      // rather than an earlier one.
      ClickListeners.setDebouncedOnClickListener(root, view -> notifyRateClick(onRateClick, rate, (View) view));
      this.binding.subtitle.setText(rate.getCurrencyName());
      this.binding.title.setText(rate.getCurrency());
      // The content description is built from the currency code by TextFormatter rather than read
      // from the visible title.
      this.binding.title.setContentDescription(new TextFormatter().stripLeadingNoise(rate.getCurrency()));
      ViewAccessibility.show(this.binding.divider);
      CurrencyFormatter.Companion companion = CurrencyFormatter.Companion;
      String currencyCode = rate.getCurrency();
      Context context = this.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, StringLookup.resolveString(4957));
      Drawable flagDrawable = companion.loadFlagDrawable(currencyCode, context);
      // Both branches set visibility explicitly because a recycled row may carry the icon state of
      // a previous currency; on the hidden path the old drawable stays set but is not shown.
      if (flagDrawable != null) {
         this.binding.icon.setImageDrawable(flagDrawable);
         ViewAccessibility.show(this.binding.icon);
         return;
      }
      // No flag available for this currency
      ViewAccessibility.hide(this.binding.icon);
   }
}
