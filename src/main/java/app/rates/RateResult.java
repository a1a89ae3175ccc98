package app.rates;

import C9.f_2;

// Base type of the outcomes delivered to the rates screen.
public abstract class RateResult {
   /**
    * The marker argument is ignored; subclasses pass null and it only selects this constructor.
    */
   public RateResult(f_2 marker) {
      this();
   }

   private RateResult() {
   }
}
