package app.rates;

import kotlin.jvm.internal.DefaultConstructorMarker;

// Base type of the outcomes delivered to the rates screen.
public abstract class RateResult {
   /**
    * The marker argument is ignored; subclasses pass null and it only selects this constructor.
    */
   public RateResult(DefaultConstructorMarker marker) {
      this();
   }

   private RateResult() {
   }
}
