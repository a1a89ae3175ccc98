package app.rates;

import C9.j_2;

import java.util.List;

import belnora.StringLookup;

/**
 * Success outcome carrying the list of loaded rates.
 */
public final class RatesLoaded extends RateResult {

   private final List rates;

   public RatesLoaded(List rates) {
      j_2.e(rates, StringLookup.resolveString(5987));
      super(null);
      this.rates = rates;
   }

   public final List getRates() {
      return this.rates;
   }
}
