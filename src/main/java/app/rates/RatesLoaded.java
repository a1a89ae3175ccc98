/*
 * Success outcome holding the non-null list of rates loaded for the screen; getRates returns that
 * same list.
 */
package app.rates;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import belnora.StringLookup;

public final class RatesLoaded extends RateResult {

   private final List rates;

   public RatesLoaded(List rates) {
      super(null);
      Intrinsics.checkNotNullParameter(rates, StringLookup.resolveString(5987));
      this.rates = rates;
   }

   public final List getRates() {
      return this.rates;
   }
}
